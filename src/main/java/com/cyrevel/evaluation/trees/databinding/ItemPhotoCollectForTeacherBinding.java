/*
 * Gives typed access to the head image and the two text views of item_photo_collect_for_teacher.
 * It also holds the UserBean that the layout binds. The bean lives in the protected mItemBean
 * field. getItemBean returns that field, while setItemBean is abstract, so each concrete subclass
 * decides how a new bean reaches the views. As in the other bindings here, the inflate overloads
 * build the tree, bind wraps an existing one, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserBean;

/**
 * Typed view handles for R.layout.item_photo_collect_for_teacher, plus its bound variable.
 */
public abstract class ItemPhotoCollectForTeacherBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserSex;

    @Bindable
    protected UserBean mItemBean;

    protected ItemPhotoCollectForTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivHead,
            TextView tvUserName,
            TextView tvUserSex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.tvUserName = tvUserName;
        this.tvUserSex = tvUserSex;
    }

    /**
     * Declared here so callers can set the bean through this type without knowing the subclass.
     * Null is accepted.
     */
    public abstract void setItemBean(@Nullable UserBean itemBean);

    @Nullable
    public UserBean getItemBean() {
        // Returns the field as it stands, which is null unless something has assigned it.
        return mItemBean;
    }

    @NonNull
    public static ItemPhotoCollectForTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPhotoCollectForTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout. A non-null root with attachToRoot false lends its
        // layout params without attaching the view.
        return ViewDataBinding.<ItemPhotoCollectForTeacherBinding>inflateInternal(inflater, R.layout.item_photo_collect_for_teacher, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPhotoCollectForTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPhotoCollectForTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and no parent layout params.
        return ViewDataBinding.<ItemPhotoCollectForTeacherBinding>inflateInternal(inflater, R.layout.item_photo_collect_for_teacher, null, false, component);
    }

    public static ItemPhotoCollectForTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPhotoCollectForTeacherBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that the view was inflated from item_photo_collect_for_teacher.
        return (ItemPhotoCollectForTeacherBinding) bind(component, view, R.layout.item_photo_collect_for_teacher);
    }
}

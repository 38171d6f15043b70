/*
 * Gives typed access to the icon, the content container and the text views of
 * R.layout.item_class_list, and stores the ClassBean the row shows. Every inflate and bind
 * overload reaches ViewDataBinding with R.layout.item_class_list, which creates the matching
 * concrete subclass. The short overloads pass DataBindingUtil.getDefaultComponent() as the
 * component. Callers set row data through setItemBean, which the subclass implements so that a new
 * bean also schedules a rebind.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassBean;

/**
 * Typed view handles for R.layout.item_class_list, plus its bound variable.
 */
public abstract class ItemClassListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView img;

    @NonNull
    public final RelativeLayout relContent;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvOperation;

    @NonNull
    public final TextView tvStudentNum;

    /**
     * Set only through setItemBean. Null is allowed, and the subclass then binds null values to
     * the views.
     */
    @Bindable
    protected ClassBean mItemBean;

    protected ItemClassListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView img,
            RelativeLayout relContent,
            TextView title,
            TextView tvOperation,
            TextView tvStudentNum) {
        // _localFieldCount is how many observable fields the binding tracks. The concrete subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.relContent = relContent;
        this.title = title;
        this.tvOperation = tvOperation;
        this.tvStudentNum = tvStudentNum;
    }

    public abstract void setItemBean(@Nullable ClassBean itemBean);

    @Nullable
    public ClassBean getItemBean() {
        return mItemBean;
    }

    @NonNull
    public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the returned view is
        // still detached.
        return ViewDataBinding.<ItemClassListBinding>inflateInternal(inflater, R.layout.item_class_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the caller must add the returned root view to a container itself.
        return ViewDataBinding.<ItemClassListBinding>inflateInternal(inflater, R.layout.item_class_list, null, false, component);
    }

    public static ItemClassListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClassListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_class_list.
        return (ItemClassListBinding) bind(component, view, R.layout.item_class_list);
    }
}

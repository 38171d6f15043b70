/*
 * Exposes the five views of layout_item_user_info and the bindable ItemInfoBean that drives them.
 * The constructor only stores the view handles that the concrete LayoutItemUserInfoBindingImpl has
 * located. inflate creates a fresh tree and bind adopts an existing root; both route through
 * ViewDataBinding to build that subclass. The bean is written by the subclass's setItemBean and
 * returned unchanged by getItemBean.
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
import com.cyrevel.evaluation.trees.bean.ItemInfoBean;

/**
 * Typed view handles for R.layout.layout_item_user_info, plus its bound variable.
 */
public abstract class LayoutItemUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Typed as a plain View because only its visibility is ever switched.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Holds whatever setItemBean last received, null included; a null bean renders with the icon
     * hidden, null texts and a top value of 0.
     */
    @Bindable
    protected ItemInfoBean mItemBean;

    protected LayoutItemUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivArrow,
            ImageView ivIcon,
            View line,
            TextView tvContent,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.line = line;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    public abstract void setItemBean(@Nullable ItemInfoBean itemBean);

    @Nullable
    public ItemInfoBean getItemBean() {
        return mItemBean;
    }

    @NonNull
    public static LayoutItemUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component set through DataBindingUtil, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemUserInfoBinding>inflateInternal(inflater, R.layout.layout_item_user_info, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller adds the detached root itself.
        return ViewDataBinding.<LayoutItemUserInfoBinding>inflateInternal(inflater, R.layout.layout_item_user_info, null, false, component);
    }

    public static LayoutItemUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a root inflated from layout_item_user_info; the cast depends on
        // that layout id mapping to this class.
        return (LayoutItemUserInfoBinding) bind(component, view, R.layout.layout_item_user_info);
    }
}

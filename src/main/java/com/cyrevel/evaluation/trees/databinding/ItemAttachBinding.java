/*
 * Gives typed access to the image views of R.layout.item_attach and stores the MediaResBean bound
 * to it. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, which returns the concrete subclass for the layout. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The subclass implements
 * setItemBean, which keeps storing the bean and scheduling its rebind together.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

/**
 * Typed view handles for R.layout.item_attach, plus its bound variable.
 */
public abstract class ItemAttachBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAttach;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivUploadError;

    /**
     * Written only through a subclass's setItemBean. getItemBean returns it as is, possibly null.
     */
    @Bindable
    protected MediaResBean mItemBean;

    protected ItemAttachBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAttach,
            ImageView ivDelete,
            ImageView ivUploadError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAttach = ivAttach;
        this.ivDelete = ivDelete;
        this.ivUploadError = ivUploadError;
    }

    public abstract void setItemBean(@Nullable MediaResBean itemBean);

    @Nullable
    public MediaResBean getItemBean() {
        return mItemBean;
    }

    /**
     * With attachToRoot true the new view is added to root. With false, root only supplies layout
     * parameters and the view stays detached.
     */
    @NonNull
    public static ItemAttachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAttachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAttachBinding>inflateInternal(inflater, R.layout.item_attach, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAttachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAttachBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout_ attributes have no parent to apply to
        // until the view is added to a container.
        return ViewDataBinding.<ItemAttachBinding>inflateInternal(inflater, R.layout.item_attach, null, false, component);
    }

    public static ItemAttachBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAttachBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an inflated item_attach layout.
        return (ItemAttachBinding) bind(component, view, R.layout.item_attach);
    }
}

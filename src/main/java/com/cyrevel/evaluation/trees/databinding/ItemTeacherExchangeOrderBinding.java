/*
 * Declares the typed handles of the item_teacher_exchange_order binding: six view fields, set once
 * by the constructor, and the bindable itemBean. Callers get an instance through inflate, which
 * builds a new view tree, or through bind, which wraps a root that is already inflated. Both paths
 * end in ViewDataBinding, which creates the concrete ItemTeacherExchangeOrderBindingImpl. That
 * subclass implements setItemBean by storing the bean and scheduling a rebind; getItemBean only
 * reads the stored bean back.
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
import com.cyrevel.evaluation.trees.bean.ExchangeOrderBean;

/**
 * Typed view handles for R.layout.item_teacher_exchange_order, plus its bound variable.
 */
public abstract class ItemTeacherExchangeOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivExchange;

    @NonNull
    public final TextView ivTitle;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvHandle;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTime;

    /**
     * Written only by the subclass's setItemBean and may be null, in which case the views fall
     * back to empty text and default visibility.
     */
    @Bindable
    protected ExchangeOrderBean mItemBean;

    protected ItemTeacherExchangeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivExchange,
            TextView ivTitle,
            TextView tvCount,
            TextView tvHandle,
            TextView tvState,
            TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExchange = ivExchange;
        this.ivTitle = ivTitle;
        this.tvCount = tvCount;
        this.tvHandle = tvHandle;
        this.tvState = tvState;
        this.tvTime = tvTime;
    }

    public abstract void setItemBean(@Nullable ExchangeOrderBean itemBean);

    @Nullable
    public ExchangeOrderBean getItemBean() {
        return mItemBean;
    }

    @NonNull
    public static ItemTeacherExchangeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, if one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTeacherExchangeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Adds the new root to root only when attachToRoot is true; with a null root, the layout
        // root's own layout_ attributes are not applied.
        return ViewDataBinding.<ItemTeacherExchangeOrderBinding>inflateInternal(inflater, R.layout.item_teacher_exchange_order, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTeacherExchangeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTeacherExchangeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and the caller places
        // it.
        return ViewDataBinding.<ItemTeacherExchangeOrderBinding>inflateInternal(inflater, R.layout.item_teacher_exchange_order, null, false, component);
    }

    public static ItemTeacherExchangeOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTeacherExchangeOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_teacher_exchange_order, because the cast
        // relies on that layout id mapping to this binding class.
        return (ItemTeacherExchangeOrderBinding) bind(component, view, R.layout.item_teacher_exchange_order);
    }
}

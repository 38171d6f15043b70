/*
 * Declares the view handles and the bindable order bean for the item_exchange_order layout, which
 * includes a handle view and a time view. It also provides static helpers that inflate that layout
 * or attach to an already inflated view. Every helper passes R.layout.item_exchange_order to the
 * data binding library, which creates the concrete binding; overloads without a component use
 * DataBindingUtil's default component. A subclass supplies setItemBean.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;

public abstract class ItemExchangeOrderBinding extends ViewDataBinding {

    /**
     * Read by the subclass when binding; it is null until setItemBean is called.
     */
    @Bindable
    protected com.cyrevel.evaluation.trees.bean.ExchangeOrderBean mItemBean;
    public final android.widget.ImageView ivExchange;
    public final android.widget.TextView ivTitle;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvHandle;
    public final android.widget.TextView tvState;
    public final android.widget.TextView tvTime;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers. The
     * six views are fixed here for the life of the binding.
     */
    protected ItemExchangeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivExchange
        , android.widget.TextView ivTitle
        , android.widget.TextView tvCount
        , android.widget.TextView tvHandle
        , android.widget.TextView tvState
        , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExchange = ivExchange;
        this.ivTitle = ivTitle;
        this.tvCount = tvCount;
        this.tvHandle = tvHandle;
        this.tvState = tvState;
        this.tvTime = tvTime;
    }
    /**
     * Implementations store the bean, which may be null, and schedule a rebind.
     */
    public abstract void setItemBean(@Nullable com.cyrevel.evaluation.trees.bean.ExchangeOrderBean ItemBean);
    @Nullable
    public com.cyrevel.evaluation.trees.bean.ExchangeOrderBean getItemBean() {
        return mItemBean;
    }

    @NonNull
    public static ItemExchangeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExchangeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the view is added to root; otherwise root only supplies layout
        // parameters.
        return (ItemExchangeOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_exchange_order, root, attachToRoot, component);
    }
    @NonNull
    public static ItemExchangeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExchangeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back detached.
        return (ItemExchangeOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_exchange_order, null, false, component);
    }
    public static ItemExchangeOrderBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemExchangeOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of item_exchange_order, since that layout id is what the
        // library matches.
        return (ItemExchangeOrderBinding)bind(component, view, R.layout.item_exchange_order);
    }
}

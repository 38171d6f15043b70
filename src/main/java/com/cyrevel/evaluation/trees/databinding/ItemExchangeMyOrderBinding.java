/*
 * Declares the view handles and the single bindable order bean for the my-order exchange item
 * layout. It also provides static helpers that inflate that layout or attach to a view already
 * inflated from it. Every helper names R.layout.item_exchange_my_order to the data binding
 * library, which creates the concrete binding. The overloads without a component fall back to
 * DataBindingUtil's default component, and a subclass must implement setItemBean to store the bean
 * and schedule a rebind.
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

public abstract class ItemExchangeMyOrderBinding extends ViewDataBinding {

    /**
     * Read by the subclass when it binds; it is null until setItemBean is first called.
     */
    @Bindable
    protected com.cyrevel.evaluation.trees.bean.ExchangeOrderBean mItemBean;
    public final android.widget.ImageView ivExchange;
    public final android.widget.TextView ivSchoom;
    public final android.widget.TextView ivTitle;
    public final android.widget.TextView tvCorn;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvNum;
    public final android.widget.TextView tvState;
    /**
     * _localFieldCount is how many observable fields the subclass will register. The views are
     * assigned once here and never change afterwards.
     */
    protected ItemExchangeMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivExchange
        , android.widget.TextView ivSchoom
        , android.widget.TextView ivTitle
        , android.widget.TextView tvCorn
        , android.widget.TextView tvCount
        , android.widget.TextView tvNum
        , android.widget.TextView tvState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExchange = ivExchange;
        this.ivSchoom = ivSchoom;
        this.ivTitle = ivTitle;
        this.tvCorn = tvCorn;
        this.tvCount = tvCount;
        this.tvNum = tvNum;
        this.tvState = tvState;
    }
    /**
     * Implementations store the bean and request a rebind; null is allowed.
     */
    public abstract void setItemBean(@Nullable com.cyrevel.evaluation.trees.bean.ExchangeOrderBean ItemBean);
    @Nullable
    public com.cyrevel.evaluation.trees.bean.ExchangeOrderBean getItemBean() {
        return mItemBean;
    }

    @NonNull
    public static ItemExchangeMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExchangeMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return (ItemExchangeMyOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_exchange_my_order, root, attachToRoot, component);
    }
    @NonNull
    public static ItemExchangeMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExchangeMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached and gets no layout parameters from a
        // container.
        return (ItemExchangeMyOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_exchange_my_order, null, false, component);
    }
    public static ItemExchangeMyOrderBinding bind(@NonNull View view) {
        // Same as the two-argument bind with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemExchangeMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of item_exchange_my_order, because the layout id is passed
        // for the library to match.
        return (ItemExchangeMyOrderBinding)bind(component, view, R.layout.item_exchange_my_order);
    }
}

/*
 * Declares the view handles and one bindable ExchangeOrderBean variable for the
 * item_exchange_order_student layout. It also offers static factories that either inflate that
 * layout or attach to a view that is already inflated. Overloads without a component fall back to
 * DataBindingUtil's default component and route to ViewDataBinding.inflateInternal, or to
 * ViewDataBinding.bind, with this layout id, then cast the result. A subclass supplies
 * setItemBean, and getItemBean returns whatever that setter stored in mItemBean.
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

public abstract class ItemExchangeOrderStudentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivExchange;

    @NonNull
    public final TextView ivSchoom;

    @NonNull
    public final TextView ivTitle;

    /**
     * Holds the bean last passed to setItemBean; it is protected so the concrete subclass can
     * write it and read it back when pushing values into the views.
     */
    @Bindable
    protected ExchangeOrderBean mItemBean;

    @NonNull
    public final TextView tvCorn;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvSs;

    /**
     * Takes views already resolved by the subclass and keeps them as final fields;
     * _localFieldCount sizes the base class's observer slots, and the subclass passes 0.
     */
    protected ItemExchangeOrderStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ImageView ivExchange, TextView ivSchoom, TextView ivTitle, TextView tvCorn,
                                              TextView tvCount, TextView tvNum, TextView tvSs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExchange = ivExchange;
        this.ivSchoom = ivSchoom;
        this.ivTitle = ivTitle;
        this.tvCorn = tvCorn;
        this.tvCount = tvCount;
        this.tvNum = tvNum;
        this.tvSs = tvSs;
    }

    /**
     * Implementations store the bean and schedule a rebind; null is accepted and results in null
     * values being bound.
     */
    public abstract void setItemBean(@Nullable ExchangeOrderBean ItemBean);

    @Nullable
    public ExchangeOrderBean getItemBean() {
        return mItemBean;
    }

    @NonNull
    public static ItemExchangeOrderStudentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the inflated view joins root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExchangeOrderStudentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemExchangeOrderStudentBinding>inflateInternal(inflater, R.layout.item_exchange_order_student, root, attachToRoot, component);
    }

    @NonNull
    public static ItemExchangeOrderStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExchangeOrderStudentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root is detached and the root
        // element's layout parameters from a parent are not applied.
        return ViewDataBinding.<ItemExchangeOrderStudentBinding>inflateInternal(inflater, R.layout.item_exchange_order_student, null, false, component);
    }

    public static ItemExchangeOrderStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemExchangeOrderStudentBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        // The view is expected to be the root of an item_exchange_order_student layout so that the
        // cast to this type holds.
        return (ItemExchangeOrderStudentBinding) bind(component, view, R.layout.item_exchange_order_student);
    }
}

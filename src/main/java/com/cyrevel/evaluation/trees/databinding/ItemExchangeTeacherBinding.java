/*
 * Declares the view handles for the item_exchange_teacher layout plus two bindable variables, an
 * ExchangeBean item and a UserBean. It also offers static factories that inflate that layout or
 * attach to an existing view. Overloads without a component use DataBindingUtil's default
 * component and route to ViewDataBinding.inflateInternal with this layout id, while bind routes
 * through ViewDataBinding.bind and casts the result. A subclass implements both setters, and the
 * getters return mItemBean and mUserBean as they were last stored.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ExchangeBean;
import com.cyrevel.evaluation.trees.bean.UserBean;

public abstract class ItemExchangeTeacherBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCorn;

    @NonNull
    public final ImageView ivExchange;

    @NonNull
    public final TextView ivTitle;

    /**
     * Item data that the subclass reads on each rebind to fill the image, the texts, the state
     * colour and one visibility.
     */
    @Bindable
    protected ExchangeBean mItemBean;

    /**
     * User data kept for the layout; the getter returns it as last stored.
     */
    @Bindable
    protected UserBean mUserBean;

    @NonNull
    public final LinearLayout stuBuyView;

    /**
     * tvBuy and tvShop are typed ImageView, so casting them to TextView would throw
     * ClassCastException.
     */
    @NonNull
    public final ImageView tvBuy;

    @NonNull
    public final TextView tvCorn;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvHandle;

    @NonNull
    public final ImageView tvShop;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvState1;

    /**
     * Takes eleven views in a fixed order that the subclass must match; the subclass passes 1 for
     * _localFieldCount, giving observer slot 0 to UserBean.
     */
    protected ItemExchangeTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView ivCorn, ImageView ivExchange, TextView ivTitle, LinearLayout stuBuyView,
                                         ImageView tvBuy, TextView tvCorn, TextView tvCount, TextView tvHandle,
                                         ImageView tvShop, TextView tvState, TextView tvState1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCorn = ivCorn;
        this.ivExchange = ivExchange;
        this.ivTitle = ivTitle;
        this.stuBuyView = stuBuyView;
        this.tvBuy = tvBuy;
        this.tvCorn = tvCorn;
        this.tvCount = tvCount;
        this.tvHandle = tvHandle;
        this.tvShop = tvShop;
        this.tvState = tvState;
        this.tvState1 = tvState1;
    }

    /**
     * Whether a new user triggers a rebind is decided by the implementation; null is accepted.
     */
    public abstract void setUserBean(@Nullable UserBean UserBean);

    @Nullable
    public UserBean getUserBean() {
        return mUserBean;
    }

    /**
     * Implementations store the item and request a rebind; null is accepted.
     */
    public abstract void setItemBean(@Nullable ExchangeBean ItemBean);

    @Nullable
    public ExchangeBean getItemBean() {
        return mItemBean;
    }

    @NonNull
    public static ItemExchangeTeacherBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the view joins root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExchangeTeacherBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemExchangeTeacherBinding>inflateInternal(inflater, R.layout.item_exchange_teacher, root, attachToRoot, component);
    }

    @NonNull
    public static ItemExchangeTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExchangeTeacherBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // No parent and attachToRoot false, so the root comes back detached.
        return ViewDataBinding.<ItemExchangeTeacherBinding>inflateInternal(inflater, R.layout.item_exchange_teacher, null, false, component);
    }

    public static ItemExchangeTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemExchangeTeacherBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // The view is expected to be the root of an item_exchange_teacher layout so that the cast
        // holds.
        return (ItemExchangeTeacherBinding) bind(component, view, R.layout.item_exchange_teacher);
    }
}

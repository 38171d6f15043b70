/*
 * Declares the binding for the item_exchange layout: eleven named views held as image, text and
 * linear layout fields, and two bindable values, a UserBean and an ExchangeBean. Instances come
 * from the static inflate and bind methods, which go through ViewDataBinding with the default
 * binding component unless one is given. Both setters are abstract, so the subclass decides how
 * either bean reaches the views.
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

public abstract class ItemExchangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCorn;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout stuBuyView;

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
   * Both beans start null and are written only by the subclass setters; the getters return them as
   * last set.
   */
  @Bindable
  protected UserBean mUserBean;

  @Bindable
  protected ExchangeBean mItemBean;

  /**
   * Views must be passed in the same order as the parameters; swapping two of one type, such as
   * tvCorn and tvCount, would still compile but bind the wrong view.
   */
  protected ItemExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCorn, ImageView ivExchange, TextView ivTitle, LinearLayout stuBuyView,
      ImageView tvBuy, TextView tvCorn, TextView tvCount, TextView tvHandle, ImageView tvShop,
      TextView tvState, TextView tvState1) {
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

  public abstract void setUserBean(@Nullable UserBean userBean);

  @Nullable
  public UserBean getUserBean() {
    return mUserBean;
  }

  public abstract void setItemBean(@Nullable ExchangeBean itemBean);

  @Nullable
  public ExchangeBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply DataBindingUtil's default component and delegate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExchangeBinding>inflateInternal(inflater, R.layout.item_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ItemExchangeBinding>inflateInternal(inflater, R.layout.item_exchange, null, false, component);
  }

  public static ItemExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_exchange.
    return (ItemExchangeBinding)bind(component, view, R.layout.item_exchange);
  }
}

/*
 * Holds the views of the item_eva_record_daily layout for binding. It has the same shape as the
 * class-daily holder but exposes only textTime, tvReverse and userIcon. One RemarkResultDailyBean
 * is kept as the bindable item and is written through the abstract setItemBean, which a concrete
 * subclass implements to refresh those views. The overloads without a component fetch the
 * library's default component and then pass it, with the item_eva_record_daily layout id, to
 * inflateInternal or bind.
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
import com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean;

public abstract class ItemEvaRecordDailyBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView tvReverse;

  @NonNull
  public final ImageView userIcon;

  /**
   * getItemBean returns this field as last set. A direct write here skips the subclass's rebind,
   * so the views keep showing the previous bean.
   */
  @Bindable
  protected RemarkResultDailyBean mItemBean;

  /**
   * Stores the three views the subclass hands over once they are located in the inflated layout.
   */
  protected ItemEvaRecordDailyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTime, TextView tvReverse, ImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTime = textTime;
    this.tvReverse = tvReverse;
    this.userIcon = userIcon;
  }

  public abstract void setItemBean(@Nullable RemarkResultDailyBean itemBean);

  @Nullable
  public RemarkResultDailyBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static ItemEvaRecordDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and then takes the same path as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_eva_record_daily, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemEvaRecordDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // the layout params.
    return ViewDataBinding.<ItemEvaRecordDailyBinding>inflateInternal(inflater, R.layout.item_eva_record_daily, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEvaRecordDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_eva_record_daily, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemEvaRecordDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching: the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ItemEvaRecordDailyBinding>inflateInternal(inflater, R.layout.item_eva_record_daily, null, false, component);
  }

  public static ItemEvaRecordDailyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemEvaRecordDailyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns for the item_eva_record_daily layout
    // id.
    return (ItemEvaRecordDailyBinding)bind(component, view, R.layout.item_eva_record_daily);
  }
}

/*
 * Declares the public side of the item_eva_record_py layout binding: three named views and a
 * bindable RemarkResultDailyBean. The static inflate and bind methods create or attach an instance
 * through ViewDataBinding, and they use the default binding component when none is given.
 * setItemBean is left to the subclass that writes the views.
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

public abstract class ItemEvaRecordPyBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView tvReverse;

  @NonNull
  public final ImageView userIcon;

  /**
   * Written only by the subclass's setItemBean; getItemBean returns whatever was last set, which
   * may be null.
   */
  @Bindable
  protected RemarkResultDailyBean mItemBean;

  /**
   * The subclass locates the views and passes them in; _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected ItemEvaRecordPyBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemEvaRecordPyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default and delegate to the
    // deprecated form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEvaRecordPyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEvaRecordPyBinding>inflateInternal(inflater, R.layout.item_eva_record_py, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEvaRecordPyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEvaRecordPyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with no parent and without attaching it.
    return ViewDataBinding.<ItemEvaRecordPyBinding>inflateInternal(inflater, R.layout.item_eva_record_py, null, false, component);
  }

  public static ItemEvaRecordPyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEvaRecordPyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_eva_record_py.
    return (ItemEvaRecordPyBinding)bind(component, view, R.layout.item_eva_record_py);
  }
}

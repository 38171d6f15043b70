/*
 * Holds direct references to the three views of the item_growup_active_list_desc layout and offers
 * static factories that either inflate that layout or wrap a copy that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or the inherited bind, always with this layout's
 * id. The library uses that id to pick the concrete subclass that looks up the views and fills the
 * fields. Overloads without a component pass DataBindingUtil.getDefaultComponent() on their
 * behalf.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;

public abstract class ItemGrowupActiveListDescBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView titleLab;

  @NonNull
  public final RelativeLayout titleView;

  /**
   * Called only by the subclass, with views it has already found in the inflated tree. The base
   * constructor keeps the root and the number of observable fields to watch. The references are
   * set once and are final, so they point at the same views for the whole life of this binding.
   */
  protected ItemGrowupActiveListDescBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bgView, TextView titleLab, RelativeLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.titleLab = titleLab;
    this.titleView = titleView;
  }

  @NonNull
  public static ItemGrowupActiveListDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only lends layout parameters unless attachToRoot is true, in which case
    // LayoutInflater also adds the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_growup_active_list_desc, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGrowupActiveListDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating overloads end here, so the layout id on this line decides which tree is built.
    return ViewDataBinding.<ItemGrowupActiveListDescBinding>inflateInternal(inflater, R.layout.item_growup_active_list_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGrowupActiveListDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree gets neither parent layout parameters nor a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_growup_active_list_desc, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGrowupActiveListDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGrowupActiveListDescBinding>inflateInternal(inflater, R.layout.item_growup_active_list_desc, null, false, component);
  }

  public static ItemGrowupActiveListDescBinding bind(@NonNull View view) {
    // Reuses a view tree that already exists instead of inflating a new one, so the view passed in
    // must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGrowupActiveListDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds; the cast holds because that
    // class extends this one.
    return (ItemGrowupActiveListDescBinding)bind(component, view, R.layout.item_growup_active_list_desc);
  }
}

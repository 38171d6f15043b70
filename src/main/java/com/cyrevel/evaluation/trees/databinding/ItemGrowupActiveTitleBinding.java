/*
 * Maps the item_growup_active_title layout to a binding with three view fields: bgView, spLab and
 * titleLab. The static inflate overloads create a new tree, while the bind overloads wrap one that
 * already exists. Both paths give the library this layout's id, and the library returns the
 * subclass that fills the fields. The overloads without a component forward with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemGrowupActiveTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView spLab;

  @NonNull
  public final TextView titleLab;

  /**
   * spLab and titleLab are both TextView, so passing them in the wrong order would compile but
   * swap their roles.
   */
  protected ItemGrowupActiveTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bgView, TextView spLab, TextView titleLab) {
    // The base class is set up with the root and the count of tracked observable fields before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.spLab = spLab;
    this.titleLab = titleLab;
  }

  @NonNull
  public static ItemGrowupActiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot set to false, the parent is used only for layout parameters and the caller
    // adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_growup_active_title, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGrowupActiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads converge here, so this line alone fixes which layout this class
    // inflates.
    return ViewDataBinding.<ItemGrowupActiveTitleBinding>inflateInternal(inflater, R.layout.item_growup_active_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGrowupActiveTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_growup_active_title, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGrowupActiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGrowupActiveTitleBinding>inflateInternal(inflater, R.layout.item_growup_active_title, null, false, component);
  }

  public static ItemGrowupActiveTitleBinding bind(@NonNull View view) {
    // For a view tree that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGrowupActiveTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the class registered for this layout id; the cast holds because that
    // class extends this one.
    return (ItemGrowupActiveTitleBinding)bind(component, view, R.layout.item_growup_active_title);
  }
}

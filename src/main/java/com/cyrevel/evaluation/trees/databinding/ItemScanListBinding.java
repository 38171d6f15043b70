/*
 * Holds typed references to the background RelativeLayout and label TextView of the item_scan_list
 * layout, plus static factories that inflate that layout or bind an existing view to it. Each
 * factory ends in either inflateInternal or bind with R.layout.item_scan_list. That call returns
 * the concrete binding, whose constructor fills these fields, and the result is cast to this type.
 * The overloads that take no component pass DataBindingUtil's default component.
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

public abstract class ItemScanListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView textLab;

  /**
   * The subclass passes the views that mapBindings found, and _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected ItemScanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bgView, TextView textLab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.textLab = textLab;
  }

  @NonNull
  public static ItemScanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while R.layout.item_scan_list maps to a subclass of this type.
    return (ItemScanListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_scan_list,
        root, attachToRoot, component);
  }

  @NonNull
  public static ItemScanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot mean the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null , false, component);
  }

  @NonNull
  public static ItemScanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated from item_scan_list, with the same cast
    // assumption as inflate.
    return (ItemScanListBinding) bind(component, view, R.layout.item_scan_list);
  }
}

/*
 * Provides typed fields for the three views of the item_message_subject_single layout: a
 * RelativeLayout, a TextView and a RecyclerView. Static inflate and bind factories create the
 * binding from a new or existing view tree. Each factory without a component argument adds
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * reaches ViewDataBinding's inflateInternal or bind with this layout id. Only subclasses can call
 * the protected constructor, so outside code goes through the factories.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

public abstract class ItemMessageSubjectSingleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView nameLab;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores views a subclass has located; _localFieldCount is forwarded so the base class knows how
   * many observable fields to track.
   */
  protected ItemMessageSubjectSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bgView, TextView nameLab, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.nameLab = nameLab;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemMessageSubjectSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true inserts the result under root; false only borrows root's layout
    // parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSubjectSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageSubjectSingleBinding>inflateInternal(inflater, R.layout.item_message_subject_single, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageSubjectSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSubjectSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached; the caller places the returned root view.
    return ViewDataBinding.<ItemMessageSubjectSingleBinding>inflateInternal(inflater, R.layout.item_message_subject_single, null, false, component);
  }

  public static ItemMessageSubjectSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageSubjectSingleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of an item_message_subject_single tree, since the lookup uses that layout
    // id and the result is cast to this type.
    return (ItemMessageSubjectSingleBinding)bind(component, view, R.layout.item_message_subject_single);
  }
}

/*
 * Holds typed references to the three views of the item_message_subject_attach_show layout: a
 * RelativeLayout, a TextView and a RecyclerView. Static factories either inflate that layout or
 * wrap a view already inflated from it. Overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the overloads that take one. Those overloads
 * call the ViewDataBinding helpers with this layout id. The constructor is protected, so callers
 * obtain an instance only through inflate or bind.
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

public abstract class ItemMessageSubjectAttachShowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView nameLab;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives views a subclass has already located in the inflated tree; _localFieldCount tells the
   * base class how many observable fields it must watch.
   */
  protected ItemMessageSubjectAttachShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bgView, TextView nameLab, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.nameLab = nameLab;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemMessageSubjectAttachShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root at once; with false, root only supplies
    // layout parameters for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSubjectAttachShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageSubjectAttachShowBinding>inflateInternal(inflater, R.layout.item_message_subject_attach_show, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageSubjectAttachShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSubjectAttachShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result carries no parent layout
    // parameters until a container adds it.
    return ViewDataBinding.<ItemMessageSubjectAttachShowBinding>inflateInternal(inflater, R.layout.item_message_subject_attach_show, null, false, component);
  }

  public static ItemMessageSubjectAttachShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageSubjectAttachShowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from this layout, because the lookup uses this
    // layout id and the result is cast to this type.
    return (ItemMessageSubjectAttachShowBinding)bind(component, view, R.layout.item_message_subject_attach_show);
  }
}

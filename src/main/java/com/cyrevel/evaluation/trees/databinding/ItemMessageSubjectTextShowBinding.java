/*
 * Exposes the three views of the item_message_subject_text_show layout: a RelativeLayout and two
 * TextViews, nameLab and textLab. Static factories inflate the layout or bind to a view already
 * inflated from it. Overloads without a component argument supply DataBindingUtil's default
 * component. The overloads that take a component call the ViewDataBinding helpers with this layout
 * id. The protected constructor leaves it to a subclass to supply the views.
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

public abstract class ItemMessageSubjectTextShowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView nameLab;

  @NonNull
  public final TextView textLab;

  /**
   * Both TextViews are passed separately and stored as final fields; a subclass chooses which
   * inflated view goes where.
   */
  protected ItemMessageSubjectTextShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bgView, TextView nameLab, TextView textLab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.nameLab = nameLab;
    this.textLab = textLab;
  }

  @NonNull
  public static ItemMessageSubjectTextShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true makes the inflated view a child of root; false uses root only to compute
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSubjectTextShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageSubjectTextShowBinding>inflateInternal(inflater, R.layout.item_message_subject_text_show, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageSubjectTextShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the component overload with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSubjectTextShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageSubjectTextShowBinding>inflateInternal(inflater, R.layout.item_message_subject_text_show, null, false, component);
  }

  public static ItemMessageSubjectTextShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageSubjectTextShowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_message_subject_text_show, because bind resolves it by
    // that layout id before the cast.
    return (ItemMessageSubjectTextShowBinding)bind(component, view, R.layout.item_message_subject_text_show);
  }
}

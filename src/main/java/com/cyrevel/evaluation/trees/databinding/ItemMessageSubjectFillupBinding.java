/*
 * Exposes the three views of the item_message_subject_fillup layout: a RelativeLayout, an EditText
 * and a TextView. Static factories inflate that layout or wrap a view already built from it. Each
 * factory without a component argument adds DataBindingUtil's default component and forwards to
 * the overload that takes one. That overload calls ViewDataBinding's helpers with this layout id.
 * ItemMessageSubjectFillupBindingImpl is the subclass that finds the views and passes them to the
 * protected constructor.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;

public abstract class ItemMessageSubjectFillupBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView nameLab;

  /**
   * The views passed here are final and set once; a subclass decides which inflated view goes to
   * which parameter.
   */
  protected ItemMessageSubjectFillupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bgView, EditText editText, TextView nameLab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.editText = editText;
    this.nameLab = nameLab;
  }

  @NonNull
  public static ItemMessageSubjectFillupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSubjectFillupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageSubjectFillupBinding>inflateInternal(inflater, R.layout.item_message_subject_fillup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageSubjectFillupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSubjectFillupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller adds the view to a container
    // later.
    return ViewDataBinding.<ItemMessageSubjectFillupBinding>inflateInternal(inflater, R.layout.item_message_subject_fillup, null, false, component);
  }

  public static ItemMessageSubjectFillupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageSubjectFillupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from item_message_subject_fillup, since bind resolves it
    // against that layout id before casting.
    return (ItemMessageSubjectFillupBinding)bind(component, view, R.layout.item_message_subject_fillup);
  }
}

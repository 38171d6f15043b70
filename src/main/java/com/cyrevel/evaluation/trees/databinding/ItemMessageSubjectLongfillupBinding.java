/*
 * Holds typed references to the three views of the item_message_subject_longfillup layout: a
 * RelativeLayout, an EditText and a TextView. Static factories inflate that layout or attach to a
 * view already inflated from it. Overloads without a component argument pass DataBindingUtil's
 * default component to the overloads that take one. Those overloads call the ViewDataBinding
 * helpers with this layout's id. ItemMessageSubjectLongfillupBindingImpl extends this class and
 * fills the fields through the protected constructor.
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

public abstract class ItemMessageSubjectLongfillupBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView nameLab;

  /**
   * Called only by a subclass, which supplies each view in this parameter order; the fields stay
   * fixed afterwards.
   */
  protected ItemMessageSubjectLongfillupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bgView, EditText editText, TextView nameLab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.editText = editText;
    this.nameLab = nameLab;
  }

  @NonNull
  public static ItemMessageSubjectLongfillupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the result is added under root; with false root just shapes the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSubjectLongfillupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageSubjectLongfillupBinding>inflateInternal(inflater, R.layout.item_message_subject_longfillup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageSubjectLongfillupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSubjectLongfillupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageSubjectLongfillupBinding>inflateInternal(inflater, R.layout.item_message_subject_longfillup, null, false, component);
  }

  public static ItemMessageSubjectLongfillupBinding bind(@NonNull View view) {
    // The view given must come from item_message_subject_longfillup, because bind checks it
    // against that layout id and casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageSubjectLongfillupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMessageSubjectLongfillupBinding)bind(component, view, R.layout.item_message_subject_longfillup);
  }
}

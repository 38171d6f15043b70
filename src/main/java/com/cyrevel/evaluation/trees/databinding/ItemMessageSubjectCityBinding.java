/*
 * Gives typed access to the five views of the item_message_subject_city layout: two
 * RelativeLayouts, two TextViews and an ImageView. Static factories inflate the layout or attach
 * to an existing view of it. Each factory without a component argument supplies DataBindingUtil's
 * default component and passes to the overload that takes it explicitly, which calls the
 * ViewDataBinding helpers with the layout id. ItemMessageSubjectCityBindingImpl extends this class
 * and supplies the views through the protected constructor.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;

public abstract class ItemMessageSubjectCityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView cityLab;

  @NonNull
  public final RelativeLayout cityView;

  @NonNull
  public final ImageView downBtn;

  @NonNull
  public final TextView nameLab;

  /**
   * Arguments arrive in the subclass's fixed order; the views are stored once and the fields never
   * change afterwards.
   */
  protected ItemMessageSubjectCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bgView, TextView cityLab, RelativeLayout cityView,
      ImageView downBtn, TextView nameLab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.cityLab = cityLab;
    this.cityView = cityView;
    this.downBtn = downBtn;
    this.nameLab = nameLab;
  }

  @NonNull
  public static ItemMessageSubjectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view becomes a child of root; otherwise root is used
    // only to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSubjectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageSubjectCityBinding>inflateInternal(inflater, R.layout.item_message_subject_city, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageSubjectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the component overload with a null parent, so no layout parameters from a
    // container are applied at inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSubjectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageSubjectCityBinding>inflateInternal(inflater, R.layout.item_message_subject_city, null, false, component);
  }

  public static ItemMessageSubjectCityBinding bind(@NonNull View view) {
    // view should be the root inflated from item_message_subject_city; bind looks it up against
    // that layout id before the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageSubjectCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageSubjectCityBinding)bind(component, view, R.layout.item_message_subject_city);
  }
}

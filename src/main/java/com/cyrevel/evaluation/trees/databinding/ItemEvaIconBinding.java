package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornevik.widget.baseview.SelfForTagImageView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaIconBen;

/**
 * Abstract binding for layout item_eva_icon, which holds a single image view.
 */
public abstract class ItemEvaIconBinding extends ViewDataBinding {
  @NonNull
  public final SelfForTagImageView imgIcon;

  /**
   * Bean whose icon url drives imgIcon. It may be null.
   */
  @Bindable
  protected EvaIconBen mItemBean;

  /**
   * The image view arrives already located from the inflated layout.
   */
  protected ItemEvaIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelfForTagImageView imgIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
  }

  public abstract void setItemBean(@Nullable EvaIconBen itemBean);

  @Nullable
  public EvaIconBen getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static ItemEvaIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_eva_icon, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemEvaIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEvaIconBinding>inflateInternal(inflater, R.layout.item_eva_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEvaIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is not attached, so layout params from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_eva_icon, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemEvaIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEvaIconBinding>inflateInternal(inflater, R.layout.item_eva_icon, null, false, component);
  }

  public static ItemEvaIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemEvaIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_eva_icon layout for this cast to hold.
    return (ItemEvaIconBinding)bind(component, view, R.layout.item_eva_icon);
  }
}

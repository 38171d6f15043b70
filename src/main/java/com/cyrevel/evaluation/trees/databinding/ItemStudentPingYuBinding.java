/*
 * Declares the avatar ImageView and the StudentPingYuBean variable for the item_student_ping_yu
 * layout, and leaves setItemBean to the concrete subclass that fills the views. The other views in
 * this layout are held privately by that subclass. The inflate and bind overloads pass this layout
 * id to ViewDataBinding and cast the result, using DataBindingUtil's default component when none
 * is given.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.StudentPingYuBean;

public abstract class ItemStudentPingYuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  /**
   * Holds the bean last passed to setItemBean, and the subclass reads it during each rebind.
   */
  @Bindable
  protected StudentPingYuBean mItemBean;

  /**
   * ivHead is the only view exposed publicly, and the subclass supplies it from its mapped views.
   */
  protected ItemStudentPingYuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
  }

  /**
   * Implementations store the bean and schedule a rebind, and null clears the texts.
   */
  public abstract void setItemBean(@Nullable StudentPingYuBean ItemBean);

  @Nullable
  public StudentPingYuBean getItemBean() {
    // Returns the bean last set, or null before any set.
    return mItemBean;
  }

  @NonNull
  public static ItemStudentPingYuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentPingYuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStudentPingYuBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_student_ping_yu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudentPingYuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentPingYuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached, and no parent layout params are applied.
    return inflate(inflater, null , false, component);
  }

  @NonNull
  public static ItemStudentPingYuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentPingYuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_student_ping_yu for the cast to succeed.
    return (ItemStudentPingYuBinding) bind(component, view, R.layout.item_student_ping_yu);
  }
}

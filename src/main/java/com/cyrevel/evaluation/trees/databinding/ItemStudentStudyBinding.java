/*
 * Declares the avatar ImageView and the StudentStudyBean variable for the item_student_study
 * layout, and leaves setItemBean to the concrete subclass that fills the views. The inflate and
 * bind overloads pass this layout id to ViewDataBinding and cast the result to this type. The
 * overloads without a component use DataBindingUtil's default component.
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
import com.cyrevel.evaluation.trees.bean.StudentStudyBean;

public abstract class ItemStudentStudyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  /**
   * Holds the bean last passed to setItemBean, and the subclass reads it when it rebinds.
   */
  @Bindable
  protected StudentStudyBean mItemBean;

  /**
   * The subclass passes the avatar view from its mapped views, and _localFieldCount sizes the base
   * class's observer table.
   */
  protected ItemStudentStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
  }

  /**
   * Implementations store the bean and schedule a rebind, and a null bean is permitted.
   */
  public abstract void setItemBean(@Nullable StudentStudyBean ItemBean);

  @Nullable
  public StudentStudyBean getItemBean() {
    // Returns the last bean set, or null before the first set.
    return mItemBean;
  }

  @NonNull
  public static ItemStudentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while R.layout.item_student_study maps to a subclass of this type.
    return (ItemStudentStudyBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_student_study, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller attaches the returned
    // root.
    return inflate(inflater, null , false, component);
  }

  @NonNull
  public static ItemStudentStudyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentStudyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_student_study, relying on the same layout-to-type
    // mapping as inflate.
    return (ItemStudentStudyBinding) bind(component, view, R.layout.item_student_study);
  }
}

/*
 * Declares the view fields and the ClassBean variable for the item_select_teacher_class_list
 * layout, leaving setItemBean to the concrete subclass that pushes the bean into the views. The
 * static inflate and bind overloads all reach ViewDataBinding with this layout id, using
 * DataBindingUtil's default component when none is given. The cast on each result assumes this
 * layout maps to a subclass of this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassBean;

public abstract class ItemSelectTeacherClassListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvStudentNum;

  /**
   * Holds the last bean passed to setItemBean. The subclass writes it before scheduling a rebind,
   * and the rebind reads it.
   */
  @Bindable
  protected ClassBean mItemBean;

  /**
   * img, title and tvStudentNum are bound views, while relContent is found by its id alone and
   * carries no expression.
   */
  protected ItemSelectTeacherClassListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, RelativeLayout relContent, TextView title,
      TextView tvStudentNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.relContent = relContent;
    this.title = title;
    this.tvStudentNum = tvStudentNum;
  }

  /**
   * Implementations store the bean and mark the views dirty. A null bean is allowed and clears the
   * bound texts.
   */
  public abstract void setItemBean(@Nullable ClassBean ItemBean);

  @Nullable
  public ClassBean getItemBean() {
    // Returns the bean last set, or null before any call.
    return mItemBean;
  }

  @NonNull
  public static ItemSelectTeacherClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectTeacherClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSelectTeacherClassListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_select_teacher_class_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectTeacherClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectTeacherClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the caller adds the root to a container.
    return inflate(inflater, null , false, component);
  }

  @NonNull
  public static ItemSelectTeacherClassListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectTeacherClassListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from item_select_teacher_class_list, since the result is cast to
    // this type.
    return (ItemSelectTeacherClassListBinding) bind(component, view, R.layout.item_select_teacher_class_list);
  }
}

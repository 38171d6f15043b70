/*
 * Exposes the views of the item_growup_active_sub_list_1 layout as public final fields and
 * provides factories to inflate it or bind to an existing copy. The fields are filled once, by the
 * subclass constructor, from the views the library maps. After that, callers write titles, status
 * text, icons, star widgets and the nested list through these fields. Numbered fields come in
 * parallel sets: view, iconImage and textView for 1 to 4, and star, starLab and starView for 1 and
 * 2. Nothing here ties a set together, so callers must keep each index consistent themselves.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.widget.baseview.CourseStarView;
import com.cyrevel.evaluation.trees.R;

public abstract class ItemGrowupActiveSubList1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final TextView descLab;

  @NonNull
  public final RelativeLayout descView;

  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final ImageView iconImage2;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final ImageView iconImage4;

  /**
   * Nested list inside the item; no adapter or layout manager is set on it here, so it shows
   * nothing until the caller supplies both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout star1;

  @NonNull
  public final LinearLayout star2;

  @NonNull
  public final TextView starLab1;

  @NonNull
  public final TextView starLab2;

  /**
   * Star widgets of type CourseStarView; they are stored as-is, and no value is set on them here.
   */
  @NonNull
  public final CourseStarView starView1;

  @NonNull
  public final CourseStarView starView2;

  /**
   * Status text kept apart from titleLab, so the two can be updated independently.
   */
  @NonNull
  public final TextView statusLab;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView titleLab;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final RelativeLayout view1;

  @NonNull
  public final RelativeLayout view2;

  @NonNull
  public final RelativeLayout view3;

  @NonNull
  public final RelativeLayout view4;

  /**
   * The view parameters follow the field names in alphabetical order, not their order in the
   * layout. Many neighbouring parameters share a type: eleven are TextView, and there are runs of
   * four ImageView and five RelativeLayout. Swapping two of them would still compile but would
   * wire the wrong view to a field, so the subclass must pass them in exactly this order.
   */
  protected ItemGrowupActiveSubList1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bgView, TextView descLab, RelativeLayout descView,
      ImageView iconImage1, ImageView iconImage2, ImageView iconImage3, ImageView iconImage4,
      RecyclerView recyclerView, LinearLayout star1, LinearLayout star2, TextView starLab1,
      TextView starLab2, CourseStarView starView1, CourseStarView starView2, TextView statusLab,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView titleLab, RelativeLayout titleView, RelativeLayout view1, RelativeLayout view2,
      RelativeLayout view3, RelativeLayout view4) {
    // The base class must be set up before the fields are assigned; this call comes first, as Java
    // requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.descLab = descLab;
    this.descView = descView;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.recyclerView = recyclerView;
    this.star1 = star1;
    this.star2 = star2;
    this.starLab1 = starLab1;
    this.starLab2 = starLab2;
    this.starView1 = starView1;
    this.starView2 = starView2;
    this.statusLab = statusLab;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.titleLab = titleLab;
    this.titleView = titleView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @NonNull
  public static ItemGrowupActiveSubList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent here gives the new root that parent's layout parameters, which matters if
    // the layout sizes itself against its container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_growup_active_sub_list_1, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGrowupActiveSubList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating overload reaches this call, so this is the one place where the layout id for
    // this class is fixed.
    return ViewDataBinding.<ItemGrowupActiveSubList1Binding>inflateInternal(inflater, R.layout.item_growup_active_sub_list_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGrowupActiveSubList1Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, with no parent layout parameters and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_growup_active_sub_list_1, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGrowupActiveSubList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGrowupActiveSubList1Binding>inflateInternal(inflater, R.layout.item_growup_active_sub_list_1, null, false, component);
  }

  public static ItemGrowupActiveSubList1Binding bind(@NonNull View view) {
    // Use this to wrap a view that has already been inflated from this layout, for example one
    // created by other code.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGrowupActiveSubList1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which concrete binding to construct, and that binding
    // extends this class, so the cast succeeds.
    return (ItemGrowupActiveSubList1Binding)bind(component, view, R.layout.item_growup_active_sub_list_1);
  }
}

/*
 * Holds the views of the item_message_class_calendar layout: a RelativeLayout background, the
 * dayLab and textLab TextViews, and the statusImage ImageView. The static inflate and bind methods
 * build the binding, forwarding either the given component or DataBindingUtil's default together
 * with this layout id to ViewDataBinding. A subclass finds the views and passes them through the
 * protected constructor, after which the fields never change.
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

public abstract class ItemMessageClassCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView dayLab;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView textLab;

  /**
   * bgView is a RelativeLayout here, unlike the LinearLayout backgrounds of the chat item
   * bindings, so code that treats bgView as a LinearLayout does not apply.
   */
  protected ItemMessageClassCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bgView, TextView dayLab, ImageView statusImage,
      TextView textLab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.dayLab = dayLab;
    this.statusImage = statusImage;
    this.textLab = textLab;
  }

  @NonNull
  public static ItemMessageClassCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil; it is passed
    // along as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageClassCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageClassCalendarBinding>inflateInternal(inflater, R.layout.item_message_class_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageClassCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageClassCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root's layout_ attributes take effect only once the caller
    // adds it to a container.
    return ViewDataBinding.<ItemMessageClassCalendarBinding>inflateInternal(inflater, R.layout.item_message_class_calendar, null, false, component);
  }

  public static ItemMessageClassCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageClassCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from item_message_class_calendar; the layout id passed here
    // determines the binding type that the cast expects.
    return (ItemMessageClassCalendarBinding)bind(component, view, R.layout.item_message_class_calendar);
  }
}

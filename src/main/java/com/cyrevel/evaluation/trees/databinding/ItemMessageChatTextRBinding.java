/*
 * Has the same four fields and types as ItemMessageChatTextBinding, but is a separate type tied to
 * item_message_chat_text_r. A binding of one type therefore cannot stand in for the other. The
 * inflate and bind overloads without a component use DataBindingUtil's default component and
 * forward to the overloads that take one. Those overloads hand item_message_chat_text_r to
 * ViewDataBinding.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;

public abstract class ItemMessageChatTextRBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView textLab;

  /**
   * Stores the views exactly as given; the parameter order must match the field meanings, since
   * two are ImageViews.
   */
  protected ItemMessageChatTextRBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bgView, ImageView leftImage, ImageView logoImage,
      TextView textLab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.leftImage = leftImage;
    this.logoImage = logoImage;
    this.textLab = textLab;
  }

  @NonNull
  public static ItemMessageChatTextRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageChatTextRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageChatTextRBinding>inflateInternal(inflater, R.layout.item_message_chat_text_r, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageChatTextRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageChatTextRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller owns placing the returned root.
    return ViewDataBinding.<ItemMessageChatTextRBinding>inflateInternal(inflater, R.layout.item_message_chat_text_r, null, false, component);
  }

  public static ItemMessageChatTextRBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageChatTextRBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_message_chat_text_r gives a binding of this type, which the
    // cast depends on.
    return (ItemMessageChatTextRBinding)bind(component, view, R.layout.item_message_chat_text_r);
  }
}

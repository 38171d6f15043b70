/*
 * Wraps the views of item_message_chat_text behind final fields: a background LinearLayout,
 * leftImage, logoImage and textLab. It creates itself through inflate or bind. Overloads without a
 * component look up DataBindingUtil's default component and call through to the deprecated
 * overloads. Those deprecated overloads are the only place the layout id appears.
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

public abstract class ItemMessageChatTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView textLab;

  /**
   * leftImage and logoImage share the ImageView type, so a subclass that swaps them still compiles
   * but exposes the wrong view under each name.
   */
  protected ItemMessageChatTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bgView, ImageView leftImage, ImageView logoImage, TextView textLab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.leftImage = leftImage;
    this.logoImage = logoImage;
    this.textLab = textLab;
  }

  @NonNull
  public static ItemMessageChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters; with true, the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageChatTextBinding>inflateInternal(inflater, R.layout.item_message_chat_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters from the layout's root view wait until the caller
    // adds the view somewhere.
    return ViewDataBinding.<ItemMessageChatTextBinding>inflateInternal(inflater, R.layout.item_message_chat_text, null, false, component);
  }

  public static ItemMessageChatTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageChatTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id; a view inflated from another layout does not produce this
    // type.
    return (ItemMessageChatTextBinding)bind(component, view, R.layout.item_message_chat_text);
  }
}

/*
 * Holds references to the views of the item_message_chat_index layout: a background LinearLayout,
 * an icon ImageView and two TextViews. The static inflate and bind factories create it, each
 * passing that layout id to ViewDataBinding with either a supplied component or DataBindingUtil's
 * default. ItemMessageChatIndexBindingImpl extends this class; it finds the four views and passes
 * them to the protected constructor.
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

public abstract class ItemMessageChatIndexBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameLab;

  @NonNull
  public final TextView numLab;

  /**
   * Views arrive in the order bgView, iconImage, nameLab, numLab. The subclass casts slots 0 to 3
   * of its mapped view array into exactly these positions.
   */
  protected ItemMessageChatIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bgView, ImageView iconImage, TextView nameLab, TextView numLab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.iconImage = iconImage;
    this.nameLab = nameLab;
    this.numLab = numLab;
  }

  @NonNull
  public static ItemMessageChatIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageChatIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root is the newly inflated view; with attachToRoot true that view is
    // also added to root.
    return ViewDataBinding.<ItemMessageChatIndexBinding>inflateInternal(inflater, R.layout.item_message_chat_index, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageChatIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageChatIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters declared on the layout's root view are not applied
    // yet.
    return ViewDataBinding.<ItemMessageChatIndexBinding>inflateInternal(inflater, R.layout.item_message_chat_index, null, false, component);
  }

  public static ItemMessageChatIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageChatIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // Use only on a view inflated from item_message_chat_index; the layout id passed here is what
    // makes the cast valid.
    return (ItemMessageChatIndexBinding)bind(component, view, R.layout.item_message_chat_index);
  }
}

/*
 * Gives typed access to the views of the item_message_chat_file_r layout, and creates instances
 * either by inflating that layout or by wrapping a view already inflated from it. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the overload that
 * takes one. Only those overloads pass the layout id to ViewDataBinding. A subclass finds the five
 * views and hands them to the protected constructor, so the fields are fixed once set.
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

public abstract class ItemMessageChatFileRBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final ImageView fileTypeImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView textLab;

  /**
   * Each view is stored exactly as passed. fileTypeImage, leftImage and logoImage share a type, so
   * a swapped argument would still compile and bind the wrong view.
   */
  protected ItemMessageChatFileRBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bgView, ImageView fileTypeImage, ImageView leftImage, ImageView logoImage,
      TextView textLab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.fileTypeImage = fileTypeImage;
    this.leftImage = leftImage;
    this.logoImage = logoImage;
    this.textLab = textLab;
  }

  @NonNull
  public static ItemMessageChatFileRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageChatFileRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ItemMessageChatFileRBinding>inflateInternal(inflater, R.layout.item_message_chat_file_r, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageChatFileRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageChatFileRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageChatFileRBinding>inflateInternal(inflater, R.layout.item_message_chat_file_r, null, false, component);
  }

  public static ItemMessageChatFileRBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageChatFileRBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only because of the layout id passed here, so the view must come
    // from item_message_chat_file_r.
    return (ItemMessageChatFileRBinding)bind(component, view, R.layout.item_message_chat_file_r);
  }
}

/*
 * Exposes the background LinearLayout and four ImageViews of the item_message_chat_image layout as
 * public final fields. Instances are built either by inflating that layout or by binding an
 * existing view. Each short overload reads DataBindingUtil's default component and delegates to
 * its deprecated counterpart. The layout id appears only in those counterparts, so pointing the
 * class at another layout means editing just those three calls.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;

public abstract class ItemMessageChatImageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final ImageView videoPlayImage;

  /**
   * Being protected, the constructor can only be reached by a subclass that has already found
   * these views in the inflated tree. Each argument is kept as given.
   */
  protected ItemMessageChatImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bgView, ImageView leftImage, ImageView logoImage,
      ImageView userImage, ImageView videoPlayImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.leftImage = leftImage;
    this.logoImage = logoImage;
    this.userImage = userImage;
    this.videoPlayImage = videoPlayImage;
  }

  @NonNull
  public static ItemMessageChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflated view take layout parameters from it even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageChatImageBinding>inflateInternal(inflater, R.layout.item_message_chat_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root view are not turned into layout
    // parameters until the view is added to a container.
    return ViewDataBinding.<ItemMessageChatImageBinding>inflateInternal(inflater, R.layout.item_message_chat_image, null, false, component);
  }

  public static ItemMessageChatImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageChatImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from item_message_chat_image; the layout id passed along is
    // what justifies the cast.
    return (ItemMessageChatImageBinding)bind(component, view, R.layout.item_message_chat_image);
  }
}

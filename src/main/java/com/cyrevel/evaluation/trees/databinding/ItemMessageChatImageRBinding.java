/*
 * Binds the item_message_chat_image_r layout, whose field set mirrors ItemMessageChatImageBinding:
 * a background LinearLayout plus leftImage, logoImage, userImage and videoPlayImage. Callers get
 * an instance through inflate, which builds a new view tree, or through bind, which wraps a tree
 * already inflated from that layout. The overloads without a component first fetch
 * DataBindingUtil's default component. The overloads that take a component pass
 * item_message_chat_image_r on to ViewDataBinding.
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

public abstract class ItemMessageChatImageRBinding extends ViewDataBinding {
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
   * Views are stored in parameter order. Four of them are ImageViews, so the subclass must keep
   * that order, because the compiler cannot catch a swap.
   */
  protected ItemMessageChatImageRBinding(Object _bindingComponent, View _root,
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
  public static ItemMessageChatImageRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been registered with DataBindingUtil; either
    // way it is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageChatImageRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageChatImageRBinding>inflateInternal(inflater, R.layout.item_message_chat_image_r, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageChatImageRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageChatImageRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemMessageChatImageRBinding>inflateInternal(inflater, R.layout.item_message_chat_image_r, null, false, component);
  }

  public static ItemMessageChatImageRBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageChatImageRBinding bind(@NonNull View view, @Nullable Object component) {
    // A component other than the default changes which DataBindingComponent the new binding is
    // created with. The cast relies on the layout id matching the view.
    return (ItemMessageChatImageRBinding)bind(component, view, R.layout.item_message_chat_image_r);
  }
}

/*
 * Binds the item_message_chat_file layout. Its fields match the chat audio rows with one more
 * image, fileTypeImage. The inflate overloads create the tree and the bind overloads wrap an
 * existing one. Both pass this layout's id to the library, which builds the concrete subclass that
 * fills the five final fields. Callers then set the images and text through those fields, and
 * nothing is bound automatically.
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

public abstract class ItemMessageChatFileBinding extends ViewDataBinding {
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
   * Three ImageView parameters come in a row, in alphabetical order: fileTypeImage, leftImage,
   * logoImage. Reordering them would compile but would point each field at the wrong image.
   */
  protected ItemMessageChatFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bgView, ImageView fileTypeImage, ImageView leftImage,
      ImageView logoImage, TextView textLab) {
    // The base constructor must run first; it keeps the root view and the count of tracked
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.fileTypeImage = fileTypeImage;
    this.leftImage = leftImage;
    this.logoImage = logoImage;
    this.textLab = textLab;
  }

  @NonNull
  public static ItemMessageChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the new view joins the
    // parent right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_message_chat_file, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMessageChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the id item_message_chat_file.
    return ViewDataBinding.<ItemMessageChatFileBinding>inflateInternal(inflater, R.layout.item_message_chat_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageChatFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_message_chat_file, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMessageChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageChatFileBinding>inflateInternal(inflater, R.layout.item_message_chat_file, null, false, component);
  }

  public static ItemMessageChatFileBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from item_message_chat_file instead of building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMessageChatFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the subclass the library creates, so the downcast to this type holds.
    return (ItemMessageChatFileBinding)bind(component, view, R.layout.item_message_chat_file);
  }
}

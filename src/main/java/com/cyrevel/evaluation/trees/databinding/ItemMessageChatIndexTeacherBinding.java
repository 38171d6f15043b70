/*
 * Gives typed access to the item_message_chat_index_teacher layout: a background LinearLayout, the
 * nameLab and numLab TextViews, and selectView, typed only as View. Instances come from the
 * inflate and bind factories. Each factory resolves a component, DataBindingUtil's default when
 * none is given, and passes it with this layout id to ViewDataBinding.
 * ItemMessageChatIndexTeacherBindingImpl extends this class and supplies the four views through
 * the protected constructor.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;

public abstract class ItemMessageChatIndexTeacherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final TextView nameLab;

  @NonNull
  public final TextView numLab;

  @NonNull
  public final View selectView;

  /**
   * selectView is held as a plain View, so only View methods are available on it without a cast.
   */
  protected ItemMessageChatIndexTeacherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bgView, TextView nameLab, TextView numLab,
      View selectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.nameLab = nameLab;
    this.numLab = numLab;
    this.selectView = selectView;
  }

  @NonNull
  public static ItemMessageChatIndexTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageChatIndexTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageChatIndexTeacherBinding>inflateInternal(inflater, R.layout.item_message_chat_index_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageChatIndexTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageChatIndexTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller decides where the returned root goes.
    return ViewDataBinding.<ItemMessageChatIndexTeacherBinding>inflateInternal(inflater, R.layout.item_message_chat_index_teacher, null, false, component);
  }

  public static ItemMessageChatIndexTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageChatIndexTeacherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_message_chat_index_teacher, because the layout id passed here
    // determines which binding is built and cast.
    return (ItemMessageChatIndexTeacherBinding)bind(component, view, R.layout.item_message_chat_index_teacher);
  }
}

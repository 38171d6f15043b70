/*
 * Abstract data-binding base for the item_active_detail_sub layout, holding final references to
 * eight of its views and the bound ActiveReplyBean. The static inflate and bind overloads without
 * a component forward to the ones taking one, passing DataBindingUtil's default component, and
 * those hand the layout id to ViewDataBinding. The concrete subclass supplies the views from its
 * mapped array and implements setItemBean.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.widget.baseview.CourseStarView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ActiveReplyBean;

public abstract class ItemActiveDetailSubBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView ivLook;

  @NonNull
  public final ImageView ivParise;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final CourseStarView starView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setItemBean; read back unchanged by getItemBean.
   */
  @Bindable
  protected ActiveReplyBean mItemBean;

  /**
   * Receives views the subclass has already found, so the fields are set once and never change.
   */
  protected ItemActiveDetailSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, TextView ivLook, ImageView ivParise, RecyclerView recyclerView2,
      CourseStarView starView, TextView tvClassName, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivLook = ivLook;
    this.ivParise = ivParise;
    this.recyclerView2 = recyclerView2;
    this.starView = starView;
    this.tvClassName = tvClassName;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemBean(@Nullable ActiveReplyBean ItemBean);

  @Nullable
  public ActiveReplyBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static ItemActiveDetailSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component once here, then defers to the overload that takes it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveDetailSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_active_detail_sub and creates the matching binding for its root view.
    return ViewDataBinding.<ItemActiveDetailSubBinding>inflateInternal(inflater, R.layout.item_active_detail_sub, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActiveDetailSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveDetailSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated view is not attached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ItemActiveDetailSubBinding>inflateInternal(inflater, R.layout.item_active_detail_sub, null, false, component);
  }

  @NonNull
  public static ItemActiveDetailSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveDetailSubBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The given view must be the root of item_active_detail_sub, or the cast to this type fails.
    return (ItemActiveDetailSubBinding)bind(component, view, R.layout.item_active_detail_sub);
  }
}

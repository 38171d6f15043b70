/*
 * Gives typed access to the eight views of the item_message_survey_add_option layout. These are a
 * LinearLayout, a RelativeLayout, two EditTexts, two ImageViews, a TextView and a RecyclerView.
 * Static factories inflate that layout or attach to an existing tree built from it. Each overload
 * without a component argument supplies DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload calls ViewDataBinding's inflateInternal or bind with this
 * layout id. The protected constructor takes the eight views in a fixed order, so whichever
 * subclass builds the binding must match that order.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

public abstract class ItemMessageSurveyAddOptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addImageView;

  /**
   * Typed as RelativeLayout, separate from addImageView, which is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout bgView;

  /**
   * One of the two EditText fields; etLimitNum is the other, so the two must not be swapped when
   * the constructor is called.
   */
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final EditText etLimitNum;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView numLab;

  /**
   * A RecyclerView reference only; nothing in this class attaches an adapter or layout manager to
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters follow field declaration order, and each is stored once as a final field.
   */
  protected ItemMessageSurveyAddOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addImageView, RelativeLayout bgView, EditText contentEdit,
      ImageView delBtn, EditText etLimitNum, ImageView ivImage, TextView numLab,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageView = addImageView;
    this.bgView = bgView;
    this.contentEdit = contentEdit;
    this.delBtn = delBtn;
    this.etLimitNum = etLimitNum;
    this.ivImage = ivImage;
    this.numLab = numLab;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemMessageSurveyAddOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the result is added under root; with false root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSurveyAddOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageSurveyAddOptionBinding>inflateInternal(inflater, R.layout.item_message_survey_add_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageSurveyAddOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSurveyAddOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to insert the view into a
    // container.
    return ViewDataBinding.<ItemMessageSurveyAddOptionBinding>inflateInternal(inflater, R.layout.item_message_survey_add_option, null, false, component);
  }

  public static ItemMessageSurveyAddOptionBinding bind(@NonNull View view) {
    // Supplies the default component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageSurveyAddOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves view against item_message_survey_add_option and casts the result, so view
    // should be that layout's root.
    return (ItemMessageSurveyAddOptionBinding)bind(component, view, R.layout.item_message_survey_add_option);
  }
}

/*
 * Ties TeacherClassListActivity's back icon and title text to its fields, and routes debounced
 * back-icon taps to onViewClicked. The view carrying the listener is kept in viewIvBack so that
 * unbind can remove the listener, which otherwise keeps a reference to the activity.
 */
package com.cyrevel.evaluation.trees.activity.classInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

/**
 * Binds TeacherClassListActivity's back icon (which finishes the page) and title.
 */
public class TeacherClassListActivity_ViewBinding implements Unbinder {
  private TeacherClassListActivity target;

  /**
   * Held only for unbind, which must clear this view's click listener.
   */
  private View viewIvBack;

  public TeacherClassListActivity_ViewBinding(TeacherClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherClassListActivity_ViewBinding(final TeacherClassListActivity target, View source) {
    this.target = target;

    // One lookup serves both the field and the click, which is why the description in the error
    // message names both.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores taps that come before the main thread has run the
    // re-enable it posts after each click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mActionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mActionBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherClassListActivity target = this.target;
    // The target is read into a local and nulled first, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mActionBarTitle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

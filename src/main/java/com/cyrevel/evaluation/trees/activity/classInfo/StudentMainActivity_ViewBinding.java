/*
 * Binds StudentMainActivity's title, back-arrow and frame fields to views and routes back-arrow
 * clicks to onViewClicked. unbind clears the fields and the click listener, and throws if the
 * bindings were already cleared.
 */
package com.cyrevel.evaluation.trees.activity.classInfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class StudentMainActivity_ViewBinding implements Unbinder {
  private StudentMainActivity target;

  /**
   * Kept so unbind can detach the back arrow's click listener.
   */
  private View view7f090215;

  public StudentMainActivity_ViewBinding(StudentMainActivity target) {
    // Searches the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public StudentMainActivity_ViewBinding(final StudentMainActivity target, View source) {
    this.target = target;

    // action_bar_title and iv_back resolve through the imported com.lornevik.play.R; only
    // student_class_Frame uses this app's R.
    target.mActionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mActionBarTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.student_class_Frame, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StudentMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.mActionBarTitle = null;
    target.ivBack = null;
    target.frameLayout = null;

    view7f090215.setOnClickListener(null);
    view7f090215 = null;
  }
}

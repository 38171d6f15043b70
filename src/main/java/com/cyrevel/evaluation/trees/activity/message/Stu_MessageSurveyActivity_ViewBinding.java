/*
 * Binds Stu_MessageSurveyActivity's list, title, submit button and send bar to views found by id
 * under a root view. Back-button taps are routed through a debouncing listener to onViewClicked.
 * The constructor fills the activity's fields, and unbind nulls them, detaches the click listener
 * and can run only once.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class Stu_MessageSurveyActivity_ViewBinding implements Unbinder {
  private Stu_MessageSurveyActivity target;

  private View view2131296789;

  public Stu_MessageSurveyActivity_ViewBinding(Stu_MessageSurveyActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public Stu_MessageSurveyActivity_ViewBinding(final Stu_MessageSurveyActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcvBase, "field 'rcvBase'", RecyclerView.class);
    target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    // sendView's id comes from the app's own R class, while the other ids come from the imported
    // library R.
    target.sendView = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.sendView, "field 'sendView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onViewClicked'");
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Stu_MessageSurveyActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBase = null;
    target.action_bar_title = null;
    target.submitBtn = null;
    target.sendView = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}

/*
 * Connects ActiveManageActivity's view fields to their layout views by id and routes taps on the
 * back icon to onViewClicked. The constructor fills every field and attaches the click listener.
 * unbind clears the fields and detaches the listener, and it may run only once.
 */
package com.cyrevel.evaluation.trees.activity.active;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

/**
 * Keeps the target and the clicked view so that unbind can undo exactly what the constructor set.
 */
public class ActiveManageActivity_ViewBinding implements Unbinder {
  private ActiveManageActivity target;

  private View view;

  public ActiveManageActivity_ViewBinding(ActiveManageActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveManageActivity_ViewBinding(final ActiveManageActivity target, View source) {
    this.target = target;

    // A required view that is absent from the layout makes the lookup throw instead of leaving the
    // field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.lin_grade = Utils.findRequiredViewAsType(source, R.id.lin_grade, "field 'lin_grade'", LinearLayout.class);
    target.lin_class = Utils.findRequiredViewAsType(source, R.id.lin_class, "field 'lin_class'", LinearLayout.class);
    target.iv_arrow_grade = Utils.findRequiredViewAsType(source, R.id.iv_arrow_grade, "field 'iv_arrow_grade'", ImageView.class);
    target.iv_arrow_class = Utils.findRequiredViewAsType(source, R.id.iv_arrow_class, "field 'iv_arrow_class'", ImageView.class);
    target.tv_grade_name = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tv_grade_name'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.lin_class_nike = Utils.findRequiredViewAsType(source, R.id.lin_class_nike, "field 'lin_class_nike'", LinearLayout.class);
    // The back icon is found only to attach its click handler; no field keeps it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    // The debouncing listener drops a second tap that arrives right after the first, so finish is
    // not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActiveManageActivity target = this.target;
    // A second unbind fails fast because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.action_bar_title = null;
    target.lin_grade = null;
    target.lin_class = null;
    target.iv_arrow_grade = null;
    target.iv_arrow_class = null;
    target.tv_grade_name = null;
    target.tv_class_name = null;
    target.lin_class_nike = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view.setOnClickListener(null);
    view = null;
  }
}

/*
 * Fills CourseActiveListActivity's title, list and menu icon fields from the given root and sends
 * debounced back-icon taps to onViewClicked. view0 holds the back icon solely so that unbind can
 * drop its listener. unbind then nulls the fields and the target, and it may run only once.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lornevik.play.R;

/**
 * Binds the annotated fields and clicks of CourseActiveListActivity, and unbind clears them again.
 */
public class CourseActiveListActivity_ViewBinding implements Unbinder {
  private CourseActiveListActivity target;
  private View view0;

  public CourseActiveListActivity_ViewBinding(CourseActiveListActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CourseActiveListActivity_ViewBinding(final CourseActiveListActivity target, View source) {
    this.target = target;
    // A missing id or a view of the wrong class throws here, with the quoted text naming the
    // field.
    target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    // The back icon has no field of its own, only the click binding.
    view0 = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.iv_back, "method 'onViewClicked'");
    // Debounced, so taps arriving before the main thread re-enables clicks are ignored and a
    // double tap calls onViewClicked once.
    view0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CourseActiveListActivity target = this.target;
    // Throws on a second call because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action_bar_title = null;
    target.recyclerView = null;
    target.ivMenu = null;
    // Clearing the listener breaks the link from the view back to the activity.
    view0.setOnClickListener(null);
    view0 = null;
  }
}

/*
 * Wires CourseReportStudentListActivity to its views. The constructor looks up the refresh layout,
 * title and recycler view under the given root, throwing if any is missing, and routes back-icon
 * taps to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class CourseReportStudentListActivity_ViewBinding implements Unbinder {
  private CourseReportStudentListActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener.
   */
  private View view2131296789;

  @UiThread
  public CourseReportStudentListActivity_ViewBinding(CourseReportStudentListActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseReportStudentListActivity_ViewBinding(final CourseReportStudentListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.rcv_smart, "field 'rcvSmart'", SmartRefreshLayout.class);
    target.navtitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'navtitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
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
    CourseReportStudentListActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSmart = null;
    target.navtitle = null;
    target.recyclerView = null;

    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}

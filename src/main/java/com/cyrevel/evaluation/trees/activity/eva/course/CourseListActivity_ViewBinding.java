/*
 * Binds CourseListActivity's annotated view fields to views found in its window. It wires the back
 * image to onViewClicked through a debouncing listener, so rapid repeat taps are collapsed. unbind
 * nulls those fields and removes the listener, and may run only once.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  private View view;

  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // Without an explicit root, the window's decor view is the search root for all the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    target.selectView = Utils.findRequiredViewAsType(source, R.id.selectView, "field 'selectView'", RelativeLayout.class);
    target.yearLab = Utils.findRequiredViewAsType(source, R.id.yearLab, "field 'yearLab'", TextView.class);
    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.rcv_smart, "field 'rcvSmart'", SmartRefreshLayout.class);
    // The title id is resolved from the library module's R class, because the title view lives in
    // that module's layout.
    target.navtitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'navtitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backImage, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener from the same view.
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CourseListActivity target = this.target;
    // A second unbind, after target was cleared, throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
    target.yearLab = null;
    target.rcvSmart = null;
    target.navtitle = null;
    target.recyclerView = null;

    view.setOnClickListener(null);
    view = null;
  }
}

/*
 * Binds ReportActivity's title and frame views and its back-button click, and clears them all
 * again in unbind. The imported R is com.lornevik.play.R, so action_bar_title and go_back resolve
 * from that module, while frame_layout names the app's R in full.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View onViewClickedView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // When no root is given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    target.navtitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'navtitle'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.frame_layout, "field 'frameLayout'", LinearLayout.class);
    onViewClickedView = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls finish only once.
    onViewClickedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navtitle = null;
    target.frameLayout = null;

    // Removing the click listener drops its reference to the activity.
    onViewClickedView.setOnClickListener(null);
    onViewClickedView = null;
  }
}

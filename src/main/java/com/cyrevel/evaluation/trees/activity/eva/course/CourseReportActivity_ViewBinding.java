/*
 * Looks up six views of CourseReportActivity's layout by id (two text labels, pie, bar and radar
 * chart views, and a list), stores them in the activity's fields, and sends clicks on the
 * action-bar back view to its no-argument onViewClicked. Every lookup is required, so construction
 * throws if an id is missing or holds another view type. unbind reverses both the field
 * assignments and the listener, and may run only once.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyrevel.evaluation.trees.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;

/**
 * Binds the annotated fields and clicks of CourseReportActivity, and unbind clears them again.
 */
public class CourseReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what makes a second unbind throw.
   */
  private CourseReportActivity target;
  /**
   * Kept only so unbind can detach the listener set on the back view.
   */
  private View view0;

  public CourseReportActivity_ViewBinding(CourseReportActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the first
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CourseReportActivity_ViewBinding(final CourseReportActivity target, View source) {
    this.target = target;
    target.scoreAllLab = Utils.findRequiredViewAsType(source, R.id.scoreAllLab, "field 'scoreAllLab'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.radar = Utils.findRequiredViewAsType(source, R.id.radarChart, "field 'radar'", RadarChart.class);
    target.workScoreLab = Utils.findRequiredViewAsType(source, R.id.workScoreLab, "field 'workScoreLab'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view0 = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onViewClicked'");
    view0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CourseReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreAllLab = null;
    target.pieChart = null;
    target.barChart = null;
    target.radar = null;
    target.workScoreLab = null;
    target.recyclerView = null;
    view0.setOnClickListener(null);
    view0 = null;
  }
}

/*
 * Fills each @BindView field of StudentRemarkDetailFragment with the view of the matching id under
 * the given root, and nulls those fields again on unbind. ButterKnife.bind in the fragment's
 * onCreateView creates it, and onDestroyView calls unbind.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.cyrevel.evaluation.trees.R;

public class StudentRemarkDetailFragment_ViewBinding implements Unbinder {
  private StudentRemarkDetailFragment target;

  public StudentRemarkDetailFragment_ViewBinding(StudentRemarkDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.studentBar = Utils.findRequiredViewAsType(source, R.id.student_bar, "field 'studentBar'", BarChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin1'", LinearLayout.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running twice.
    StudentRemarkDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's handler detect an unbound view by relNoData being
    // null.
    target.studentBar = null;
    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.relNoData = null;
    target.tabLayout = null;
    target.lin1 = null;
    target.textDesc = null;
  }
}

/*
 * Connects ClassReportFragment's annotated fields to the views of its inflated layout and routes
 * six clickable views to its onViewClicked. ButterKnife.bind in the fragment creates an instance.
 * Its constructor finds each view by id, casts it, stores it in the fragment and attaches the
 * click listeners. unbind reverses this: it nulls the fragment's view fields and removes each
 * listener, and it may run only once.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.cyrevel.evaluation.trees.R;

public class ClassReportFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null here marks the binding as already cleared.
   */
  private ClassReportFragment target;

  /**
   * This field and the next five keep the clickable views, so unbind can still remove their
   * listeners after the fragment's own fields are nulled.
   */
  private View view7f0a01bc;

  private View view7f0a01be;

  private View view7f0a01bd;

  private View view7f0a0268;

  private View view7f0a04b7;

  private View view7f0a04d7;

  public ClassReportFragment_ViewBinding(final ClassReportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tvClassNike = Utils.findRequiredViewAsType(source, R.id.tv_class_nike, "field 'tvClassNike'", TextView.class);
    target.ivArrowClassNike = Utils.findRequiredViewAsType(source, R.id.iv_arrow_class_nike, "field 'ivArrowClassNike'", ImageView.class);
    // A view that is both a field and a click source is found once, then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.lin_class_nike, "field 'linClassNike' and method 'onViewClicked'");
    target.linClassNike = Utils.castView(view, R.id.lin_class_nike, "field 'linClassNike'", LinearLayout.class);
    view7f0a01bc = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, not the field, so it still reaches the
        // fragment after unbind nulls this.target until the listener itself is removed.
        target.onViewClicked(p0);
      }
    });
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tvGradeName'", TextView.class);
    target.ivArrowGrade = Utils.findRequiredViewAsType(source, R.id.iv_arrow_grade, "field 'ivArrowGrade'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_grade, "field 'linGrade' and method 'onViewClicked'");
    target.linGrade = Utils.castView(view, R.id.lin_grade, "field 'linGrade'", LinearLayout.class);
    view7f0a01bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.ivArrowClass = Utils.findRequiredViewAsType(source, R.id.iv_arrow_class, "field 'ivArrowClass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_class, "field 'linClass' and method 'onViewClicked'");
    target.linClass = Utils.castView(view, R.id.lin_class, "field 'linClass'", LinearLayout.class);
    view7f0a01be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start and end date views are also bound for clicks, though onViewClicked has no case for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    view7f0a04d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrowTimeStart = Utils.findRequiredViewAsType(source, R.id.iv_arrow_time_start, "field 'ivArrowTimeStart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    view7f0a04b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrowTimeEnd = Utils.findRequiredViewAsType(source, R.id.iv_arrow_time_end, "field 'ivArrowTimeEnd'", ImageView.class);
    target.linTimeSelectDuration = Utils.findRequiredViewAsType(source, R.id.lin_time_select_duration, "field 'linTimeSelectDuration'", LinearLayout.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    target.rcvLabel = Utils.findRequiredViewAsType(source, R.id.rcv_label, "field 'rcvLabel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_detail, "field 'textDetail' and method 'onViewClicked'");
    target.textDetail = Utils.castView(view, R.id.text_detail, "field 'textDetail'", TextView.class);
    view7f0a0268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_noData, "field 'relNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassReportFragment target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields ends the fragment's references to the old view hierarchy once
    // onDestroyView has run.
    target.tvClassNike = null;
    target.ivArrowClassNike = null;
    target.linClassNike = null;
    target.tvGradeName = null;
    target.ivArrowGrade = null;
    target.linGrade = null;
    target.tvClassName = null;
    target.ivArrowClass = null;
    target.linClass = null;
    target.tvTimeStart = null;
    target.ivArrowTimeStart = null;
    target.tvTimeEnd = null;
    target.ivArrowTimeEnd = null;
    target.linTimeSelectDuration = null;
    target.mPieChart = null;
    target.rcvLabel = null;
    target.textDetail = null;
    target.relNoData = null;

    // Listeners are removed through the stored views, since the fragment's fields are already null
    // at this point.
    view7f0a01bc.setOnClickListener(null);
    view7f0a01bc = null;
    view7f0a01bd.setOnClickListener(null);
    view7f0a01bd = null;
    view7f0a01be.setOnClickListener(null);
    view7f0a01be = null;
    view7f0a04d7.setOnClickListener(null);
    view7f0a04d7 = null;
    view7f0a04b7.setOnClickListener(null);
    view7f0a04b7 = null;
    view7f0a0268.setOnClickListener(null);
    view7f0a0268 = null;
  }
}

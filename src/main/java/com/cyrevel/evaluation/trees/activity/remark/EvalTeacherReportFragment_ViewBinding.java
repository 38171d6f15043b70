/*
 * Binds an EvalTeacherReportFragment to its inflated layout. The constructor looks up thirteen
 * views by id in the given root and stores each in the matching fragment field, and unbind later
 * sets those fields back to null. Utils.findRequiredViewAsType throws if an id is missing or the
 * view has the wrong class, and the quoted field name goes into that error message. No click
 * listeners are attached here, so unbind only has to clear fields.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.cyrevel.evaluation.trees.R;

public class EvalTeacherReportFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private EvalTeacherReportFragment target;

  /**
   * Source must be the root view that holds every listed id; if any id is absent, construction
   * stops at that line with an exception.
   */
  public EvalTeacherReportFragment_ViewBinding(EvalTeacherReportFragment target, View source) {
    this.target = target;

    target.picChart1 = Utils.findRequiredViewAsType(source, R.id.pieView1, "field 'picChart1'", PieChart.class);
    target.picChart2 = Utils.findRequiredViewAsType(source, R.id.pieView2, "field 'picChart2'", PieChart.class);
    target.tagLab = Utils.findRequiredViewAsType(source, R.id.tagLab, "field 'tagLab'", TextView.class);
    target.tagScroll = Utils.findRequiredViewAsType(source, R.id.tagScroll, "field 'tagScroll'", HorizontalScrollView.class);
    target.scrollSubLinear = Utils.findRequiredViewAsType(source, R.id.scrollSubLinear, "field 'scrollSubLinear'", LinearLayout.class);
    target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tagRecyclerView, "field 'tagRecyclerView'", RecyclerView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.ivArrowTimeStart = Utils.findRequiredViewAsType(source, R.id.iv_arrow_time_start, "field 'ivArrowTimeStart'", ImageView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.ivArrowTimeEnd = Utils.findRequiredViewAsType(source, R.id.iv_arrow_time_end, "field 'ivArrowTimeEnd'", ImageView.class);
    target.linTimeSelectDuration = Utils.findRequiredViewAsType(source, R.id.lin_time_select_duration, "field 'linTimeSelectDuration'", LinearLayout.class);
    target.teacherTable = Utils.findRequiredViewAsType(source, R.id.teacherTable, "field 'teacherTable'", TableLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    EvalTeacherReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared first, so even if a later step throws, a repeat unbind
    // still fails fast instead of clearing twice.
    this.target = null;

    // Dropping the fragment's view references lets the fragment outlive its layout without keeping
    // the old views alive.
    target.picChart1 = null;
    target.picChart2 = null;
    target.tagLab = null;
    target.tagScroll = null;
    target.scrollSubLinear = null;
    target.tagRecyclerView = null;
    target.tvTimeStart = null;
    target.ivArrowTimeStart = null;
    target.tvTimeEnd = null;
    target.ivArrowTimeEnd = null;
    target.linTimeSelectDuration = null;
    target.teacherTable = null;
    target.nestedScrollView = null;
  }
}

/*
 * Connects each view field of MuseumActIndexFragment to its view in the inflated layout and later
 * releases them. The constructor looks up each id under the given root view and checks its type,
 * throwing an error that names the field if the view is missing or of another class. unbind sets
 * the same fields back to null and drops the fragment reference. A reply that arrives after
 * unbinding therefore finds rcvSmart null, which the fragment's handler checks for.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class MuseumActIndexFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null once unbind has run.
   */
  private MuseumActIndexFragment target;

  public MuseumActIndexFragment_ViewBinding(MuseumActIndexFragment target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field, so a missing or mistyped view in the
    // layout produces an error that points at that field.
    target.tvClassNike = Utils.findRequiredViewAsType(source, R.id.tv_class_nike, "field 'tvClassNike'", TextView.class);
    target.ivArrowClassNike = Utils.findRequiredViewAsType(source, R.id.iv_arrow_class_nike, "field 'ivArrowClassNike'", ImageView.class);
    target.linClassNike = Utils.findRequiredViewAsType(source, R.id.lin_class_nike, "field 'linClassNike'", LinearLayout.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tvGradeName'", TextView.class);
    target.ivArrowGrade = Utils.findRequiredViewAsType(source, R.id.iv_arrow_grade, "field 'ivArrowGrade'", ImageView.class);
    target.linGrade = Utils.findRequiredViewAsType(source, R.id.lin_grade, "field 'linGrade'", LinearLayout.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.ivArrowClass = Utils.findRequiredViewAsType(source, R.id.iv_arrow_class, "field 'ivArrowClass'", ImageView.class);
    target.linClass = Utils.findRequiredViewAsType(source, R.id.lin_class, "field 'linClass'", LinearLayout.class);
    target.selectView = Utils.findRequiredViewAsType(source, R.id.selectView, "field 'selectView'", RelativeLayout.class);
    target.screenImage = Utils.findRequiredViewAsType(source, R.id.screenImage, "field 'screenImage'", ImageView.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.addImage, "field 'addImage'", ImageView.class);
    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'rcvSmart'", SmartRefreshLayout.class);
    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MuseumActIndexFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first one cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object no longer holds the fragment.
    this.target = null;

    // Nulls the same fields the constructor filled, so the views can be released together with the
    // layout.
    target.tvClassNike = null;
    target.ivArrowClassNike = null;
    target.linClassNike = null;
    target.tvGradeName = null;
    target.ivArrowGrade = null;
    target.linGrade = null;
    target.tvClassName = null;
    target.ivArrowClass = null;
    target.linClass = null;
    target.selectView = null;
    target.screenImage = null;
    target.addImage = null;
    target.rcvSmart = null;
    target.rcvBase = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.relNoData = null;
  }
}

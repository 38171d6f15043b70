/*
 * Connects the fragment's annotated view fields to views in the inflated layout and releases them
 * again, in the style of ButterKnife's binders. The constructor looks up each id in source and
 * casts the view to the field's type; if a view is missing, the failure names the field. unbind
 * clears the stored target and every field, and calling it a second time throws
 * IllegalStateException.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class ParCourseIndexFragment_ViewBinding implements Unbinder {
  private ParCourseIndexFragment target;

  public ParCourseIndexFragment_ViewBinding(ParCourseIndexFragment target, View source) {
    this.target = target;

    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'rcvSmart'", SmartRefreshLayout.class);
    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    target.screenView = Utils.findRequiredViewAsType(source, R.id.screenView, "field 'screenView'", RelativeLayout.class);
    target.task_refresh = Utils.findRequiredViewAsType(source, R.id.task_refresh, "field 'task_refresh'", SmartRefreshLayout.class);
    target.rcv_task = Utils.findRequiredViewAsType(source, R.id.rcv_task, "field 'rcv_task'", RecyclerView.class);
    target.tagBtn1 = Utils.findRequiredViewAsType(source, R.id.tagBtn1, "field 'tagBtn1'", ImageView.class);
    target.tagBtn2 = Utils.findRequiredViewAsType(source, R.id.tagBtn2, "field 'tagBtn2'", ImageView.class);
    // tagColor1 and tagColor2 are declared as plain View, so they are looked up without a cast.
    target.tagColor1 = Utils.findRequiredView(source, R.id.tagColor1, "field 'tagColor1'");
    target.tagColor2 = Utils.findRequiredView(source, R.id.tagColor2, "field 'tagColor2'");
    target.rcvTag = Utils.findRequiredViewAsType(source, R.id.rcv_tag, "field 'rcvTag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParCourseIndexFragment target = this.target;
    // target is cleared before the fields, so unbind works once and any later call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the view tree, so none of them
    // point at old views after unbinding.
    target.rcvSmart = null;
    target.rcvBase = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.relNoData = null;
    target.closeBtn = null;
    target.screenView = null;
    target.task_refresh = null;
    target.rcv_task = null;
    target.tagBtn1 = null;
    target.tagBtn2 = null;
    target.tagColor1 = null;
    target.tagColor2 = null;
    target.rcvTag = null;
  }
}

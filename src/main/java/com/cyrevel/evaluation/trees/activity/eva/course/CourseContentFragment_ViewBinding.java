/*
 * Connects CourseContentFragment's view fields to the views in its inflated layout. The
 * constructor looks up each field's view by id inside the given root view and stores it on the
 * target fragment. unbind later sets every one of those fields back to null. Each lookup is
 * required and typed: a view that is missing or has a different type makes construction fail, and
 * the string argument names the field in that error. The ids and field names here must stay in
 * step with the fragment's @BindView annotations.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class CourseContentFragment_ViewBinding implements Unbinder {
  private CourseContentFragment target;

  /**
   * Keeps the target so that unbind can later clear the same fragment's fields.
   */
  public CourseContentFragment_ViewBinding(CourseContentFragment target, View source) {
    this.target = target;

    target.nextView = Utils.findRequiredViewAsType(source, R.id.nextView, "field 'nextView'", RelativeLayout.class);
    target.nextLab = Utils.findRequiredViewAsType(source, R.id.nextLab, "field 'nextLab'", TextView.class);
    target.nextImage = Utils.findRequiredViewAsType(source, R.id.nextImage, "field 'nextImage'", ImageView.class);
    target.courseNameLab = Utils.findRequiredViewAsType(source, R.id.courseNameLab, "field 'courseNameLab'", TextView.class);
    target.timeLab = Utils.findRequiredViewAsType(source, R.id.timeLab, "field 'timeLab'", TextView.class);
    target.contentLab = Utils.findRequiredViewAsType(source, R.id.contentLab, "field 'contentLab'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.surveyView1 = Utils.findRequiredViewAsType(source, R.id.surveyView1, "field 'surveyView1'", RelativeLayout.class);
    target.surveyView2 = Utils.findRequiredViewAsType(source, R.id.surveyView2, "field 'surveyView2'", RelativeLayout.class);
    target.surveyView3 = Utils.findRequiredViewAsType(source, R.id.surveyView3, "field 'surveyView3'", RelativeLayout.class);
    target.surveyLab1 = Utils.findRequiredViewAsType(source, R.id.surveyLab1, "field 'surveyLab1'", TextView.class);
    target.surveyLab2 = Utils.findRequiredViewAsType(source, R.id.surveyLab2, "field 'surveyLab2'", TextView.class);
    target.surveySuperView = Utils.findRequiredViewAsType(source, R.id.surveySuperView, "field 'surveySuperView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseContentFragment target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextView = null;
    target.nextLab = null;
    target.nextImage = null;
    target.courseNameLab = null;
    target.timeLab = null;
    target.contentLab = null;
    target.recyclerView = null;
    target.surveyView1 = null;
    target.surveyView2 = null;
    target.surveyView3 = null;
    target.surveyLab1 = null;
    target.surveyLab2 = null;
    target.surveySuperView = null;
  }
}

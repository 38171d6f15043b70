/*
 * Connects the views of a StudentReportDetailFragment layout to that fragment's fields and later
 * releases them. The constructor looks up eighteen views in the given root view by resource id and
 * assigns each, cast to its expected widget type, to a field of the target. unbind then drops the
 * stored target and sets every one of those fields back to null. The constructor needs the
 * inflated layout as source, and unbind may succeed only once per instance.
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

import com.cyrevel.evaluation.trees.R;

public class StudentReportDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields receive the views; it becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    private StudentReportDetailFragment target;

    /**
     * Each lookup searches source for the id and throws if the view is absent or not of the
     * requested class. The quoted field description only feeds that error message, so one missing
     * id in the layout aborts the whole binding.
     */
    public StudentReportDetailFragment_ViewBinding(StudentReportDetailFragment target, View source) {
        this.target = target;

        // Fields come in groups of text, arrow icon and enclosing row for the ClassNike, Grade and
        // Class selectors, then the two time bounds, the list and the empty-state views.
        target.tvClassNike = Utils.findRequiredViewAsType(source, R.id.tv_class_nike, "field 'tvClassNike'", TextView.class);
        target.ivArrowClassNike = Utils.findRequiredViewAsType(source, R.id.iv_arrow_class_nike, "field 'ivArrowClassNike'", ImageView.class);
        target.linClassNike = Utils.findRequiredViewAsType(source, R.id.lin_class_nike, "field 'linClassNike'", LinearLayout.class);
        target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tvGradeName'", TextView.class);
        target.ivArrowGrade = Utils.findRequiredViewAsType(source, R.id.iv_arrow_grade, "field 'ivArrowGrade'", ImageView.class);
        target.linGrade = Utils.findRequiredViewAsType(source, R.id.lin_grade, "field 'linGrade'", LinearLayout.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.ivArrowClass = Utils.findRequiredViewAsType(source, R.id.iv_arrow_class, "field 'ivArrowClass'", ImageView.class);
        target.linClass = Utils.findRequiredViewAsType(source, R.id.lin_class, "field 'linClass'", LinearLayout.class);
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        target.ivArrowTimeStart = Utils.findRequiredViewAsType(source, R.id.iv_arrow_time_start, "field 'ivArrowTimeStart'", ImageView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        target.ivArrowTimeEnd = Utils.findRequiredViewAsType(source, R.id.iv_arrow_time_end, "field 'ivArrowTimeEnd'", ImageView.class);
        target.linTimeSelectDuration = Utils.findRequiredViewAsType(source, R.id.lin_time_select_duration, "field 'linTimeSelectDuration'", LinearLayout.class);
        target.rcvStudentReport = Utils.findRequiredViewAsType(source, R.id.rcv_student_report, "field 'rcvStudentReport'", RecyclerView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the views can still be
        // nulled through it while this binding already counts as released.
        StudentReportDetailFragment target = this.target;
        // A second call finds target null and fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.rcvStudentReport = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.relNoData = null;
    }
}

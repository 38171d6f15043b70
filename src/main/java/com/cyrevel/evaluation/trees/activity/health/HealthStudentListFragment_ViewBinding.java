/*
 * Connects the fragment's annotated fields to the views in its layout and routes clicks on the
 * year selector to onViewClicked. The constructor looks up each view by ID and fails if a view is
 * missing or has the wrong type. unbind clears the fields and the listener, and may run only once.
 */
package com.cyrevel.evaluation.trees.activity.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class HealthStudentListFragment_ViewBinding implements Unbinder {
  private HealthStudentListFragment target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View linClassNikeView;

  public HealthStudentListFragment_ViewBinding(final HealthStudentListFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvClassNike = Utils.findRequiredViewAsType(source, R.id.tv_class_nike, "field 'tvClassNike'", TextView.class);
    target.ivArrowClassNike = Utils.findRequiredViewAsType(source, R.id.iv_arrow_class_nike, "field 'ivArrowClassNike'", ImageView.class);
    // The ID serves both a field and a click method, so the view is fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.lin_class_nike, "field 'linClassNike' and method 'onViewClicked'");
    target.linClassNike = Utils.castView(view, R.id.lin_class_nike, "field 'linClassNike'", LinearLayout.class);
    linClassNikeView = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a double tap leads
    // to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tvGradeName'", TextView.class);
    target.ivArrowGrade = Utils.findRequiredViewAsType(source, R.id.iv_arrow_grade, "field 'ivArrowGrade'", ImageView.class);
    target.linGrade = Utils.findRequiredViewAsType(source, R.id.lin_grade, "field 'linGrade'", LinearLayout.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.ivArrowClass = Utils.findRequiredViewAsType(source, R.id.iv_arrow_class, "field 'ivArrowClass'", ImageView.class);
    target.linClass = Utils.findRequiredViewAsType(source, R.id.lin_class, "field 'linClass'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.health_student_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthStudentListFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views twice.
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
    target.recyclerView = null;

    // Removing the listener drops its reference to the fragment, so the view no longer keeps the
    // fragment reachable.
    linClassNikeView.setOnClickListener(null);
    linClassNikeView = null;
  }
}

/*
 * Finds the fragment's views inside a given root view, stores them in the fragment's fields, and
 * wires clicks on one row to the fragment's onViewClicked. The constructor must run once the
 * layout holding all these ids exists. unbind reverses every step and may run only once:
 * afterwards the fragment's view fields are null and the row has no click listener.
 */
package com.cyrevel.evaluation.trees.activity.remark.quality;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class QualityStudentListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null here is what marks the bindings as already cleared.
   */
  private QualityStudentListFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the click listener after that
   * field has been set to null.
   */
  private View linClassNikeView;

  public QualityStudentListFragment_ViewBinding(final QualityStudentListFragment target,
      View source) {
    this.target = target;

    target.tvClassNike = Utils.findRequiredViewAsType(source, R.id.tv_class_nike, "field 'tvClassNike'", TextView.class);
    target.ivArrowClassNike = Utils.findRequiredViewAsType(source, R.id.iv_arrow_class_nike, "field 'ivArrowClassNike'", ImageView.class);
    // One lookup serves both the field and the click listener; findRequiredView throws if the id
    // is absent, and the description string names what needed the view.
    View view = Utils.findRequiredView(source, R.id.lin_class_nike, "field 'linClassNike' and method 'onViewClicked'");
    target.linClassNike = Utils.castView(view, R.id.lin_class_nike, "field 'linClassNike'", LinearLayout.class);
    linClassNikeView = view;
    // ButterKnife's debouncing listener drops clicks that repeat in quick succession before they
    // reach the fragment.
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
    // The RecyclerView field is bound from the health_student_list id, not from an id matching the
    // field's name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.health_student_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QualityStudentListFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the target has already been
    // cleared.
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

    // Uses the stored view, since the fragment's linClassNike was nulled above.
    linClassNikeView.setOnClickListener(null);
    linClassNikeView = null;
  }
}

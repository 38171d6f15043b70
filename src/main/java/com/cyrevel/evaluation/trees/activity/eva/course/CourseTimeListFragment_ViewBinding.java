/*
 * Assigns the RecyclerView with id recyclerView, found under the fragment's given view, to
 * CourseTimeListFragment's field, and clears it again in unbind.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyrevel.evaluation.trees.R;

/**
 * Binds the annotated fields of CourseTimeListFragment, and unbind clears them again.
 */
public class CourseTimeListFragment_ViewBinding implements Unbinder {
  private CourseTimeListFragment target;

  /**
   * Throws at bind time if the layout lacks that id or holds a different view type. There is no
   * activity-style constructor, so the caller must pass the inflated view.
   */
  public CourseTimeListFragment_ViewBinding(final CourseTimeListFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseTimeListFragment target = this.target;
    // A second unbind reaches this check with a null target and fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

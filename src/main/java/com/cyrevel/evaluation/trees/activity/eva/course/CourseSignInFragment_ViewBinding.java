/*
 * Finds the RecyclerView with id recyclerView under the fragment's given view and assigns it to
 * CourseSignInFragment's field; unbind clears that field and throws if called a second time.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyrevel.evaluation.trees.R;

/**
 * Binds the annotated fields of CourseSignInFragment, and unbind clears them again.
 */
public class CourseSignInFragment_ViewBinding implements Unbinder {
  private CourseSignInFragment target;

  /**
   * The caller passes the fragment's inflated root view. A missing or wrongly typed view raises an
   * exception here rather than leaving the field null.
   */
  public CourseSignInFragment_ViewBinding(final CourseSignInFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseSignInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

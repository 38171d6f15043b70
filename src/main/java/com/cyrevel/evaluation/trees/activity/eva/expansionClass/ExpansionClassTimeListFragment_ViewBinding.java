/*
 * Looks up the RecyclerView with id recyclerView under the given fragment view, stores it in
 * ExpansionClassTimeListFragment's field, and clears it in unbind.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyrevel.evaluation.trees.R;

/**
 * Binds the annotated fields and clicks of ExpansionClassTimeListFragment, and unbind clears them again.
 */
public class ExpansionClassTimeListFragment_ViewBinding implements Unbinder {
  private ExpansionClassTimeListFragment target;

  public ExpansionClassTimeListFragment_ViewBinding(final ExpansionClassTimeListFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpansionClassTimeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local and the field is nulled before views are cleared, so any
    // second unbind finds null and throws.
    this.target = null;

    target.recyclerView = null;
  }
}

/*
 * Assigns ExpansionStudentClassMutualEvalFragment's select-more label and row, list, swipe-refresh
 * layout and empty-state layout from its inflated view, and nulls them in unbind. No listeners are
 * attached, so unbind has only fields to clear, and a second call throws.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyrevel.evaluation.trees.R;

/**
 * Binds the annotated fields and clicks of ExpansionStudentClassMutualEvalFragment, and unbind clears them again.
 */
public class ExpansionStudentClassMutualEvalFragment_ViewBinding implements Unbinder {
  private ExpansionStudentClassMutualEvalFragment target;

  public ExpansionStudentClassMutualEvalFragment_ViewBinding(final ExpansionStudentClassMutualEvalFragment target, View source) {
    this.target = target;
    target.mTVSelectMore = Utils.findRequiredViewAsType(source, R.id.tv_select_more, "field 'mTVSelectMore'", TextView.class);
    target.mLLSelectMore = Utils.findRequiredViewAsType(source, R.id.lin_select_more, "field 'mLLSelectMore'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This lookup uses the id swipeRefreshLayout, not the swipe_refresh_layout used by the other
    // fragment bindings, so the layout must define that exact id.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExpansionStudentClassMutualEvalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's own reference first makes a second unbind throw instead of clearing
    // again.
    this.target = null;

    target.mTVSelectMore = null;
    target.mLLSelectMore = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.relNoData = null;
  }
}

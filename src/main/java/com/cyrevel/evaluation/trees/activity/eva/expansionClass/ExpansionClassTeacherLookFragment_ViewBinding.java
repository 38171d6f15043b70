/*
 * Assigns ExpansionClassTeacherLookFragment's list, empty-state layout, swipe-refresh layout,
 * select-more row and its label from the given root view, and nulls them in unbind. No click
 * listener is attached, so taps on the select-more row are not routed anywhere by this code.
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
 * Binds the annotated fields and clicks of ExpansionClassTeacherLookFragment, and unbind clears them again.
 */
public class ExpansionClassTeacherLookFragment_ViewBinding implements Unbinder {
  private ExpansionClassTeacherLookFragment target;

  /**
   * Every lookup is required. If the layout lacks one of the five ids, or a view has a different
   * type, construction throws and the later fields stay unset.
   */
  public ExpansionClassTeacherLookFragment_ViewBinding(final ExpansionClassTeacherLookFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLLSelectMore = Utils.findRequiredViewAsType(source, R.id.lin_select_more, "field 'mLLSelectMore'", LinearLayout.class);
    target.mTVSelectMore = Utils.findRequiredViewAsType(source, R.id.tv_select_more, "field 'mTVSelectMore'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpansionClassTeacherLookFragment target = this.target;
    // A null target means unbind already ran. The check turns a repeat call into an
    // IllegalStateException rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.relNoData = null;
    target.swipeRefreshLayout = null;
    target.mLLSelectMore = null;
    target.mTVSelectMore = null;
  }
}

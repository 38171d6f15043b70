/*
 * Assigns ExpansionClassTeacherEvalFragment's list, empty-state layout, swipe-refresh layout,
 * select-more row and its label from the fragment's inflated view. It routes clicks on the
 * select-more row to onViewClicked with the clicked view. All five ids must exist with the
 * expected types or construction throws. unbind nulls the fields, detaches the listener and
 * rejects a repeat call.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyrevel.evaluation.trees.R;

/**
 * Binds the annotated fields and clicks of ExpansionClassTeacherEvalFragment, and unbind clears them again.
 */
public class ExpansionClassTeacherEvalFragment_ViewBinding implements Unbinder {
  private ExpansionClassTeacherEvalFragment target;
  private View view0;

  public ExpansionClassTeacherEvalFragment_ViewBinding(final ExpansionClassTeacherEvalFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLLSelectMore = Utils.findRequiredViewAsType(source, R.id.lin_select_more, "field 'mLLSelectMore'", LinearLayout.class);
    target.mTVSelectMore = Utils.findRequiredViewAsType(source, R.id.tv_select_more, "field 'mTVSelectMore'", TextView.class);
    // lin_select_more is looked up a second time, so view0 is the same row as mLLSelectMore. It is
    // kept separately because unbind nulls the field before detaching the listener.
    view0 = Utils.findRequiredView(source, R.id.lin_select_more, "method 'onViewClicked'");
    view0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the fragment's handler can tell which view was
        // tapped. In this binding only the select-more row can reach it.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpansionClassTeacherEvalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.relNoData = null;
    target.swipeRefreshLayout = null;
    target.mLLSelectMore = null;
    target.mTVSelectMore = null;
    view0.setOnClickListener(null);
    view0 = null;
  }
}

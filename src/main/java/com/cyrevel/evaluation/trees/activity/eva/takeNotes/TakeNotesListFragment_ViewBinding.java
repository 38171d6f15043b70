/*
 * Assigns TakeNotesListFragment's four view fields from views found by id under the given root,
 * and sets them back to null on unbind.
 */
package com.cyrevel.evaluation.trees.activity.eva.takeNotes;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class TakeNotesListFragment_ViewBinding implements Unbinder {
  private TakeNotesListFragment target;

  public TakeNotesListFragment_ViewBinding(TakeNotesListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if a view is missing or has a different type.
    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.rcv_smart, "field 'rcvSmart'", SmartRefreshLayout.class);
    target.mRLNoData = Utils.findRequiredViewAsType(source, R.id.mRLNoData, "field 'mRLNoData'", RelativeLayout.class);
    target.mTVNoData = Utils.findRequiredViewAsType(source, R.id.mTVNoData, "field 'mTVNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    TakeNotesListFragment target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so the binding holds no reference to the
    // fragment afterwards.
    this.target = null;

    target.rcvBase = null;
    target.rcvSmart = null;
    target.mRLNoData = null;
    target.mTVNoData = null;
  }
}

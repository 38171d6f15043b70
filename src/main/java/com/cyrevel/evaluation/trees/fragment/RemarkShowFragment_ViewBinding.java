/*
 * Fills RemarkShowFragment's four view fields from a view tree, and on unbind nulls them again,
 * once per binding instance.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class RemarkShowFragment_ViewBinding implements Unbinder {
  private RemarkShowFragment target;

  @UiThread
  public RemarkShowFragment_ViewBinding(RemarkShowFragment target, View source) {
    this.target = target;

    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.rcv_smart, "field 'rcvSmart'", SmartRefreshLayout.class);
    target.mRLNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRLNoData'", RelativeLayout.class);
    target.mTVNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTVNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkShowFragment target = this.target;
    // A second unbind throws, because target is cleared by the first; after that the fragment's
    // view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBase = null;
    target.rcvSmart = null;
    target.mRLNoData = null;
    target.mTVNoData = null;
  }
}

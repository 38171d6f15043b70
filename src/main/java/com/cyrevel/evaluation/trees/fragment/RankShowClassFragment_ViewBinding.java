package com.cyrevel.evaluation.trees.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

/**
 * Binds RankShowClassFragment's title, ranking list and no-data views.
 */
public class RankShowClassFragment_ViewBinding implements Unbinder {
  private RankShowClassFragment target;

  public RankShowClassFragment_ViewBinding(RankShowClassFragment target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    target.mRLNoData = Utils.findRequiredViewAsType(source, R.id.rlNoData, "field 'mRLNoData'", RelativeLayout.class);
    target.mTVNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'mTVNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    RankShowClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.rcvBase = null;
    target.mRLNoData = null;
    target.mTVNoData = null;
  }
}

/*
 * Connects StudyRemarkFragment's three view fields to views found by id in the inflated layout and
 * sends save_remark clicks to onViewClicked. unbind reverses this once, nulling the fields and
 * detaching the click listener.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class StudyRemarkFragment_ViewBinding implements Unbinder {
  private StudyRemarkFragment target;

  private View saveRemarkView;

  public StudyRemarkFragment_ViewBinding(final StudyRemarkFragment target, View source) {
    this.target = target;

    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.save_remark, "field 'saveRemark' and method 'onViewClicked'");
    target.saveRemark = Utils.castView(view, R.id.save_remark, "field 'saveRemark'", TextView.class);
    // Kept so unbind can remove the click listener after the fragment's field has been nulled.
    saveRemarkView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, which
    // limits repeated save posts from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.re1 = Utils.findRequiredViewAsType(source, R.id.re_1, "field 're1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudyRemarkFragment target = this.target;
    // Nulling target first makes a second unbind fail here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBase = null;
    target.saveRemark = null;
    target.re1 = null;

    saveRemarkView.setOnClickListener(null);
    saveRemarkView = null;
  }
}

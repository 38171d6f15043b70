/*
 * ButterKnife binding for EvaOptionFragment: the constructor finds the two required views in the
 * source view and assigns them to the fragment, and unbind nulls them.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class EvaOptionFragment_ViewBinding implements Unbinder {
  private EvaOptionFragment target;

  @UiThread
  public EvaOptionFragment_ViewBinding(EvaOptionFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has a different type, with the field name in the message.
    target.rcvEvaList = Utils.findRequiredViewAsType(source, R.id.rcv_eva_list, "field 'rcvEvaList'", RecyclerView.class);
    target.mTVActionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'mTVActionBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaOptionFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvEvaList = null;
    target.mTVActionBarTitle = null;
  }
}

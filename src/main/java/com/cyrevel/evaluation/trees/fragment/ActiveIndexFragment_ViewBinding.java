/*
 * Connects ActiveIndexFragment's recyclerView and rcvSmart fields to views under a given root, and
 * clears them again on unbind. Construction fails if either id is missing or has the wrong type,
 * because both lookups are required.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class ActiveIndexFragment_ViewBinding implements Unbinder {
  private ActiveIndexFragment target;

  public ActiveIndexFragment_ViewBinding(ActiveIndexFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.rcv_smart, "field 'rcvSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActiveIndexFragment target = this.target;
    // A second unbind throws, since target is set to null the first time. Clearing both fields
    // lets the fragment drop its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rcvSmart = null;
  }
}

/*
 * Assigns FindIndexFragment's six bound view fields from views found by ID in the inflated layout,
 * and clears them on unbind. Each lookup goes through ButterKnife's required-view helpers, which
 * fail with the given field description when an ID is missing or has the wrong type. unbind nulls
 * every field and the stored target, so a second call throws IllegalStateException.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class FindIndexFragment_ViewBinding implements Unbinder {
  private FindIndexFragment target;

  public FindIndexFragment_ViewBinding(FindIndexFragment target, View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.allRecyclerView = Utils.findRequiredViewAsType(source, R.id.allRecyclerView, "field 'allRecyclerView'", RecyclerView.class);
    target.rel_content = Utils.findRequiredViewAsType(source, R.id.rel_content, "field 'rel_content'", RelativeLayout.class);
    target.myAppView = Utils.findRequiredViewAsType(source, R.id.myAppView, "field 'myAppView'", RelativeLayout.class);
    target.myAllView = Utils.findRequiredViewAsType(source, R.id.myAllView, "field 'myAllView'", RelativeLayout.class);
    // topImage is declared as a plain View, so this lookup makes no type check.
    target.topImage = Utils.findRequiredView(source, R.id.topImage, "field 'topImage'");
  }

  @Override
  public void unbind() {
    FindIndexFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.allRecyclerView = null;
    target.rel_content = null;
    target.myAppView = null;
    target.myAllView = null;
    target.topImage = null;
  }
}

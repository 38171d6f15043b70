/*
 * Attaches MuseumMyFragment's back arrow, title and list views to its fields from the given root
 * view, and clears them on unbind.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class MuseumMyFragment_ViewBinding implements Unbinder {
  private MuseumMyFragment target;

  public MuseumMyFragment_ViewBinding(MuseumMyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view there has another type.
    target.iv_back = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.rcvBase = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.rcvBase, "field 'rcvBase'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MuseumMyFragment target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.action_bar_title = null;
    target.rcvBase = null;
  }
}

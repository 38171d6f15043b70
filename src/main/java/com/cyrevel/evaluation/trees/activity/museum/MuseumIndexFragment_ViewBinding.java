/*
 * Connects MuseumIndexFragment's annotated view fields to views in its inflated layout and clears
 * them again. The constructor looks up each id in source and assigns the cast view to the target
 * field; Utils.findRequiredViewAsType throws if a view is missing or of the wrong type. unbind
 * nulls the same six fields.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.cyrevel.evaluation.trees.R;

public class MuseumIndexFragment_ViewBinding implements Unbinder {
  private MuseumIndexFragment target;

  @UiThread
  public MuseumIndexFragment_ViewBinding(MuseumIndexFragment target, View source) {
    this.target = target;

    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotRecyclerView, "field 'hotRecyclerView'", RecyclerView.class);
    target.newRecyclerView = Utils.findRequiredViewAsType(source, R.id.newRecyclerView, "field 'newRecyclerView'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.rcv_smart, "field 'rcvSmart'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.museum_banner, "field 'banner'", XBanner.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
  }

  @Override
  public void unbind() {
    MuseumIndexFragment target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are cleared, code that still runs must null-check, as the fragment's handler
    // does for rcvSmart.
    target.hotRecyclerView = null;
    target.newRecyclerView = null;
    target.iv_back = null;
    target.rcvSmart = null;
    target.banner = null;
    target.searchBtn = null;
  }
}

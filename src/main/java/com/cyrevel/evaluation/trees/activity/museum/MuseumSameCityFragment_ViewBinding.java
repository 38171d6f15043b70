/*
 * Connects the fragment's @BindView fields to views in an inflated layout and clears them again.
 * The constructor looks up each of the seven ids in source and stores the typed view on the
 * target; Utils.findRequiredViewAsType fails when an id is absent or the view has the wrong type.
 * unbind sets every field back to null and drops the target.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.cyrevel.evaluation.trees.R;

public class MuseumSameCityFragment_ViewBinding implements Unbinder {
  private MuseumSameCityFragment target;

  /**
   * source is the fragment's root view, as passed to ButterKnife.bind in onViewCreated.
   */
  public MuseumSameCityFragment_ViewBinding(MuseumSameCityFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.allLab = Utils.findRequiredViewAsType(source, R.id.allLab, "field 'allLab'", TextView.class);
    target.distanceLab = Utils.findRequiredViewAsType(source, R.id.distanceLab, "field 'distanceLab'", TextView.class);
    target.hotLab = Utils.findRequiredViewAsType(source, R.id.hotLab, "field 'hotLab'", TextView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.rcv_smart, "field 'rcvSmart'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.museum_banner, "field 'banner'", XBanner.class);
  }

  @Override
  public void unbind() {
    MuseumSameCityFragment target = this.target;
    // A null target marks an earlier unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.allLab = null;
    target.distanceLab = null;
    target.hotLab = null;
    target.searchBtn = null;
    target.rcvSmart = null;
    target.banner = null;
  }
}

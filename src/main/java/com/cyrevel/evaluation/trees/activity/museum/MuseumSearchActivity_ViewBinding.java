/*
 * Binds the views of MuseumSearchActivity to its annotated fields and clears them again. The
 * two-argument constructor looks up each id in the given root view and casts it to the field's
 * type; if a view is missing or of another type, it fails and names the quoted field. The
 * one-argument form uses the activity window's decor view as the root. unbind clears every
 * reference and can run once only: a second call finds target null and throws.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class MuseumSearchActivity_ViewBinding implements Unbinder {
  private MuseumSearchActivity target;

  public MuseumSearchActivity_ViewBinding(MuseumSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MuseumSearchActivity_ViewBinding(MuseumSearchActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error raised when the lookup fails.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'rcvSmart'", SmartRefreshLayout.class);
    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MuseumSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.rcvSmart = null;
    target.rcvBase = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.relNoData = null;
  }
}

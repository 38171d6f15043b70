/*
 * Connects MuseumInfoActivity's annotated view fields to the views in its layout and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the root,
 * so every lookup searches the whole window; the two-argument form accepts any root view.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.cyrevel.evaluation.trees.R;

public class MuseumInfoActivity_ViewBinding implements Unbinder {
  private MuseumInfoActivity target;

  public MuseumInfoActivity_ViewBinding(MuseumInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MuseumInfoActivity_ViewBinding(MuseumInfoActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type; the quoted
    // field name appears in the error raised when a required view is missing or has the wrong
    // type.
    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcvBase, "field 'rcvBase'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.museum_banner, "field 'banner'", XBanner.class);
    target.museum_collection = Utils.findRequiredViewAsType(source, R.id.museum_collection, "field 'museum_collection'", XBanner.class);
    target.barTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'barTitle'", TextView.class);
    target.nameLab = Utils.findRequiredViewAsType(source, R.id.nameLab, "field 'nameLab'", TextView.class);
    target.contentLab = Utils.findRequiredViewAsType(source, R.id.contentLab, "field 'contentLab'", TextView.class);
    target.contentBtn = Utils.findRequiredViewAsType(source, R.id.contentBtn, "field 'contentBtn'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.scoreView, "field 'scoreView'", RelativeLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.scoreLab = Utils.findRequiredViewAsType(source, R.id.scoreLab, "field 'scoreLab'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running twice; afterwards every
    // bound field of the activity is null, so the activity must not touch those views again.
    MuseumInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBase = null;
    target.banner = null;
    target.museum_collection = null;
    target.barTitle = null;
    target.nameLab = null;
    target.contentLab = null;
    target.contentBtn = null;
    target.iv_back = null;
    target.contentView = null;
    target.scoreView = null;
    target.ratingBar = null;
    target.scoreLab = null;
  }
}

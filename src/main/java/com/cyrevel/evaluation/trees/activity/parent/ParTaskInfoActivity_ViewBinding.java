/*
 * ButterKnife binding for ParTaskInfoActivity: the constructor looks up each annotated view in the
 * given root and assigns it to the activity's field, and wires the back view to onViewClicked. It
 * is created by ButterKnife.bind, which onCreate calls after setContentView so the views already
 * exist. unbind nulls every field and removes the click listener.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class ParTaskInfoActivity_ViewBinding implements Unbinder {
  private ParTaskInfoActivity target;

  private View onViewClickedView;

  public ParTaskInfoActivity_ViewBinding(ParTaskInfoActivity target) {
    // Without an explicit root, the activity's decor view is searched, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ParTaskInfoActivity_ViewBinding(final ParTaskInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // type, naming the field in the message.
    target.playerStandard = Utils.findRequiredViewAsType(source, R.id.playerstandard, "field 'playerStandard'", JCVideoPlayerStandard.class);
    // The title id comes from the library module's R class, unlike the other ids.
    target.barTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'barTitle'", TextView.class);
    target.playView = Utils.findRequiredViewAsType(source, R.id.playView, "field 'playView'", RelativeLayout.class);
    target.faceImage = Utils.findRequiredViewAsType(source, R.id.faceImage, "field 'faceImage'", ImageView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.playBtn, "field 'playBtn'", ImageView.class);
    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    target.sendView = Utils.findRequiredViewAsType(source, R.id.sendView, "field 'sendView'", RelativeLayout.class);
    target.nameLab = Utils.findRequiredViewAsType(source, R.id.nameLab, "field 'nameLab'", TextView.class);
    target.timeLab = Utils.findRequiredViewAsType(source, R.id.timeLab, "field 'timeLab'", TextView.class);
    target.descLab = Utils.findRequiredViewAsType(source, R.id.descLab, "field 'descLab'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    onViewClickedView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a double tap on back
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ParTaskInfoActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerStandard = null;
    target.barTitle = null;
    target.playView = null;
    target.faceImage = null;
    target.playBtn = null;
    target.rcvBase = null;
    target.submitBtn = null;
    target.sendView = null;
    target.nameLab = null;
    target.timeLab = null;
    target.descLab = null;

    // The listener is removed as well, so the back view no longer holds a reference to the
    // activity.
    onViewClickedView.setOnClickListener(null);
    onViewClickedView = null;
  }
}

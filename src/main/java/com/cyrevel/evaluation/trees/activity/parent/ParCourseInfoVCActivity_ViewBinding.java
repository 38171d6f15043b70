/*
 * Binds ParCourseInfoVCActivity's annotated fields to views found under a root view and sends taps
 * on the back icon to onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. Each lookup fails at once if a view is missing or has another type. unbind nulls
 * every bound field and detaches the click listener; a second call throws IllegalStateException.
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

public class ParCourseInfoVCActivity_ViewBinding implements Unbinder {
  private ParCourseInfoVCActivity target;

  /**
   * The back icon view is kept so unbind can remove its listener.
   */
  private View viewClicked;

  public ParCourseInfoVCActivity_ViewBinding(ParCourseInfoVCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParCourseInfoVCActivity_ViewBinding(final ParCourseInfoVCActivity target, View source) {
    this.target = target;

    // playerStandard is bound here, and videoInit in the activity later replaces it with the same
    // view found by id.
    target.playerStandard = Utils.findRequiredViewAsType(source, R.id.playerstandard, "field 'playerStandard'", JCVideoPlayerStandard.class);
    // The title id comes from the lornevik.play R class, matching the activity's annotation.
    target.barTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'barTitle'", TextView.class);
    target.playView = Utils.findRequiredViewAsType(source, R.id.playView, "field 'playView'", RelativeLayout.class);
    target.faceImage = Utils.findRequiredViewAsType(source, R.id.faceImage, "field 'faceImage'", ImageView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.playBtn, "field 'playBtn'", ImageView.class);
    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcvBase, "field 'rcvBase'", RecyclerView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    target.sendView = Utils.findRequiredViewAsType(source, R.id.sendView, "field 'sendView'", RelativeLayout.class);
    target.nameLab = Utils.findRequiredViewAsType(source, R.id.nameLab, "field 'nameLab'", TextView.class);
    target.timeLab = Utils.findRequiredViewAsType(source, R.id.timeLab, "field 'timeLab'", TextView.class);
    target.descLab = Utils.findRequiredViewAsType(source, R.id.descLab, "field 'descLab'", TextView.class);
    viewClicked = Utils.findRequiredView(source, R.id.backIcon, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores repeat taps that arrive too quickly, so a double tap on
    // the back icon calls onViewClicked only once.
    viewClicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ParCourseInfoVCActivity target = this.target;
    // A null target means unbind already ran; this is what makes a second call throw.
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

    viewClicked.setOnClickListener(null);
    viewClicked = null;
  }
}

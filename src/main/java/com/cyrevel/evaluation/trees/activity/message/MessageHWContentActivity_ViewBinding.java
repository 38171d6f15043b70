/*
 * Connects MessageHWContentActivity's view fields to the views found under a root view, and routes
 * clicks on iv_back to onViewClicked. Each required lookup fails with an exception naming the
 * field if the view is missing or of the wrong type. unbind reverses the work by clearing the
 * fields and the click listener, and it may run only once.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class MessageHWContentActivity_ViewBinding implements Unbinder {
  private MessageHWContentActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view7f090215;

  public MessageHWContentActivity_ViewBinding(MessageHWContentActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageHWContentActivity_ViewBinding(final MessageHWContentActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.titleLab = Utils.findRequiredViewAsType(source, R.id.titleLab, "field 'titleLab'", TextView.class);
    target.timeLab = Utils.findRequiredViewAsType(source, R.id.timeLab, "field 'timeLab'", TextView.class);
    target.descLab = Utils.findRequiredViewAsType(source, R.id.descLab, "field 'descLab'", TextView.class);
    target.weekLab = Utils.findRequiredViewAsType(source, R.id.weekLab, "field 'weekLab'", TextView.class);
    target.recyclerViewAttach = Utils.findRequiredViewAsType(source, R.id.recyclerViewAttach, "field 'recyclerViewAttach'", RecyclerView.class);
    target.recyclerViewClass = Utils.findRequiredViewAsType(source, R.id.recyclerViewClass, "field 'recyclerViewClass'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tagBtn1 = Utils.findRequiredViewAsType(source, R.id.tagBtn1, "field 'tagBtn1'", TextView.class);
    target.tagBtn2 = Utils.findRequiredViewAsType(source, R.id.tagBtn2, "field 'tagBtn2'", TextView.class);
    target.tagBtn3 = Utils.findRequiredViewAsType(source, R.id.tagBtn3, "field 'tagBtn3'", TextView.class);
    target.spLab1 = Utils.findRequiredView(source, R.id.spLab1, "field 'spLab1'");
    target.spLab2 = Utils.findRequiredView(source, R.id.spLab2, "field 'spLab2'");
    target.spLab3 = Utils.findRequiredView(source, R.id.spLab3, "field 'spLab3'");
    // This id comes from com.lornevik.play.R, so the layout must include a view with that
    // library's id.
    target.action_bar_title = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.navViewBg = Utils.findRequiredViewAsType(source, R.id.navViewBg, "field 'navViewBg'", RelativeLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090215 = view;
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled, so finish is not triggered twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.infoBtn = Utils.findRequiredViewAsType(source, R.id.infoBtn, "field 'infoBtn'", TextView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.moreBtn, "field 'moreBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageHWContentActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.contentView = null;
    target.titleLab = null;
    target.timeLab = null;
    target.descLab = null;
    target.weekLab = null;
    target.recyclerViewAttach = null;
    target.recyclerViewClass = null;
    target.recyclerView = null;
    target.tagBtn1 = null;
    target.tagBtn2 = null;
    target.tagBtn3 = null;
    target.spLab1 = null;
    target.spLab2 = null;
    target.spLab3 = null;
    target.action_bar_title = null;
    target.navViewBg = null;
    target.view_line = null;
    target.iv_back = null;
    target.infoBtn = null;
    target.moreBtn = null;

    // Removing the listener means the back view no longer holds a reference to the activity
    // through the click handler.
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
  }
}

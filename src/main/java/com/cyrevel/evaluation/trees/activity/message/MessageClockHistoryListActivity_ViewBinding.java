/*
 * Connects the activity's annotated view fields to views looked up by id, and sends back-button
 * clicks to onViewClicked. unbind undoes all of it. The one-argument constructor uses the window's
 * decor view as the source, so it only works after the content view has been set.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class MessageClockHistoryListActivity_ViewBinding implements Unbinder {
  private MessageClockHistoryListActivity target;

  /**
   * Keeps the back-button view so that unbind can detach its click listener.
   */
  private View view2131296789;

  public MessageClockHistoryListActivity_ViewBinding(MessageClockHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageClockHistoryListActivity_ViewBinding(final MessageClockHistoryListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tagBtn1 = Utils.findRequiredViewAsType(source, R.id.tagBtn1, "field 'tagBtn1'", TextView.class);
    target.tagBtn2 = Utils.findRequiredViewAsType(source, R.id.tagBtn2, "field 'tagBtn2'", TextView.class);
    target.spLab1 = Utils.findRequiredView(source, R.id.spLab1, "field 'spLab1'");
    target.spLab2 = Utils.findRequiredView(source, R.id.spLab2, "field 'spLab2'");
    target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.navViewBg = Utils.findRequiredViewAsType(source, R.id.navViewBg, "field 'navViewBg'", RelativeLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296789 = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageClockHistoryListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tagBtn1 = null;
    target.tagBtn2 = null;
    target.spLab1 = null;
    target.spLab2 = null;
    target.action_bar_title = null;
    target.navViewBg = null;
    target.view_line = null;
    target.iv_back = null;

    // Removing the listener drops the view's reference to the activity through the anonymous click
    // handler.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}

/*
 * Connects MessageSelectUserActivity's @BindView fields and its @OnClick handler to views;
 * ButterKnife.bind(this) in the activity uses this class. The constructor looks up each id in the
 * given root and fails, quoting the field or method name, when a view is missing or has the wrong
 * type. unbind reverses every assignment.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class MessageSelectUserActivity_ViewBinding implements Unbinder {
  private MessageSelectUserActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f090215;

  public MessageSelectUserActivity_ViewBinding(MessageSelectUserActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageSelectUserActivity_ViewBinding(final MessageSelectUserActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.col, "method 'onViewClicked'");
    view7f090215 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageSelectUserActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBase = null;
    target.action_bar_title = null;
    target.tv_menu = null;

    view7f090215.setOnClickListener(null);
    view7f090215 = null;
  }
}

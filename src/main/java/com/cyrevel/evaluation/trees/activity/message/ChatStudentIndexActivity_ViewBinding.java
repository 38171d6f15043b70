/*
 * Binds ChatStudentIndexActivity's list and title views and a debounced back-click handler, and
 * undoes both in unbind. rcvBase and iv_back are resolved with the app's own R ids, and
 * action_bar_title with the imported R. The one-argument constructor searches the window's decor
 * view, so the content view must be set before binding.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class ChatStudentIndexActivity_ViewBinding implements Unbinder {
  private ChatStudentIndexActivity target;

  /**
   * The back view is kept so that unbind can remove its listener.
   */
  private View view2131296789;

  @UiThread
  public ChatStudentIndexActivity_ViewBinding(ChatStudentIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatStudentIndexActivity_ViewBinding(final ChatStudentIndexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.rcvBase, "field 'rcvBase'");
    target.rcvBase = Utils.castView(view, com.cyrevel.evaluation.trees.R.id.rcvBase, "field 'rcvBase'", RecyclerView.class);
    target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    // Clicking iv_back calls onViewClicked, which finishes the activity.
    view = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.iv_back, "method 'onViewClicked'");
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatStudentIndexActivity target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBase = null;
    target.action_bar_title = null;

    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}

/*
 * Butter Knife binding for the clock history activity. The constructor finds each bound id in the
 * source view, casts it to the field's type and assigns it to the target. It also routes
 * back-button clicks to onViewClicked through a debouncing listener. unbind nulls those fields and
 * detaches the listener; calling unbind a second time throws.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class MessageStudentClockHistoryListActivity_ViewBinding implements Unbinder {
  private MessageStudentClockHistoryListActivity target;

  private View backClickView;

  @UiThread
  public MessageStudentClockHistoryListActivity_ViewBinding(MessageStudentClockHistoryListActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageStudentClockHistoryListActivity_ViewBinding(final MessageStudentClockHistoryListActivity target,
      View source) {
    this.target = target;

    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'rcvSmart'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tagBtn1 = Utils.findRequiredViewAsType(source, R.id.tagBtn1, "field 'tagBtn1'", TextView.class);
    target.tagBtn2 = Utils.findRequiredViewAsType(source, R.id.tagBtn2, "field 'tagBtn2'", TextView.class);
    target.spLab1 = Utils.findRequiredView(source, R.id.spLab1, "field 'spLab1'");
    target.spLab2 = Utils.findRequiredView(source, R.id.spLab2, "field 'spLab2'");
    // action_bar_title resolves through com.lornevik.play.R. The other ids come from the app's
    // own R, matching the activity's @BindView ids.
    target.action_bar_title = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    View view;
    // The same view is both cast into iv_back and kept as backClickView, so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageStudentClockHistoryListActivity target = this.target;
    // target is cleared before the fields, so any later unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSmart = null;
    target.recyclerView = null;
    target.tagBtn1 = null;
    target.tagBtn2 = null;
    target.spLab1 = null;
    target.spLab2 = null;
    target.action_bar_title = null;
    target.view_line = null;
    target.iv_back = null;
    target.tv_menu = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}

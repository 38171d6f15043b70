/*
 * Binds the content activity's views and its back-button click from a root view into the
 * activity's fields, and undoes that on unbind. The constructor must run after the activity's
 * layout is set, because every lookup is required. unbind clears the activity fields and the back
 * view's listener, and may run only once per binding.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class StudentEvalContentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private StudentEvalContentActivity target;

  /**
   * Back view kept so unbind can detach the click listener set on it.
   */
  private View view2131296789;

  @UiThread
  public StudentEvalContentActivity_ViewBinding(StudentEvalContentActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentEvalContentActivity_ViewBinding(final StudentEvalContentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, rather than leaving the field null.
    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.rcv_smart, "field 'rcvSmart'", SmartRefreshLayout.class);
    // This id comes from the com.lornevik.play R class, not the app's own R.
    target.navtitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'navtitle'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.ivArrowTimeStart = Utils.findRequiredViewAsType(source, R.id.iv_arrow_time_start, "field 'ivArrowTimeStart'", ImageView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.ivArrowTimeEnd = Utils.findRequiredViewAsType(source, R.id.iv_arrow_time_end, "field 'ivArrowTimeEnd'", ImageView.class);
    target.linTimeSelectDuration = Utils.findRequiredViewAsType(source, R.id.lin_time_select_duration, "field 'linTimeSelectDuration'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.student_eva_content_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296789 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentEvalContentActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSmart = null;
    target.navtitle = null;
    target.tvTimeStart = null;
    target.ivArrowTimeStart = null;
    target.tvTimeEnd = null;
    target.ivArrowTimeEnd = null;
    target.linTimeSelectDuration = null;
    target.recyclerView = null;

    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}

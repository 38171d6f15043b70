/*
 * Connects a Stu_MessageLookHWActivity to its views through ButterKnife. The constructor looks up
 * the work list and the title text by id and stores them in the activity's fields. It also wires
 * the back button to onViewClicked through a debouncing listener. unbind reverses each of these
 * steps and may run only once.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class Stu_MessageLookHWActivity_ViewBinding implements Unbinder {
  private Stu_MessageLookHWActivity target;

  private View view2131296789;

  public Stu_MessageLookHWActivity_ViewBinding(Stu_MessageLookHWActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public Stu_MessageLookHWActivity_ViewBinding(final Stu_MessageLookHWActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerViewWork = Utils.findRequiredViewAsType(source, R.id.recyclerViewWork, "field 'recyclerViewWork'", RecyclerView.class);
    // The title id comes from the imported library's R class, while the other ids come from the
    // app's own R.
    target.action_bar_title = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onViewClicked'");
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Stu_MessageLookHWActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw here, instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewWork = null;
    target.action_bar_title = null;

    // The listener is detached before the reference is dropped, so the anonymous listener no
    // longer holds the activity.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}

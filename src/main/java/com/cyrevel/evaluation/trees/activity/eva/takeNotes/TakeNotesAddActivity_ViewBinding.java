/*
 * Fills TakeNotesAddActivity's recycler, submit and title fields from a root view and sends taps
 * on the close and back icons to its onViewClicked. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. unbind clears the target reference
 * first, then nulls the fields and removes both listeners.
 */
package com.cyrevel.evaluation.trees.activity.eva.takeNotes;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lornevik.play.R;

/**
 * Binds the annotated fields and clicks of TakeNotesAddActivity, and unbind clears them again.
 */
public class TakeNotesAddActivity_ViewBinding implements Unbinder {
  private TakeNotesAddActivity target;
  private View view0;
  private View view1;

  public TakeNotesAddActivity_ViewBinding(TakeNotesAddActivity target) {
    // Uses the decor view as the search root, so views added later under the window are found too.
    this(target, target.getWindow().getDecorView());
  }

  public TakeNotesAddActivity_ViewBinding(final TakeNotesAddActivity target, View source) {
    this.target = target;
    // recycler_view comes from the app's own R class, while the other ids come from the imported
    // R.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submitBtn'", TextView.class);
    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    // iv_close and iv_back both call onViewClicked with the tapped view, so the two can be told
    // apart by id.
    view0 = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second call finds
    // null and throws.
    TakeNotesAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.submitBtn = null;
    target.actionBarTitle = null;
    // The listeners captured the final target, so removing them keeps the views from holding the
    // activity.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
  }
}

/*
 * Connects ManageChildActivity's annotated view fields and its back-button handler to views in a
 * layout, and undoes that in unbind. The single-argument constructor uses the activity's window
 * decor view as the source. Both constructors look up each id and throw if a view is missing or
 * has the wrong type. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class ManageChildActivity_ViewBinding implements Unbinder {
  private ManageChildActivity target;

  private View view2131296789;

  public ManageChildActivity_ViewBinding(ManageChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageChildActivity_ViewBinding(final ManageChildActivity target, View source) {
    this.target = target;

    View view;
    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcvBase, "field 'rcvBase'", RecyclerView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'barTitle'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", TextView.class);
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_base_back, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener from the back view.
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
    ManageChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call to unbind fails at the null check above.
    this.target = null;

    target.rcvBase = null;
    target.barTitle = null;
    target.addBtn = null;
    target.tv_menu = null;

    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}

/*
 * Connects the views of a TermGrowupEditListActivity to its fields and sends clicks on its two
 * back controls to its onViewClicked, then undoes all of that in unbind. The one-argument
 * constructor searches the activity window's decor view, while the two-argument one accepts any
 * root view. Each lookup goes through Utils.findRequiredView or findRequiredViewAsType, which fail
 * when a view is missing or has the wrong type; the description strings name the field in that
 * error. unbind works once, and a second call throws.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class TermGrowupEditListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null value also marks the bindings as already released.
   */
  private TermGrowupEditListActivity target;

  /**
   * Kept so unbind can remove the click listener from the tv_back view.
   */
  private View view2131297435;

  /**
   * Kept so unbind can remove the click listener from the iv_back view.
   */
  private View view2131296789;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups fail.
   */
  public TermGrowupEditListActivity_ViewBinding(TermGrowupEditListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermGrowupEditListActivity_ViewBinding(final TermGrowupEditListActivity target, View source) {
    this.target = target;

    View view;
    // This ID comes from the com.lornevik.play R class, while the other IDs come from the app's
    // own R class.
    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, com.cyrevel.evaluation.trees.R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297435 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another
    // one, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, com.cyrevel.evaluation.trees.R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296789 = view;
    // Both back controls call the same onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.view_line = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.view_line, "field 'view_line'");
    target.tvMenu = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.yearLab = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.yearLab, "field 'yearLab'", TextView.class);
    target.myInfoStatusLab = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.myInfoStatusLab, "field 'myInfoStatusLab'", ImageView.class);
    target.lin_title = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.lin_title, "field 'lin_title'", RelativeLayout.class);
    target.rcvEvaList = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.recycler_view, "field 'rcvEvaList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TermGrowupEditListActivity target = this.target;
    // Stops a second unbind from running after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitle = null;
    target.tvBack = null;
    target.ivBack = null;
    target.view_line = null;
    target.tvMenu = null;
    target.yearLab = null;
    target.myInfoStatusLab = null;
    target.lin_title = null;
    target.rcvEvaList = null;

    // Removing the listeners drops the anonymous handlers' reference to the activity.
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}

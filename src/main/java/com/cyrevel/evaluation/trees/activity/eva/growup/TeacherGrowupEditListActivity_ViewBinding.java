/*
 * Connects the activity's view fields and back-button clicks to the inflated layout, and undoes
 * that wiring in unbind. The one-argument constructor looks the views up under the window's decor
 * view. Both back views forward their clicks to onViewClicked through debouncing listeners. Those
 * two click views are kept in fields so that unbind can detach their listeners.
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

public class TeacherGrowupEditListActivity_ViewBinding implements Unbinder {
  private TeacherGrowupEditListActivity target;

  private View view2131297435;

  private View view2131296789;

  public TeacherGrowupEditListActivity_ViewBinding(TeacherGrowupEditListActivity target) {
    // Looking views up under the decor view means setContentView must already have run, as it does
    // in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherGrowupEditListActivity_ViewBinding(final TeacherGrowupEditListActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout; the quoted text names the
    // field for that error message.
    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, com.cyrevel.evaluation.trees.R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297435 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_line = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.view_line, "field 'view_line'");
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.yearLab = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.yearLab, "field 'yearLab'", TextView.class);
    target.myInfoStatusLab = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.myInfoStatusLab, "field 'myInfoStatusLab'", ImageView.class);
    target.lin_title = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.lin_title, "field 'lin_title'", RelativeLayout.class);
    target.rcvEvaList = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.recycler_view, "field 'rcvEvaList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherGrowupEditListActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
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

    // Removing the listeners drops the anonymous click handlers, which hold a reference to the
    // activity.
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}

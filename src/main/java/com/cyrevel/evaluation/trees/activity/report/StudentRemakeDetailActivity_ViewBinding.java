/*
 * Binds the views of StudentRemakeDetailActivity's layout to the activity's fields, wires the back
 * image's click to onViewClicked, and undoes both in unbind. The constructor must run after the
 * activity's content view is set, because each required lookup expects its view to exist. unbind
 * clears the fields and detaches the click listener, and it may be called only once.
 */
package com.cyrevel.evaluation.trees.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyrevel.evaluation.trees.R;

/**
 * Holds the activity until unbind runs; a null value marks the bindings as already cleared.
 */
public class StudentRemakeDetailActivity_ViewBinding implements Unbinder {
  private StudentRemakeDetailActivity target;

  /**
   * Keeps the back image so unbind can remove the click listener that was set on it.
   */
  private View view2131296789;

  public StudentRemakeDetailActivity_ViewBinding(StudentRemakeDetailActivity target) {
    // Searches the whole window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public StudentRemakeDetailActivity_ViewBinding(final StudentRemakeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // The back image is looked up once and used both as a field and as the click source. The
    // debouncing listener filters rapid repeat taps before it calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    // This id is taken from another package's R class rather than from the app's own R.
    target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tabList = Utils.findRequiredViewAsType(source, R.id.tab_List, "field 'tabList'", TabLayout.class);
    target.studyViewpager = Utils.findRequiredViewAsType(source, R.id.study_viewpager, "field 'studyViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudentRemakeDetailActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivBack = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.actionBarTitle = null;
    target.viewLine = null;
    target.tabList = null;
    target.studyViewpager = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}

/*
 * Connects MineRemarkActivity's annotated fields and its back-button click to views in a layout,
 * and undoes that wiring in unbind. The one-argument constructor uses the activity window's decor
 * view as the root, so it must run after the content view is set. Every lookup is required: a
 * missing view or a view of the wrong type throws instead of leaving the field null.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyrevel.evaluation.trees.R;

public class MineRemarkActivity_ViewBinding implements Unbinder {
  private MineRemarkActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View view2131296789;

  @UiThread
  public MineRemarkActivity_ViewBinding(MineRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRemarkActivity_ViewBinding(final MineRemarkActivity target, View source) {
    this.target = target;

    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296789 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineRemarkActivity target = this.target;
    // Calling unbind a second time fails at once, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivBack = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.actionBarTitle = null;
    target.viewLine = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops its hold on the activity through target.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}

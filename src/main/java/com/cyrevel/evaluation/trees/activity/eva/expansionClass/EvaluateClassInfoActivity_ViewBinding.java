/*
 * Connects EvaluateClassInfoActivity to its layout. It assigns tabList and viewPager, fails if
 * either ID is missing or has the wrong type, and makes a tap on left_icon call onViewClicked
 * through a debouncing listener. unbind clears those references and may be called only once.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyrevel.evaluation.trees.R;

public class EvaluateClassInfoActivity_ViewBinding implements Unbinder {
  private EvaluateClassInfoActivity target;

  /**
   * Holds the left_icon view so that unbind can remove its click listener.
   */
  private View view2131296789;

  public EvaluateClassInfoActivity_ViewBinding(EvaluateClassInfoActivity target) {
    // Searches the window's decor view, so IDs anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateClassInfoActivity_ViewBinding(final EvaluateClassInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabList = Utils.findRequiredViewAsType(source, R.id.tab_List, "field 'tabList'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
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
    EvaluateClassInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabList = null;
    target.viewPager = null;

    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}

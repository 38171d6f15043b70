/*
 * Wires CourseInfoActivity's tab bar, pager, and the menu icon and text into its fields, and binds
 * a debounced click on the back image to onViewClicked. The back image is held in view0 only so
 * that unbind can remove that listener after nulling the four fields and the target.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyrevel.evaluation.trees.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the annotated fields and clicks of CourseInfoActivity, and unbind clears them again.
 */
public class CourseInfoActivity_ViewBinding implements Unbinder {
  private CourseInfoActivity target;
  private View view0;

  public CourseInfoActivity_ViewBinding(CourseInfoActivity target) {
    // Uses the window's decor view, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CourseInfoActivity_ViewBinding(final CourseInfoActivity target, View source) {
    this.target = target;
    // Throws with the quoted field name if the id is absent or the view is not the expected
    // TabLayout, ViewPager, ImageView or TextView.
    target.tabList = Utils.findRequiredViewAsType(source, R.id.tab_List, "field 'tabList'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    // The back image is bound for its click only and is never stored on the activity.
    view0 = Utils.findRequiredView(source, R.id.backImage, "method 'onViewClicked'");
    // Debouncing means a second tap that comes before the main thread re-enables clicks does not
    // call onViewClicked again.
    view0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CourseInfoActivity target = this.target;
    // A second unbind throws, since the target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabList = null;
    target.viewPager = null;
    target.ivMenu = null;
    target.tvMenu = null;
    // Removing the listener stops the back image from referencing the activity once it is unbound.
    view0.setOnClickListener(null);
    view0 = null;
  }
}

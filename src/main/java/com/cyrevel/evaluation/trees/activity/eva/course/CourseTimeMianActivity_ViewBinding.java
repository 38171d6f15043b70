/*
 * Binds the bottom navigation view, the ViewPager2 and the menu image of CourseTimeMianActivity to
 * its fields, and makes the back image call its no-argument onViewClicked. Lookups start from the
 * decor view unless a source view is given, and each must succeed or the constructor throws.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.view.View;
import android.widget.ImageView;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyrevel.evaluation.trees.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds the annotated fields and clicks of CourseTimeMianActivity, and unbind clears them again.
 */
public class CourseTimeMianActivity_ViewBinding implements Unbinder {
  private CourseTimeMianActivity target;
  private View view0;

  public CourseTimeMianActivity_ViewBinding(CourseTimeMianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseTimeMianActivity_ViewBinding(final CourseTimeMianActivity target, View source) {
    this.target = target;
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    // Only the back view gets a listener, and the view itself is kept so unbind can detach it;
    // ivMenu gets no click handling here.
    view0 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CourseTimeMianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationBar = null;
    target.viewPager = null;
    target.ivMenu = null;
    // Removing the listener also drops the anonymous listener's captured reference to the
    // activity.
    view0.setOnClickListener(null);
    view0 = null;
  }
}

/*
 * Binds the menu image, bottom navigation view and ViewPager2 of ExpansionClassTimeMianActivity,
 * and routes clicks on the back_img view to its no-argument onViewClicked. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. unbind
 * releases the three fields and the click listener, and must be called only once.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.view.View;
import android.widget.ImageView;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyrevel.evaluation.trees.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds the annotated fields and clicks of ExpansionClassTimeMianActivity, and unbind clears them again.
 */
public class ExpansionClassTimeMianActivity_ViewBinding implements Unbinder {
  private ExpansionClassTimeMianActivity target;
  private View view0;

  public ExpansionClassTimeMianActivity_ViewBinding(ExpansionClassTimeMianActivity target) {
    // The decor view is the window's top view, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public ExpansionClassTimeMianActivity_ViewBinding(final ExpansionClassTimeMianActivity target, View source) {
    this.target = target;
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    // The back view is not stored in an activity field; view0 is the only reference, and unbind
    // uses it to remove the listener.
    view0 = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExpansionClassTimeMianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenu = null;
    target.bottomNavigationBar = null;
    target.viewPager = null;
    view0.setOnClickListener(null);
    view0 = null;
  }
}

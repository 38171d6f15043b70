/*
 * Binds the activity's bar and pager fields to views found by id and routes back-button taps,
 * through a debouncing listener, to onViewClicked. unbind clears the fields and the listener, and
 * it works only once per binding.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyrevel.evaluation.trees.R;

public class ExpansionStudentClassTimeUnitMianActivity_ViewBinding implements Unbinder {
  private ExpansionStudentClassTimeUnitMianActivity target;

  private View backView;

  @UiThread
  public ExpansionStudentClassTimeUnitMianActivity_ViewBinding(
      ExpansionStudentClassTimeUnitMianActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpansionStudentClassTimeUnitMianActivity_ViewBinding(
      final ExpansionStudentClassTimeUnitMianActivity target, View source) {
    this.target = target;

    // If the view is missing or of the wrong type, this throws, and the message names the field.
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    // The button is kept so that unbind can remove its listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpansionStudentClassTimeUnitMianActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationBar = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

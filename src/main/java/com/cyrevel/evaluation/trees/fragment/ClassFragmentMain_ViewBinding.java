/*
 * Puts a debounced click listener on each of six views found in source, and each listener calls
 * the target's onViewClicked with the tapped view. unbind reverses this wiring.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

/**
 * Routes clicks on the back icon, the edit icon and the teacher and student sections of
 * ClassFragmentMain's layout to its onViewClicked.
 */
public class ClassFragmentMain_ViewBinding implements Unbinder {
  private ClassFragmentMain target;

  private static final int[] CLICK_IDS = {R.id.iv_back, R.id.modify_img, R.id.view_teacher,
          R.id.view_student, R.id.choice_teacher, R.id.choice_student};

  /**
   * Kept parallel to CLICK_IDS, so unbind clears exactly the views that were wired.
   */
  private final View[] views = new View[CLICK_IDS.length];

  public ClassFragmentMain_ViewBinding(final ClassFragmentMain target, View source) {
    this.target = target;

    for (int i = 0; i < CLICK_IDS.length; i++) {
      // Throws if any id is missing from source, and the message names onViewClicked.
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      views[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second unbind throws; a successful one drops the target, the listeners and the view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    for (int i = 0; i < views.length; i++) {
      views[i].setOnClickListener(null);
      views[i] = null;
    }
  }
}

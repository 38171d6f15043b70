/*
 * Resolves the ViewPager2 and the BottomNavigationView of the parent home layout and assigns them
 * to the activity's fields in the constructor. unbind clears both fields and then the target, so
 * the same binding cannot be cleared twice.
 */
package com.cyrevel.evaluation.trees.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds the pager and the bottom bar of the parent home layout to ParentHomeActivity.
 */
public class ParentHomeActivity_ViewBinding implements Unbinder {
    private ParentHomeActivity target;

    @UiThread
    public ParentHomeActivity_ViewBinding(ParentHomeActivity target) {
        // Binds against the whole window, so the binding has to be created after the content view
        // is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParentHomeActivity_ViewBinding(ParentHomeActivity target, View source) {
        this.target = target;
        // Each lookup throws with the quoted field name if the id is absent or of the wrong type,
        // so a layout change shows up at bind time rather than as a later null.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        // Once the target is null the bindings are gone, and a second unbind throws instead of
        // silently doing nothing.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.viewPager = null;
        this.target.bottomNavigationBar = null;
        this.target = null;
    }
}

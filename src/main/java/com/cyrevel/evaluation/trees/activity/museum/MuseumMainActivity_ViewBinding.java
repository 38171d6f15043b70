/*
 * Connects MuseumMainActivity's viewPager and bottomNavigationBar fields to views in its layout
 * and clears them again. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. unbind may run only once: it nulls both fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds the page view and the bottom bar of the museum's main screen to MuseumMainActivity.
 */
public class MuseumMainActivity_ViewBinding implements Unbinder {
    private MuseumMainActivity target;

    @UiThread
    public MuseumMainActivity_ViewBinding(MuseumMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MuseumMainActivity_ViewBinding(MuseumMainActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change fails here at bind time.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.viewPager = null;
        this.target.bottomNavigationBar = null;
        this.target = null;
    }
}

/*
 * Binds the main activity's pager and navigation bar fields and attaches the back button's click
 * handler, then undoes both in unbind. The single-argument constructor searches the activity's
 * decor view. A click goes through a debouncing listener to onViewClicked, which finishes the
 * activity.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyrevel.evaluation.trees.R;

public class ExpansionStudentClassTimeMianActivity_ViewBinding implements Unbinder {
    private ExpansionStudentClassTimeMianActivity target;

    private View view7f090215;

    @UiThread
    public ExpansionStudentClassTimeMianActivity_ViewBinding(ExpansionStudentClassTimeMianActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpansionStudentClassTimeMianActivity_ViewBinding(final ExpansionStudentClassTimeMianActivity target, View source) {
        this.target = target;

        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        // The back view is kept in a field so unbind can remove its listener later.
        view7f090215 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090215.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ExpansionStudentClassTimeMianActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bottomNavigationBar = null;
        target.viewPager = null;

        view7f090215.setOnClickListener(null);
        view7f090215 = null;
    }
}

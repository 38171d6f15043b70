/*
 * Binds QualityReportActivity's tab layout and pager fields, found under the decor view or under a
 * given root, and attaches a debounced click listener on iv_back that calls onViewClicked. unbind
 * clears those fields and the listener, and throws if the bindings were already cleared.
 */
package com.cyrevel.evaluation.trees.activity.remark.quality;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyrevel.evaluation.trees.R;

public class QualityReportActivity_ViewBinding implements Unbinder {
    private QualityReportActivity target;

    private View view7f090215;

    public QualityReportActivity_ViewBinding(QualityReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QualityReportActivity_ViewBinding(final QualityReportActivity target, View source) {
        this.target = target;

        View view;
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tab_List, "field 'tabList'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // iv_back has no field in the activity. The view is kept here only so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QualityReportActivity target = this.target;
        // target is cleared before anything else, so a repeated unbind call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabList = null;
        target.viewPager = null;

        view7f090215.setOnClickListener(null);
        view7f090215 = null;
    }
}

/*
 * Binds StudyRemarkActivity's annotated view fields to views found under a root view, and sends
 * taps on iv_back to onViewClicked. unbind undoes all of this. The one-argument constructor uses
 * the window's decor view as the root. Every lookup is required, and the text passed with it names
 * the field for the error reported when that view is absent.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyrevel.evaluation.trees.R;

public class StudyRemarkActivity_ViewBinding implements Unbinder {
    private StudyRemarkActivity target;

    /**
     * Keeps the iv_back view so that unbind can detach its click listener.
     */
    private View view7f090215;

    public StudyRemarkActivity_ViewBinding(StudyRemarkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudyRemarkActivity_ViewBinding(final StudyRemarkActivity target, View source) {
        this.target = target;

        View view;
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        // iv_back is looked up once and serves both the ivBack field and the click handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090215 = view;
        // DebouncingOnClickListener filters out repeated taps that arrive together, so finish is
        // not triggered several times by one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        // The title id comes from the com.lornevik.play library's R class, not from the app's own
        // R.
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tab_List, "field 'tabList'", TabLayout.class);
        target.studyViewpager = Utils.findRequiredViewAsType(source, R.id.study_viewpager, "field 'studyViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StudyRemarkActivity target = this.target;
        // target is cleared before the fields are, so a second unbind call throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.ivBack = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.actionBarTitle = null;
        target.viewLine = null;
        target.tabList = null;
        target.studyViewpager = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f090215.setOnClickListener(null);
        view7f090215 = null;
    }
}

/*
 * Connects ClassReportDetailActivity's annotated fields to views in its layout at construction,
 * and clears them again in unbind. The one-argument constructor searches the window's decor view;
 * the two-argument one searches any given root. The constructor must run after the layout is set,
 * because each lookup throws when its view is missing. unbind may run only once per binding.
 */
package com.cyrevel.evaluation.trees.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

/**
 * Binds the views of ClassReportDetailActivity; only iv_back gets a listener, which calls onViewClicked().
 */
public class ClassReportDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind call sees null and throws.
     */
    private ClassReportDetailActivity target;

    /**
     * Kept so unbind can detach the click listener, which holds a reference to the activity.
     */
    private View viewIvBack;

    public ClassReportDetailActivity_ViewBinding(ClassReportDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClassReportDetailActivity_ViewBinding(final ClassReportDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has another type.
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
        target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.tv_back, "field 'tvBack'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        // The view is looked up once and then cast, so the field and the click listener share the
        // same instance.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener ignores clicks that arrive right after an accepted one, so a
        // quick double tap on the back icon calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.viewLine = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.view_line, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        ClassReportDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any repeated unbind fails at the check above instead of touching
        // the fields again.
        this.target = null;

        target.rcvBase = null;
        target.actionBarTitle = null;
        target.tvBack = null;
        target.ivMenu = null;
        target.tvMenu = null;
        target.ivBack = null;
        target.viewLine = null;

        // Removing the listener drops its reference to the activity, so the view can no longer
        // keep a finished activity alive.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}

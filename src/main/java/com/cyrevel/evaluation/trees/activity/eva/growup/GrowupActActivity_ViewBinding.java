/*
 * Binds GrowupActActivity's list, submit button text and action-bar title. The list id comes from
 * the app's own R class and the other ids from a second R class in another package. Clicks on both
 * the tv_back and close views go to onViewClicked with the clicked view. Both constructors are
 * marked for the UI thread. unbind clears the fields, then the target, then both listeners.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of GrowupActActivity's layout to its fields and hooks the back views to onViewClicked.
 */
public class GrowupActActivity_ViewBinding implements Unbinder {
    private GrowupActActivity target;
    private View view0;
    private View view1;

    @UiThread
    public GrowupActActivity_ViewBinding(GrowupActActivity target) {
        // Searching from the decor view requires the content view to be set already; otherwise the
        // first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GrowupActActivity_ViewBinding(final GrowupActActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.submit_btn, "field 'submitBtn'", TextView.class);
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        view0 = Utils.findRequiredView(source, com.lornevik.play.R.id.tv_back, "method 'onViewClicked'");
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both views share one handler, which receives the clicked view so it can tell tv_back and
        // close apart.
        view1 = Utils.findRequiredView(source, com.lornevik.play.R.id.close, "method 'onViewClicked'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The fields below are cleared through target itself, so this check must come first. It
        // turns a repeated unbind into an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.recyclerView = null;
        target.submitBtn = null;
        target.actionBarTitle = null;
        target = null;
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
    }
}

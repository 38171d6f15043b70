/*
 * Binds TeacherClassIndexActivity's action-bar title, list, back and menu images, and back and
 * menu texts. Taps on the back text and the back image go to onViewClicked with the tapped view.
 * The title id comes from the second R class and the rest from the app's R. Constructors are
 * marked for the UI thread. unbind must be called once, after which the activity holds none of
 * these views.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of TeacherClassIndexActivity's layout to its fields and hooks the back views to onViewClicked.
 */
public class TeacherClassIndexActivity_ViewBinding implements Unbinder {
    private TeacherClassIndexActivity target;
    private View view0;
    private View view1;

    @UiThread
    public TeacherClassIndexActivity_ViewBinding(TeacherClassIndexActivity target) {
        // Searching from the decor view requires the content view to be set; otherwise a required
        // lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherClassIndexActivity_ViewBinding(final TeacherClassIndexActivity target, View source) {
        this.target = target;
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.tv_menu, "field 'tvMenu'", TextView.class);
        // view0 repeats the tv_back lookup used for tvBack, so both refer to the view found by
        // that id; view1 likewise matches ivBack.
        view0 = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.tv_back, "method 'onViewClicked'");
        // Debouncing drops extra taps until the main-thread re-enable posted by the first tap has
        // run.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.iv_back, "method 'onViewClicked'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.actionBarTitle = null;
        target.recyclerView = null;
        target.ivBack = null;
        target.ivMenu = null;
        target.tvBack = null;
        target.tvMenu = null;
        // Nulled after the six fields so the check above fails on any later call; view0 and view1
        // are handled next without target.
        target = null;
        view0.setOnClickListener(null);
        view0 = null;
        // The menu image and text get no listener here, so only the two back views need detaching.
        view1.setOnClickListener(null);
        view1 = null;
    }
}

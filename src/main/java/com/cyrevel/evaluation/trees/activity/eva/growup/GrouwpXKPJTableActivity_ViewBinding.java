/*
 * Connects the activity's view fields and click handlers to views found under a layout root, and
 * clears them again. The one-argument constructor uses the window's decor view as that root. The
 * two-argument constructor looks up each required view, stores it on the target, and attaches
 * listeners for tv_back and close that call onViewClicked. unbind reverses this and can succeed
 * only once.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class GrouwpXKPJTableActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check on it is what makes a second unbind throw.
     */
    private GrouwpXKPJTableActivity target;

    public GrouwpXKPJTableActivity_ViewBinding(GrouwpXKPJTableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GrouwpXKPJTableActivity_ViewBinding(final GrouwpXKPJTableActivity target, View source) {
        this.target = target;

        // action_bar_title comes from the imported com.lornevik.play R. The other ids use the
        // app's R, matching the activity's @BindView ids.
        target.actionBarTitle= Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        target.tabView = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.tabView, "field 'tabView'", LinearLayout.class);
        target.tab1Btn = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.tab1Btn, "field 'tab1Btn'", TextView.class);
        target.tab2Btn = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.tab2Btn, "field 'tab2Btn'", TextView.class);
        target.xkpjFrame = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.xkpjFrame, "field 'xkpjFrame'", FrameLayout.class);
        target.actFrame = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.actFrame, "field 'actFrame'", FrameLayout.class);
        // Kept in a field so unbind can detach the listener afterwards.
        tvBackView = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.tv_back, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap calls onViewClicked
        // only once.
        tvBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        closeView = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.close, "method 'onViewClicked'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    private View tvBackView;
    private View closeView;

    @Override
    public void unbind() {
        GrouwpXKPJTableActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target marks this binding as spent, so any later unbind call throws
        // IllegalStateException.
        this.target = null;

        target.actionBarTitle = null;
        target.tabView = null;
        target.tab1Btn = null;
        target.tab2Btn = null;
        target.xkpjFrame = null;
        target.actFrame = null;

        // The listeners capture the activity, so they are removed before the view references are
        // dropped.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}

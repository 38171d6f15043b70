/*
 * Wires HealthStudentContentActivity's view fields: the constructor finds each required view in
 * the source tree, stores it on the activity and routes back-icon clicks to onViewClicked, while
 * unbind clears those fields and the click listener.
 */
package com.cyrevel.evaluation.trees.activity.health;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class HealthStudentContentActivity_ViewBinding implements Unbinder {
    private HealthStudentContentActivity target;

    private View ivBackView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public HealthStudentContentActivity_ViewBinding(HealthStudentContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HealthStudentContentActivity_ViewBinding(final HealthStudentContentActivity target, View source) {
        this.target = target;

        target.mActionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mActionBarTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, so a rapid double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.frameLayout = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.student_health_frame, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        HealthStudentContentActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActionBarTitle = null;
        target.ivBack = null;
        target.frameLayout = null;

        // ivBackView is kept only so its listener can be removed here, which releases the
        // listener's captured reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

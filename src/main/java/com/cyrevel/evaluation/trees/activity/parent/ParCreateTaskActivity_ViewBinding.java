/*
 * Connects ParCreateTaskActivity's annotated fields to views in its layout and wires the back
 * button to onViewClicked through a debouncing listener. The one-argument constructor searches
 * under the activity window's decor view. Each lookup is required and fails if the id is missing
 * or the view has a different type. unbind may run only once: it nulls every bound field and
 * removes the click listener, and a second call throws IllegalStateException.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class ParCreateTaskActivity_ViewBinding implements Unbinder {
    private ParCreateTaskActivity target;

    /**
     * Keeps the back button so unbind can detach its listener.
     */
    private View view7f090215;

    @UiThread
    public ParCreateTaskActivity_ViewBinding(ParCreateTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParCreateTaskActivity_ViewBinding(final ParCreateTaskActivity target, View source) {
        this.target = target;

        target.titleBgView = Utils.findRequiredViewAsType(source, R.id.titleBgView, "field 'titleBgView'", RelativeLayout.class);
        target.typeBgView = Utils.findRequiredViewAsType(source, R.id.typeBgView, "field 'typeBgView'", RelativeLayout.class);
        target.objectBgView = Utils.findRequiredViewAsType(source, R.id.objectBgView, "field 'objectBgView'", RelativeLayout.class);
        target.startBgView = Utils.findRequiredViewAsType(source, R.id.startBgView, "field 'startBgView'", RelativeLayout.class);
        target.endBgView = Utils.findRequiredViewAsType(source, R.id.endBgView, "field 'endBgView'", RelativeLayout.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
        target.typeLab = Utils.findRequiredViewAsType(source, R.id.typeLab, "field 'typeLab'", TextView.class);
        target.objectLab = Utils.findRequiredViewAsType(source, R.id.objectLab, "field 'objectLab'", TextView.class);
        target.startTimeLab = Utils.findRequiredViewAsType(source, R.id.startTimeLab, "field 'startTimeLab'", TextView.class);
        target.endTimeLab = Utils.findRequiredViewAsType(source, R.id.endTimeLab, "field 'endTimeLab'", TextView.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", TextView.class);
        // The title bar id comes from a different R class than the other views.
        target.barTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'barTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.backBtnLab, "method 'onViewClicked'");
        view7f090215 = view;
        // DebouncingOnClickListener ignores rapid repeated taps before it calls the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ParCreateTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later call finds null and throws.
        this.target = null;

        target.titleBgView = null;
        target.typeBgView = null;
        target.objectBgView = null;
        target.startBgView = null;
        target.endBgView = null;
        target.submitBtn = null;
        target.typeLab = null;
        target.objectLab = null;
        target.startTimeLab = null;
        target.endTimeLab = null;
        target.et_title = null;
        target.barTitle = null;
        // Removing the listener drops the anonymous listener's reference to the activity.
        view7f090215.setOnClickListener(null);
        view7f090215 = null;
    }
}

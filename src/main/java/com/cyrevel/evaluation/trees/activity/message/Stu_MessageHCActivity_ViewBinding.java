/*
 * Looks up four views of a Stu_MessageHCActivity from a root view, stores them in the activity's
 * fields, and sets a tap on the back area of the action bar to call the activity's onViewClicked.
 * unbind reverses each of these steps. The one-argument constructor uses the window's decor view
 * as the root, so the activity's layout must already be set when it runs. A required view that is
 * missing or of the wrong type makes the lookup throw, so binding fails at once rather than
 * leaving a null field.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class Stu_MessageHCActivity_ViewBinding implements Unbinder {
    private Stu_MessageHCActivity target;

    /**
     * Holds the back view so unbind can remove the click listener set on it.
     */
    private View view7f090215;

    public Stu_MessageHCActivity_ViewBinding(Stu_MessageHCActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Stu_MessageHCActivity_ViewBinding(final Stu_MessageHCActivity target, View source) {
        this.target = target;

        View view;
        // sendView is resolved through the com.cyrevel.evaluation.trees R class, while the other
        // ids come from com.lornevik.play.R.
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
        target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
        target.sendView = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.sendView, "field 'sendView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.action_bar_back_ll, "method 'onViewClicked'");
        view7f090215 = view;
        // ButterKnife's debouncing listener, so a quick double tap on back reaches onViewClicked
        // once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        Stu_MessageHCActivity target = this.target;
        // A second unbind call throws instead of clearing the fields again; target is nulled
        // before the fields so the check works.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvBase = null;
        target.action_bar_title = null;
        target.submitBtn = null;
        target.sendView = null;

        // Removing the listener drops the anonymous listener, which captures the activity, from
        // the view before the reference is released.
        view7f090215.setOnClickListener(null);
        view7f090215 = null;
    }
}

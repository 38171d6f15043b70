/*
 * Connects ParAddChildActivity's four text views to its fields and the action-bar back view to
 * onViewClicked, and reverses both in unbind. Every lookup is required, so the layout must contain
 * all five ids or construction throws. The back view is kept so unbind can detach its listener;
 * after unbind the activity's fields are null, and a second unbind throws.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class ParAddChildActivity_ViewBinding implements Unbinder {
    private ParAddChildActivity target;

    private View view2131296789;

    @UiThread
    public ParAddChildActivity_ViewBinding(ParAddChildActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParAddChildActivity_ViewBinding(final ParAddChildActivity target, View source) {
        this.target = target;

        View view;
        // These fields are set before onCreate attaches its own click listeners to submitBtn and
        // selectBtn, which is why bind is called first there.
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
        target.selectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'selectBtn'", TextView.class);
        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", TextView.class);
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onViewClicked'");
        view2131296789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ParAddChildActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.submitBtn = null;
        target.selectBtn = null;
        target.et_account = null;
        target.et_pwd = null;

        // Detaching the listener releases the inner class that holds the activity.
        view2131296789.setOnClickListener(null);
        view2131296789 = null;
    }
}

/*
 * Connects the back_layout view of SelectTeacherClassActivity to the activity's onViewClicked
 * through a debounced click listener. unbind removes that listener and drops both references.
 */
package com.cyrevel.evaluation.trees.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public final class SelectTeacherClassActivity_ViewBinding implements Unbinder {
    private SelectTeacherClassActivity target;
    private View view7f090215;

    public SelectTeacherClassActivity_ViewBinding(SelectTeacherClassActivity target) {
        // Looks views up in the window's decor view, so the activity's content view must already
        // be set, or findRequiredView fails for back_layout.
        this(target, target.getWindow().getDecorView());
    }

    public SelectTeacherClassActivity_ViewBinding(final SelectTeacherClassActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
        this.view7f090215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            // target is cleared on the first unbind, so a second call throws instead of touching
            // the cleared view.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.view7f090215.setOnClickListener(null);
        this.view7f090215 = null;
    }
}

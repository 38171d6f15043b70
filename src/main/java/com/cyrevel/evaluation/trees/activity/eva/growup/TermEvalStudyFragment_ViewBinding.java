/*
 * Fills TermEvalStudyFragment's recycler and submit fields from the root view passed in and wires
 * no clicks. Only the two-argument form exists, so the caller supplies the inflated view to
 * search. unbind nulls both fields and throws if run twice.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of TermEvalStudyFragment's layout to its fields.
 */
public class TermEvalStudyFragment_ViewBinding implements Unbinder {
    private TermEvalStudyFragment target;

    @UiThread
    public TermEvalStudyFragment_ViewBinding(final TermEvalStudyFragment target, View source) {
        this.target = target;
        // Both ids must be under source, or the lookup throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.submit_btn, "field 'submitBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.recyclerView = null;
        target.submitBtn = null;
        target = null;
    }
}

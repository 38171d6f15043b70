/*
 * Assigns the RecyclerView with id recycler_view, found under the given fragment view, to
 * GrowupActiveListFragment's field, and clears it in unbind. Only the two-argument constructor
 * exists, so the caller must supply the inflated view.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of GrowupActiveListFragment's layout to its fields.
 */
public class GrowupActiveListFragment_ViewBinding implements Unbinder {
    private GrowupActiveListFragment target;

    @UiThread
    public GrowupActiveListFragment_ViewBinding(final GrowupActiveListFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.recyclerView = null;
        target = null;
    }
}

/*
 * Binds HealthStudentContentFragment's list and two labels from its inflated view and clears them
 * again on unbind. Unlike the activity binding, it takes the source view explicitly and registers
 * no click listeners.
 */
package com.cyrevel.evaluation.trees.activity.health;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class HealthStudentContentFragment_ViewBinding implements Unbinder {
    private HealthStudentContentFragment target;

    public HealthStudentContentFragment_ViewBinding(HealthStudentContentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if the layout lacks the id or the
        // view has another type.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rcv_health, "field 'mRecyclerview'", RecyclerView.class);
        target.allScoreLab = Utils.findRequiredViewAsType(source, R.id.allscoreLab, "field 'allScoreLab'", TextView.class);
        target.allEvalLab = Utils.findRequiredViewAsType(source, R.id.allEvalLab, "field 'allEvalLab'", TextView.class);
    }

    @Override
    public void unbind() {
        HealthStudentContentFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.allScoreLab = null;
        target.allEvalLab = null;
    }
}

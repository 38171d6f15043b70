/*
 * Finds the student index list and the "all" button in the fragment's view, stores them on the
 * fragment, and forwards debounced taps on the button to onViewClicked. There is no one-argument
 * constructor here. The caller passes the fragment's inflated root view, which must contain both
 * ids.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

/**
 * Binds the list and the "all" button of the student's evaluation index, and the button's click
 * to onViewClicked.
 */
public class StudentEvalIndexFragment_ViewBinding implements Unbinder {
    private StudentEvalIndexFragment target;
    /**
     * Kept so that unbind can detach the click listener, which captures the fragment.
     */
    private View viewAll;

    @UiThread
    public StudentEvalIndexFragment_ViewBinding(final StudentEvalIndexFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.student_index_eva_list, "field 'recyclerView'", RecyclerView.class);
        // The same view is both the allbtn field and the click source, so it is looked up once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.action_all_btn, "field 'allbtn' and method 'onViewClicked'");
        target.allbtn = Utils.castView(view, R.id.action_all_btn, "field 'allbtn'", TextView.class);
        viewAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Throws when the binding is already cleared.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.recyclerView = null;
        this.target.allbtn = null;
        this.target = null;
        // Detaching the listener after the fields are nulled still works, because viewAll holds
        // its own reference to the view.
        viewAll.setOnClickListener(null);
        viewAll = null;
    }
}

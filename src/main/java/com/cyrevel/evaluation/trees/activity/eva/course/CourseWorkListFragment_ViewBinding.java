/*
 * Connects the fragment's two annotated views to the inflated layout. The constructor looks each
 * one up by id and throws if it is missing or of the wrong type. unbind clears them and may run
 * only once.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class CourseWorkListFragment_ViewBinding implements Unbinder {
    private CourseWorkListFragment target;

    public CourseWorkListFragment_ViewBinding(CourseWorkListFragment target, View source) {
        this.target = target;

        target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.rcv_smart, "field 'rcvSmart'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CourseWorkListFragment target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvSmart = null;
        target.recyclerView = null;
    }
}

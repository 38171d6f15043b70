/*
 * A ButterKnife binding that assigns the fragment's refresh layout and list view from the inflated
 * view, and clears them again on unbind.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class CourseHomeWorkListFragment_ViewBinding implements Unbinder {
    private CourseHomeWorkListFragment target;

    /**
     * Each lookup is required, so a missing id or wrong view type fails here rather than later.
     */
    public CourseHomeWorkListFragment_ViewBinding(CourseHomeWorkListFragment target, View source) {
        this.target = target;

        target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.rcv_smart, "field 'rcvSmart'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CourseHomeWorkListFragment target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvSmart = null;
        target.recyclerView = null;
    }
}

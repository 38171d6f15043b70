/*
 * Binds StudentReportFragment's view fields to the views of its inflated layout and clears them
 * again. The constructor finds ten views by id in source and stores them on the fragment. The
 * fragment keeps the Unbinder from ButterKnife.bind and calls unbind in onDestroyView, after which
 * every bound field is null and a further unbind throws.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornevik.widget.baseview.ringChart.RingChartView;
import com.cyrevel.evaluation.trees.R;

public class StudentReportFragment_ViewBinding implements Unbinder {
    private StudentReportFragment target;

    /**
     * Any id missing from the layout, or bound to a view of another type, makes the lookup throw,
     * so the layout must contain all ten.
     */
    public StudentReportFragment_ViewBinding(StudentReportFragment target, View source) {
        this.target = target;

        target.ringChart = Utils.findRequiredViewAsType(source, R.id.ring_chart, "field 'ringChart'", RingChartView.class);
        // line1 is declared as a plain View, so it needs no type check.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.tvGoodScore = Utils.findRequiredViewAsType(source, R.id.tv_good_score, "field 'tvGoodScore'", TextView.class);
        target.tvBadScore = Utils.findRequiredViewAsType(source, R.id.tv_bad_score, "field 'tvBadScore'", TextView.class);
        target.evaName = Utils.findRequiredViewAsType(source, R.id.eva_name, "field 'evaName'", TextView.class);
        target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The cleared target reference marks the binding as released; a second call throws.
        StudentReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ringChart = null;
        target.line1 = null;
        target.tvGoodScore = null;
        target.tvBadScore = null;
        target.evaName = null;
        target.rel2 = null;
        target.recyclerView = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.relNoData = null;
    }
}

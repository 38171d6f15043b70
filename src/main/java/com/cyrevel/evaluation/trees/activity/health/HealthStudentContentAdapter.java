/*
 * Feeds an expandable list in which each group row is one HealthBean and its child rows are that
 * bean's HealthSubBean entries, with HealthStudentContentHolder used for both kinds. Group rows
 * show the health type and its evaluation text, coloured according to that text. Child rows show a
 * data type and a score. canExpandAll returns false to the base adapter.
 */
package com.cyrevel.evaluation.trees.activity.health;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.health.Bean.HealthBean;
import com.cyrevel.evaluation.trees.activity.health.Bean.HealthSubBean;

import brivatia.expandablerecyclerview.adapter.BaseRecyclerViewAdapter;
import brivatia.expandablerecyclerview.bean.RecyclerViewData;

import java.util.List;

public class HealthStudentContentAdapter extends BaseRecyclerViewAdapter<HealthBean, HealthSubBean, HealthStudentContentHolder> {

    private LayoutInflater mInflater;
    private Context ctx;
    private List<RecyclerViewData> datas;
    public HealthStudentContentAdapter(Context context, List<RecyclerViewData> datas) {
        super(context, datas);
        mInflater = LayoutInflater.from(context);
        this.ctx = context;
        this.datas=datas;
    }

    @Override
    public void onBindGroupHolder(HealthStudentContentHolder holder, int groupPos, int position, HealthBean groupData) {
        holder.health_1_title.setText(groupData.getHealthType());
        holder.health_1_status.setText(groupData.getEvaluate());
        // The colour depends only on the evaluation string: "优秀", "良好", "及格" and "正常" get #63BC01
        // and "未测试" gets #999999. Every other value falls to the default #D0021B, even though that
        // branch is written first.
        switch (groupData.getEvaluate()){
            default:
                holder.health_1_status.setTextColor(Color.parseColor("#D0021B"));
                break;
            case "优秀":
            case"良好":
            case"及格":
            case"正常":
                holder.health_1_status.setTextColor(Color.parseColor("#63BC01"));
                break;
            case "未测试":
                holder.health_1_status.setTextColor(Color.parseColor("#999999"));
                break;
        }
    }

    @Override
    public void onBindChildpHolder(HealthStudentContentHolder holder, int groupPos, int childPos, int position, HealthSubBean childData) {
        holder.health_2_title.setText(childData.getDataType());
        holder.health_2_content.setText(childData.getScore());
    }

    /**
     * Group and child rows inflate different layouts but share the holder class created in
     * createRealViewHolder.
     */
    @Override
    public View getGroupView(ViewGroup parent) {
        return mInflater.inflate(R.layout.item_student_health_1, parent, false);
    }

    @Override
    public View getChildView(ViewGroup parent) {
        return mInflater.inflate(R.layout.item_student_health_2, parent, false);
    }

    @Override
    public HealthStudentContentHolder createRealViewHolder(Context context, View view, int viewType) {
        return new HealthStudentContentHolder(context, view, viewType);
    }

    @Override
    public boolean canExpandAll() {
        return false;
    }
}

/*
 * One holder type serves both the group rows and the child rows of the expandable health list.
 */
package com.cyrevel.evaluation.trees.activity.health;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrevel.evaluation.trees.R;

import brivatia.expandablerecyclerview.holder.BaseViewHolder;

public class HealthStudentContentHolder extends BaseViewHolder {
    public TextView health_1_title;
    public TextView health_1_status;
    public ImageView health_1_sanjiao;
    public TextView health_2_title;
    public TextView health_2_content;


    /**
     * Looks up all five views on every row. Each row comes from only one of the two layouts, so
     * the fields for the other row kind stay null because findViewById returns null for an absent
     * id. The adapter therefore reads only group fields in group binds and only child fields in
     * child binds.
     */
    public HealthStudentContentHolder(Context ctx, View itemView, int viewType) {
        super(ctx, itemView, viewType);
        health_1_title = itemView.findViewById(R.id.health_1_title);
        health_1_status = itemView.findViewById(R.id.health_1_status);
        health_1_sanjiao = itemView.findViewById(R.id.health_1_sanjiao);
        health_2_title = itemView.findViewById(R.id.health_2_title);
        health_2_content = itemView.findViewById(R.id.health_2_content);
    }

    @Override
    public int getChildViewResId() {
        return R.id.iten_student_health_2;
    }

    @Override
    public int getGroupViewResId() {
        return R.id.iten_student_health_1;
    }
}

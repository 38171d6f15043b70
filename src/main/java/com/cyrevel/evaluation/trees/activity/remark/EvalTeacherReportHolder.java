/*
 * Row holder for a RecyclerView that finds its titleLab text view once, when the row is created,
 * so later binds can set the title without searching the row again.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

public class EvalTeacherReportHolder extends RecyclerView.ViewHolder {
    TextView titleLab;
    public EvalTeacherReportHolder(View itemView) {
        super(itemView);
        titleLab = itemView.findViewById(R.id.titleLab);
    }
}

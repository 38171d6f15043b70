/*
 * Holds the title, subject, teacher and icon views of one remark row, each found once by id when
 * the row is created and filled by the adapter on every bind.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

public class StudentEvalIndexHolder extends RecyclerView.ViewHolder {
    TextView evalTitle;
    TextView evalDis;
    TextView teacherName;
    ImageView evalIcon;

    public StudentEvalIndexHolder(@NonNull View itemView) {
        super(itemView);
        evalIcon = (ImageView) itemView.findViewById(R.id.evalIcon);
        evalTitle = (TextView) itemView.findViewById(R.id.evalTitle);
        evalDis = (TextView) itemView.findViewById(R.id.evalDis);
        teacherName = (TextView) itemView.findViewById(R.id.teacherName);
    }
}

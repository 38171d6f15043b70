/*
 * Holds the icon, title and time views of one remark row, each found once by id when the row is
 * inflated, so the adapter can fill them on every bind without repeated lookups.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

public class StudentEvalContentHolder extends RecyclerView.ViewHolder {
    TextView evalTimeLab;
    ImageView evalIconImage;
    TextView evalTitleLab;
    public StudentEvalContentHolder(@NonNull View itemView) {
        super(itemView);
        evalIconImage = (ImageView) itemView.findViewById(R.id.evalIconImage);
        evalTitleLab = (TextView) itemView.findViewById(R.id.evalTitleLab);
        evalTimeLab = (TextView) itemView.findViewById(R.id.evalTimeLab);
    }
}

/*
 * Holds the title, total score, good-score and bad-score views of the header row, each found once
 * by id at creation and written by the adapter on every bind.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

public class StudentEvalContentTopHolder extends RecyclerView.ViewHolder {
    TextView evalTitleLab;
    TextView evalScoreLab;
    TextView goodLab;
    TextView badLab;

    public StudentEvalContentTopHolder(@NonNull View itemView) {
        super(itemView);
        evalTitleLab = (TextView) itemView.findViewById(R.id.evalTitleLab);
        evalScoreLab = (TextView) itemView.findViewById(R.id.evalScoreLab);
        goodLab = (TextView) itemView.findViewById(R.id.goodLab);
        badLab = (TextView) itemView.findViewById(R.id.badLab);

    }
}

/*
 * Holds the avatar, name, rate and score views of the header row. The adapter can then fill them
 * on every bind without searching the item view again.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

/**
 * Header holder of the weekly overview: the user's avatar and name, good rate and score. Views
 * are found by id once, when the holder is created.
 */
public class StudentEvalIndexTopHolder extends RecyclerView.ViewHolder {
    ImageView userIcon;
    TextView userName;
    TextView userRate;
    TextView userScore;

    public StudentEvalIndexTopHolder(@NonNull View itemView) {
        super(itemView);
        // A missing id leaves the field null, while an id that points to another view type makes
        // the cast throw ClassCastException.
        userIcon = (ImageView) itemView.findViewById(R.id.userIcon);
        userName = (TextView) itemView.findViewById(R.id.userName);
        userRate = (TextView) itemView.findViewById(R.id.userRate);
        userScore = (TextView) itemView.findViewById(R.id.userScore);
    }
}

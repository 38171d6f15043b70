/*
 * Caches the five views of a student list row so HealthStudentLisAdapter can fill them without
 * repeated lookups. The fields are package-private, so the adapter in this package reads them
 * directly.
 */
package com.cyrevel.evaluation.trees.activity.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

public class HealthStudentLisHolder extends RecyclerView.ViewHolder{
    ImageView userLogo;
    TextView userName;
    TextView className;
    TextView healthScore;
    TextView healthType;
    public HealthStudentLisHolder(@NonNull View itemView) {
        super(itemView);
        userLogo = itemView.findViewById(R.id.user_logo);
        userName = itemView.findViewById(R.id.user_name);
        className = itemView.findViewById(R.id.class_name);
        healthScore = itemView.findViewById(R.id.health_score);
        healthType = itemView.findViewById(R.id.health_type);
    }
}

/*
 * Shows the course index layout and nothing more; it extends AppCompatActivity, not BaseActivity.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrevel.evaluation.trees.R;

public class ParCourseIndexActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_par_course_index);
    }


}

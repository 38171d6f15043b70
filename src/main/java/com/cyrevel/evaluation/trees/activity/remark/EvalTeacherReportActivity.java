package com.cyrevel.evaluation.trees.activity.remark;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.UserMenu;

/**
 * Hosts EvalTeacherReportFragment, the report of the teacher evaluations, under the title of the
 * entry that opened it, as HealthStudentContentActivity hosts its fragment.
 */
public class EvalTeacherReportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_student_content);
        UserMenu userMenu = getIntent().getParcelableExtra("user_menu");
        ((TextView) findViewById(R.id.action_bar_title)).setText(userMenu.getMenuName());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        getSupportFragmentManager().beginTransaction().add(R.id.student_health_frame, EvalTeacherReportFragment.newInstance()).commit();
    }
}

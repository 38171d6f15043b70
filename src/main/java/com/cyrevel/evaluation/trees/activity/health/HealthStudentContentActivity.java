/*
 * Shows one student's health details: it reads the student and year from the launching intent,
 * puts the student's name in the action bar, and hosts a HealthStudentContentFragment built from
 * those two values inside the frame layout. The back icon closes the screen.
 */
package com.cyrevel.evaluation.trees.activity.health;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserBean;

public class HealthStudentContentActivity extends AppCompatActivity {

    private UserBean student;
    private String year;
    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView mActionBarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.student_health_frame)
    FrameLayout frameLayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_student_content);
        ButterKnife.bind(this);
        // Extras are read before the title is set because student is assigned only here.
        getExtra();
        mActionBarTitle.setText(student.getUserName());
        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only on a fresh start; otherwise two copies would stack in the frame.
        if (savedInstanceState == null) {
            HealthStudentContentFragment fragment = HealthStudentContentFragment.newInstance(student, year);
            getSupportFragmentManager().beginTransaction().add(R.id.student_health_frame, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * 获取传值
     *
     */
    private void getExtra() {
        student = getIntent().getParcelableExtra("student");
        year = getIntent().getStringExtra("year");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows the signed-in student's own class. It builds a ClassBean from the class code and name in
 * the user's student info and hosts ClassFragmentMain for it in student_class_Frame, passing false
 * where ClassDetailActivity passes true. The title is fixed to "班级", and the back arrow finishes
 * the activity.
 */
package com.cyrevel.evaluation.trees.activity.classInfo;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.fragment.ClassFragmentMain;

public class StudentMainActivity extends BaseActivity{


    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView mActionBarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.student_class_Frame)
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_main);
        ButterKnife.bind(this);
        mActionBarTitle.setText("班级");
        // Runs only on first creation; after recreation the restored fragment is reused.
        if (savedInstanceState == null) {
            ClassBean classBean = new ClassBean();
            classBean.setClassCode(getUser_Bean().getStudentInfo().getClassCode());
            classBean.setClassName(getUser_Bean().getStudentInfo().getClassName());
            BaseFragment fragment = ClassFragmentMain.Companion.newInstance(classBean,false);
            // commitAllowingStateLoss still commits if the state has already been saved, where
            // commit would throw.
            getSupportFragmentManager().beginTransaction().add(R.id.student_class_Frame,fragment)
                    .commitAllowingStateLoss();
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

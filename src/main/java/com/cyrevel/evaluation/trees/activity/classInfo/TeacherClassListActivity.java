/*
 * Opens a screen inflated from activity_teacher_class_list, binds its back arrow and title, sets
 * the title to "班级" and finishes on a back-arrow click.
 */
package com.cyrevel.evaluation.trees.activity.classInfo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;

/**
 * 老师的
 * 班级列表
 */
public class TeacherClassListActivity extends BaseActivity {

    /**
     * Both ids resolve through com.lornevik.play.R, while the layout comes from this app's R.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.action_bar_title)
    TextView mActionBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_teacher_class_list);
        // Binding must follow setContentView so the ids can be found in the inflated layout.
        ButterKnife.bind(this);
        mActionBarTitle.setText("班级");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows the ungrouped students of a plan for one group and sends the ones the user picks to the
 * server. The activity is the presenter's view. initView reads the mode tag, the plan, the group
 * and an optional preloaded student list. initData builds the presenter, hands it the plan and
 * group, and then either shows the preloaded list at once or asks the presenter to fetch the
 * students, who arrive through onGetStudentsSuccess. The menu's "done" takes the adapter's
 * selection and asks the presenter to add it; onEditGroupSuccess then broadcasts the list, returns
 * it as the result and closes the screen.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ToolBarUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaClassGroupBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaGroupPlanBean;
import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class EvaAddStudentToGroupActivity extends BaseActivity implements EvaAddStudentToGroupView, ToolBarUtils.OnToolBarBackClickListener, View.OnClickListener {
    private RecyclerView mRecyclerView;
    private String mGroupName;
    private TextView tvMenu;
    private AddStudentAdapter mAdapter;
    /**
     * Mode from "extra_tag"; 0, which is also the default when the extra is absent, blocks
     * submitting.
     */
    private int mTag;
    private EvaGroupPlanBean mPlanBean;
    private EvaClassGroupBean mGroupBean;
    /**
     * Filled from "list_student"; when present, no network query is made.
     */
    private ArrayList<UserBean> mStudentList;

    EvaAddStudentToGroupPresenter mPresenter;
    /**
     * The students sent on the last submit, reused by onEditGroupSuccess for the broadcast and the
     * result.
     */
    private ArrayList<UserBean> selectStudent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eva_add_student_to_grouup);
        // findView must come first because initView sets the layout manager on mRecyclerView, and
        // initView must precede initData, which reads mPlanBean, mGroupBean and mStudentList.
        findView();
        initView();
        initData();
    }

    private void initData() {
        mPresenter = new EvaAddStudentToGroupPresenter(this);
        mPresenter.initData(mPlanBean, mGroupBean);
        if (mStudentList != null) {
            onGetStudentsSuccess(mStudentList);
        } else {//查询未分组的学生
            mPresenter.getStudentsNoGroup();
        }
    }

    private void initView() {
        Intent intent = getIntent();
        tvMenu = findViewById(R.id.tv_menu);
        tvMenu.setOnClickListener(this);
        tvMenu.setText("完成");
        mTag = intent.getIntExtra("extra_tag", 0);
        mGroupName = intent.getStringExtra("group_name");
        mPlanBean = (EvaGroupPlanBean) intent.getSerializableExtra("plan_bean");
        mGroupBean = (EvaClassGroupBean) intent.getSerializableExtra("group_bean");
        mStudentList = (ArrayList<UserBean>) intent.getSerializableExtra("list_student");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tv_all).setOnClickListener(this);
        ((TextView) findViewById(com.lornevik.play.R.id.action_bar_title)).setText("添加学生");
    }

    private void findView() {
        mRecyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    public void onToolBarBackClick() {
        finish();
    }

    private void onClickComplete() {
        // Empties the list kept from an earlier submit before a fresh selection is taken.
        if (selectStudent != null) {
            selectStudent.removeAll(selectStudent);
        }
        // The naming screen passes 2, so submitting goes ahead; opening without "extra_tag" gives
        // 0 and the error toast.
        if (mTag != 0) {
            // mAdapter is created only in onGetStudentsSuccess, the same place that makes the menu
            // visible.
            selectStudent = mAdapter.getSelectStudents();
            //判空
            if (selectStudent == null || selectStudent.size() == 0) {
                ToastUtils.show("没有选择学生!");
            } else {
                //调用presenter层的分组方法
                mPresenter.pullStudentToGroup(mGroupBean, selectStudent);
            }
        } else {
            ToastUtils.show("页面错误,请重新进入该页面");
        }

    }

    @Override
    public void onCreateGroupSuccess() {
        Intent intent = new Intent("com.cyrevel.fjyfx.evaluation.broadcast.CREATE_CLASS_GROUP_TO_PLAN");
        sendBroadcast(intent);
        setResult(Activity.RESULT_OK);
        ToastUtils.show("小组创建成功");
        finish();
    }

    @Override
    public void onEditGroupSuccess() {
        ToastUtils.show("学生添加成功");
        Intent intent = new Intent(
                "com.cyrevel.fjyfx.evaluation.broadcast.EVA_EDIT_GROUP_STUDENTS");
        // The same list goes into both the broadcast and the result under "list_group_student".
        intent.putExtra("list_group_student", selectStudent);
        sendBroadcast(intent);
        Intent data = new Intent();
        data.putExtra("list_group_student", selectStudent);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onGetStudentsSuccess(List<UserBean> studentInfoBeans) {
        //设置数据回显
        if (studentInfoBeans == null || studentInfoBeans.size() == 0) {
            ToastUtils.show("没有查询到未分组的学生!");
            return;
        }
        tvMenu.setVisibility(View.VISIBLE);
        mAdapter = new AddStudentAdapter(this, studentInfoBeans);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // tv_all closes the screen just as the back button does.
        if (v.getId() == R.id.tv_all) {
            finish();
        } else if (v.getId() == R.id.tv_menu) {
            onClickComplete();
        }
    }
}

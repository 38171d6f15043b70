/*
 * Runs the screen for editing one evaluation group. It reads the group, the plan and the class
 * name from intent extras, shows the members in a five-column grid, and hands every network call
 * to EvaEditGroupPresenter, which answers through the EvaEditGroupView methods. A rename opens
 * EvaAddGroupToPlanActivity. Adding students first fetches the ungrouped students, then opens
 * EvaAddStudentToGroupActivity; both screens report back through onActivityResult. Removing a
 * student or dissolving the group each ask for confirmation in a dialog first. Two flags record
 * whether members were added or removed, so that leaving the screen can broadcast the updated
 * group bean.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ToolBarUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaClassGroupBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaGroupPlanBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;
import com.cyrevel.evaluation.trees.utils.DialogUtils;

import java.util.ArrayList;

public class EvaEditGroupActivity extends BaseActivity implements EvaEditGroupView, ToolBarUtils.OnToolBarBackClickListener
        , View.OnClickListener, ShowStudentInEditGroupAdapter.OnAddStudentClickListener, OnItemLongClickListener {
    private EvaEditGroupPresenter mPresenter;
    private String mClassName;
    private EvaClassGroupBean mGroupBean;
    private ShowStudentInEditGroupAdapter mAdapter;
    private EvaGroupPlanBean mPlanBean;
    private RecyclerView mRecyclerView;
    private TextView mTVGroupName;
    private TextView mTVDissolveGroup;
    /**
     * Set only after the server confirms a removal; setFinish reads it to decide whether to
     * broadcast the edited group.
     */
    private boolean isHasDeleteStudent;
    /**
     * The two request codes let onActivityResult tell a rename result from an add-students result.
     */
    private final int REQUEST_EDIT_GROUP_NAME = 101;
    private final int REQUEST_ADD_STUDENT = 100;
    /**
     * Set only when the add-students screen returns RESULT_OK; setFinish reads it alongside
     * isHasDeleteStudent.
     */
    private boolean isHasAddStudent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eva_edit_group);
        // findView must run first, because initView and initData use the views it looks up, and
        // initData needs mGroupBean, which initView reads from the intent.
        findView();
        initView();
        initData();
    }

    private void initView() {
        Intent intent = getIntent();
        mGroupBean = (EvaClassGroupBean) intent.getSerializableExtra("group_bean");
        mPlanBean = (EvaGroupPlanBean) intent.getSerializableExtra("plan_bean");
        mClassName = intent.getStringExtra("class_name");

        // Five members per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        TextView tvTitle = findViewById(com.lornevik.play.R.id.action_bar_title);
        tvTitle.setText("编辑小组");
        mTVGroupName.setText(mGroupBean.getGroupName());

        findViewById(R.id.rel_group_name).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTVDissolveGroup.setOnClickListener(this);
    }

    private void initData() {
        // The adapter is built from the group bean's member list, and its add-student click is
        // routed to onAddStudentClick.
        mRecyclerView.setAdapter(mAdapter = new ShowStudentInEditGroupAdapter(this, mGroupBean.getUserInfos())
                .setOnAddStudentClickListener(this));
        mAdapter.setOnItemLongClickListener(this);
        // The presenter is created here, so no click handler may call mPresenter before onCreate
        // has finished.
        mPresenter = new EvaEditGroupPresenter(this);
        mPresenter.initData(mPlanBean, mGroupBean);
    }

    private void findView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mTVGroupName = findViewById(R.id.tv_group_name);
        mTVDissolveGroup = findViewById(R.id.tv_dissolve_group);

    }


    @Override
    public void onToolBarBackClick() {
        setFinish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rel_group_name) {
            // extra_tag 1 and the current label text open the shared add-group screen in rename
            // mode for this group; its reply arrives under REQUEST_EDIT_GROUP_NAME.
            Intent intent = new Intent(this, EvaAddGroupToPlanActivity.class);
            intent.putExtra("extra_tag", 1);
            intent.putExtra("group_name", mTVGroupName.getText().toString());
            intent.putExtra("group_bean", mGroupBean);
            intent.putExtra("plan_bean", mPlanBean);
            intent.putExtra("class_name", mClassName);
            startActivityForResult(intent, REQUEST_EDIT_GROUP_NAME);
        } else if (view.getId() == R.id.tv_dissolve_group) {
            DialogUtils.getDialog(this, "是否解散小组:" + mTVGroupName.getText().toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button dissolves the group; any button closes the dialog.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        mPresenter.dissolveGroup();
                    }
                    dialog.dismiss();
                }
            }).show();
        } else if (view.getId() == R.id.iv_back) {
            setFinish();
        }
    }

    @Override
    public void onAddStudentClick() {
        // The loading indicator is cleared by onGetStudentNoGroup on success or by
        // onQueryStudentStateError on failure.
        showLoading();
        mPresenter.getStudentsNoGroup();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes no data and only refreshes the grid.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADD_STUDENT) {
                //添加成功
                isHasAddStudent = true;
                // Students picked on the add screen come back in the list_group_student extra and
                // are appended to the list the adapter already shows.
                mAdapter.getData().addAll((ArrayList<UserBean>) data.getSerializableExtra("list_group_student"));
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == REQUEST_EDIT_GROUP_NAME) {
                //编辑分组名成功
                mTVGroupName.setText(data.getStringExtra("group_name"));
                // The bean is updated as well as the label, so later intents and the exit
                // broadcast carry the new name.
                mGroupBean.setGroupName(data.getStringExtra("group_name"));
            }
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDissolveGroupSuccess() {
        ToastUtils.show("小组删除成功!");
        // Dissolving leaves through finish() directly rather than setFinish, so only the delete
        // broadcast is sent, not the edit broadcast.
        sendBroadcast(new Intent("com.cyrevel.fjyfx.evaluation.broadcast.EVA_DELETE_GROUP"));
        finish();
    }

    @Override
    public void onDeleteStudentSuccess(int pos) {
        ToastUtils.show("学生移出成功");
        // pos is the grid position captured at long-press time and is passed unchanged through the
        // presenter and model, so the member at that index is removed.
        mGroupBean.getUserInfos().remove(pos);
        isHasDeleteStudent = true;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetStudentNoGroup(ArrayList<UserBean> data) {
        dismissLoading();
        Intent intent = new Intent(this, EvaAddStudentToGroupActivity.class);
        // The screen gets the ungrouped students fetched by the presenter, plus the same plan,
        // group and class extras this activity received.
        intent.putExtra("extra_tag", 1);
        intent.putExtra("plan_bean", mPlanBean);
        intent.putExtra("group_bean", mGroupBean);
        intent.putExtra("class_name", mClassName);
        intent.putExtra("list_student", data);
        startActivityForResult(intent, REQUEST_ADD_STUDENT);
    }

    @Override
    public void onQueryStudentStateError() {
        dismissLoading();
    }

    @Override
    public boolean onRecyclerItemLongClick(RecyclerView.Adapter adapter, Object data, final int pos) {
        UserBean studentInfoBean = (UserBean) data;
        DialogUtils.getDialog(this, "是否从小组中移出学生:" + studentInfoBean.getUserName(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE)
                    mPresenter.deleteStudent(mGroupBean.getGroupCode(), studentInfoBean.getStudentId(), pos);
                dialog.dismiss();
            }
        }).show();
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go through setFinish, so the edit broadcast is sent before the default key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setFinish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * If any member was added or removed, the updated group bean is broadcast before the screen
     * closes, so listeners can refresh that group.
     */
    private void setFinish() {
        if (isHasDeleteStudent || isHasAddStudent) {
            Intent intent = new Intent("com.cyrevel.fjyfx.evaluation.broadcast.EVA_EDIT_GROUP_STUDENTS");
            intent.putExtra("group_bean", mGroupBean);
            sendBroadcast(intent);
        }
        finish();
    }


}

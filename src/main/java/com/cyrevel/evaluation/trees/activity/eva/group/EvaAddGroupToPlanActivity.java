/*
 * Lets the user name a group inside a plan, either creating a new group or renaming an existing
 * one, with the mode taken from the "extra_tag" int extra. onCreate reads the extras, binds the
 * two views, then sets the menu label and pre-fills the field to match the mode. A menu tap first
 * checks the name: it must be non-empty and contain no space. In add mode, createOrEditClassGroup
 * is called with null as the group id, an EVA_EDIT_GROUP_STUDENTS broadcast is sent, and
 * EvaAddStudentToGroupActivity opens with the new group. In edit mode, the same endpoint gets the
 * existing group's id, and on success an EVA_EDIT_GROUP_NAME broadcast is sent and the new name is
 * returned as the result.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaClassGroupBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaGroupPlanBean;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.RetrofitService;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

/**
 * 将分组加入到该学习计划中
 */
public class EvaAddGroupToPlanActivity extends BaseActivity implements View.OnClickListener {
    /**
     * TAG_ADD is also the value used when the caller sends no "extra_tag"; TAG_EDIT switches the
     * screen to renaming.
     */
    public static final int TAG_ADD = 0;
    public static final int TAG_EDIT = 1;
    private EditText mETInputGroupName;
    /**
     * Its scheme code goes with both the create and the rename request, and the whole bean is
     * forwarded to the student screen after a create.
     */
    private EvaGroupPlanBean mPlanBean;
    private TextView mTVMenu;
    private int tag;
    /**
     * Edit mode needs this to be non-null, because requestEditGroupName reads its id.
     */
    private EvaClassGroupBean mGroupBean;
    /**
     * The current name: it pre-fills the field in edit mode and is compared with the input so an
     * unchanged name is rejected.
     */
    private String mGroupName;
    /**
     * Only forwarded to the student screen after a successful create.
     */
    private String mClassName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eva_add_group_to_plan);
        // getExtra must run before initView, which copies mGroupName into the field, and findView
        // must run before initView, which uses both bound views.
        getExtra();
        findView();
        initView();
        initData();
    }

    private void getExtra() {
        Intent intent = getIntent();
        mPlanBean = (EvaGroupPlanBean) intent.getSerializableExtra("plan_bean");
        mGroupBean = (EvaClassGroupBean) intent.getSerializableExtra("group_bean");
        mGroupName = intent.getStringExtra("group_name");
        mClassName = intent.getStringExtra("class_name");
    }

    private void initView() {
        Intent intent = getIntent();
        // The mode is read here rather than in getExtra, so tag is only valid once initView has
        // run.
        tag = intent.getIntExtra("extra_tag", TAG_ADD);//操作标记
        if (tag == TAG_EDIT) {
            //编辑
            mTVMenu.setText("完成");
            mETInputGroupName.setText(mGroupName);
        } else {
            //添加
            mTVMenu.setText("下一步");
        }
        mTVMenu.setOnClickListener(this);
        // Shows the shared title bar's back and menu items and hides its tv_all item.
        findViewById(R.id.tv_menu).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_all).setVisibility(View.GONE);
        ((TextView) findViewById(com.lornevik.play.R.id.action_bar_title)).setText("小组命名");
    }

    private void findView() {
        mETInputGroupName = findViewById(R.id.input_group_name);
        mTVMenu = findViewById(R.id.tv_menu);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_menu://提交
                String groupName = mETInputGroupName.getText().toString();
                if (TextUtils.isEmpty(groupName)) {
                    // For empty input, the field's hint is reused as the toast text, so the layout
                    // must give the field a hint.
                    ToastUtils.show(mETInputGroupName.getHint().toString());
                    return;
                }
                // Any space rejects the name, even a single trailing one; "Group A" is refused,
                // for example.
                if (!TextUtils.isEmpty(groupName) && groupName.contains(" ")) {
                    ToastUtils.show("请不要输入空格!");
                    return;
                }
                if (tag == TAG_EDIT) {
                    // The input is known to be non-empty here, so this only catches a name equal
                    // to the one passed in.
                    if (TextUtils.equals(groupName, mGroupName)) {
                        ToastUtils.show("小组名称未修改");
                        return;
                    }
                    requestEditGroupName(groupName);
                } else {
                    // The loading indicator is only used on the create path and is dismissed in
                    // both of its callbacks.
                    showLoading();
                    RetrofitService retrofitService =
                            RetrofitRequest.getInstance().getNormalRetrofit();
                    // Passing null where the rename path passes a group id is what makes this
                    // request a create.
                    retrofitService
                            .createOrEditClassGroup(getUser_Bean().getUserId(), groupName, null,
                                    mPlanBean.getSchemeCode())
                            .enqueue(new BaseCallback<BaseResponseNew<EvaClassGroupBean>>() {
                                @Override
                                public void onSuccess(BaseResponseNew<EvaClassGroupBean> response) {
                                    ToastUtils.show("小组创建成功");
                                    dismissLoading();
                                    EvaClassGroupBean groupBean = response.getData();
                                    // The broadcast carries no extras, so listeners can only use
                                    // it as a signal to refresh.
                                    Intent intent = new Intent(
                                            "com.cyrevel.fjyfx.evaluation.broadcast.EVA_EDIT_GROUP_STUDENTS");
                                    sendBroadcast(intent);
                                    Intent intent2 = new Intent(EvaAddGroupToPlanActivity.this, EvaAddStudentToGroupActivity.class);
                                    intent2.putExtra("group_name", groupName);
                                    intent2.putExtra("class_name", EvaAddGroupToPlanActivity.this.mClassName);
                                    intent2.putExtra("plan_bean", mPlanBean);
                                    intent2.putExtra("group_bean", groupBean);
                                    // The student screen only checks that this tag is non-zero, so
                                    // 2 lets its submit go ahead.
                                    intent2.putExtra("extra_tag", 2);
                                    startActivity(intent2);
                                    // The naming screen closes, so going back from the student
                                    // screen does not return here.
                                    finishWithNoAnim();
                                }

                                @Override
                                public void onFailed(int code, String message) {
                                    dismissLoading();
                                }
                            });
                }
                break;
        }
    }

    /**
     * 附加编辑时联网编辑小组名称
     */
    private void requestEditGroupName(String groupName) {
        // The id is turned into text by concatenation; id 7 becomes "7".
        RetrofitRequest.getInstance().getNormalRetrofit().createOrEditClassGroup(MyApp.myApp.getUser_id(), groupName, mGroupBean.getId() + "", mPlanBean.getSchemeCode())
                .enqueue(new BaseCallback<BaseResponseNew<EvaClassGroupBean>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<EvaClassGroupBean> response) {
                        // No loading indicator is shown on this path, and a failure leaves the
                        // screen open with no message.
                        onEditGroupNameSuccess();
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });

    }


    /**
     * 编辑小组成功
     */
    public void onEditGroupNameSuccess() {
        ToastUtils.show("小组名称修改成功");
        // The name is read from the field when the response arrives, not taken from the value that
        // was sent.
        String groupName = mETInputGroupName.getText().toString();
        Intent intent = new Intent(
                "com.cyrevel.fjyfx.evaluation.broadcast.EVA_EDIT_GROUP_NAME");
        // mGroupBean still holds the old name, so listeners get the new name separately under
        // "group_name".
        intent.putExtra("group_bean", mGroupBean);
        intent.putExtra("group_name", groupName);
        sendBroadcast(intent);
        Intent data = new Intent();
        data.putExtra("group_name", groupName);
        // A caller that started this screen for a result gets the new name under "group_name".
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}

/*
 * Lets the user write one comment for one or more students and save it to the server. The intent
 * supplies the evaluation item and the student list. Two tabs switch a list of ready-made phrases
 * between a system library and the user's own library, and both are fetched when the screen opens.
 * Tapping a phrase appends it to the text box. Saving posts the trimmed text with the discipline,
 * task and every student id, then returns RESULT_OK and closes.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.adapter.RemarkTextAdapter;
import com.cyrevel.evaluation.trees.bean.PostStudentBean;
import com.cyrevel.evaluation.trees.bean.RemarkBean;
import com.cyrevel.evaluation.trees.bean.RemarkContentBean;
import com.cyrevel.evaluation.trees.bean.StudentInfoBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RemarkDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.view_line)
    View viewLine;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_remark)
    RecyclerView rcvRemark;
    @BindView(com.cyrevel.evaluation.trees.R.id.text_num)
    TextView textNum;
    @BindView(com.cyrevel.evaluation.trees.R.id.edit_remark)
    EditText editRemark;
    @BindView(com.cyrevel.evaluation.trees.R.id.lin_1)
    LinearLayout lin1;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    private RemarkTextAdapter remarkTextAdapter;
    /**
     * Both lists start empty, so switching tabs before the queries return shows an empty list.
     * Each is replaced whole by its query result.
     */
    private List<RemarkContentBean> remarkSysContentBeanList = new ArrayList<>();
    private List<RemarkContentBean> remarkUserContentBeanList = new ArrayList<>();
    /**
     * Replaced by the intent's list in initData. The title, the save payload and the loading
     * message all read it.
     */
    private ArrayList<StudentInfoBean> studentInfoBeanList = new ArrayList<>();
    private RemarkBean remarkBean;
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_remark_detail);
        ButterKnife.bind(this);
        // initView runs first because it loads userBean, which queryData uses. initData must
        // precede queryData because it sets remarkBean.
        initView();
        initData();
        queryData();
    }

    private void initData() {
        remarkBean = getIntent().getParcelableExtra("remark_bean");
        studentInfoBeanList = getIntent().getParcelableArrayListExtra("StudentInfoBeanList");
        // Only with exactly one student is that student's stored remark prefilled. For three
        // students where the first is named A, the title reads 评价  A等3人, meaning A and others,
        // three people.
        if (studentInfoBeanList != null && studentInfoBeanList.size() == 1) {
            actionBarTitle.setText("评价  " + studentInfoBeanList.get(0).getUserName());
            editRemark.setText(studentInfoBeanList.get(0).getRemark());
        } else {
            actionBarTitle.setText("评价  " + studentInfoBeanList.get(0).getUserName() + "等" + studentInfoBeanList.size() + "人");
        }
    }

    private void initView() {
        userBean = ShareUtils.getUserBean();
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText("保存");
        remarkTextAdapter = new RemarkTextAdapter(RemarkDetailActivity.this);
        remarkTextAdapter.setOnItemClickListener(RemarkDetailActivity.this);
        rcvRemark.setLayoutManager(new LinearLayoutManager(this));
        rcvRemark.setAdapter(remarkTextAdapter);
        tabLayout.addTab(tabLayout.newTab().setText("公共评语库"));
        tabLayout.addTab(tabLayout.newTab().setText("我的评语库"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 sends message 101 for the system phrases, and any other position
                // sends 102 for the user's phrases; postUiHandler maps each code to a list.
                if (tab.getPosition() == 0) {
                    activityHandler.sendEmptyMessage(101);
                } else {
                    activityHandler.sendEmptyMessage(102);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        editRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Shows the current length against 200; for example, 37 characters display as
                // 37/200.
                textNum.setText(length + "/200");
            }
        });
    }

    @Override
    protected void postUiHandler(Message msg) {
        // Hands the adapter whichever list the field holds when the message is handled.
        if (msg.what == 101) {
            remarkTextAdapter.setNewData(remarkSysContentBeanList);
        } else if (msg.what == 102) {
            remarkTextAdapter.setNewData(remarkUserContentBeanList);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_menu:
                saveRemark();
                break;
        }
    }


    private void saveRemark() {
        // Leading and trailing spaces are trimmed before the empty check, so a remark made only of
        // spaces is refused with a toast.
        String remark = editRemark.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.show("评语不能为空");
            return;
        }
        List<PostStudentBean.StudentListBean> postList = new ArrayList<>();
        PostStudentBean data = new PostStudentBean();
        // Grade and class code are overwritten on each pass, so the last student's values remain.
        for (StudentInfoBean bean : studentInfoBeanList) {
            postList.add(new PostStudentBean.StudentListBean(bean.getUserId(), bean.getUserName()));
            data.setGrade(bean.getGrade());
            data.setClassCode(bean.getClassCode());
        }
        data.setStudentList(postList);
        // More than 10 students, for example 11, shows a longer-wait message with the indicator;
        // 10 or fewer shows the plain indicator.
        if (studentInfoBeanList != null && studentInfoBeanList.size() > 10) {
            showLoading("当前数据较多，请耐心等候");
        } else {
            showLoading();
        }
        // Only user ids are sent, in the same order as the intent's list.
        JsonArray studentArr = new JsonArray();
        for (StudentInfoBean infoBean : studentInfoBeanList) {
            studentArr.add(infoBean.getUserId());
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("disciplineCode", remarkBean.getDisciplineCode());
        jsonObject.addProperty("disciplineName", remarkBean.getDisciplineName());
        // The request's taskFrequency field takes the bean's eval frequency value.
        jsonObject.addProperty("taskFrequency", remarkBean.getEvalFrequency());
        jsonObject.addProperty("evalContent", remark);
        jsonObject.addProperty("taskCode", remarkBean.getTaskCode());
        jsonObject.add("studentIds", studentArr);
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getTimeoutRetrofit().saveEvalUserComment(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew response) {
                dismissLoading();
                ToastUtils.show("评价成功");
                // RESULT_OK tells the calling screen that a remark was saved before this one
                // closes.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(int code, String result) {
                dismissLoading();
                // The screen stays open with the text kept, so the user can try saving again.
                ToastUtils.show("保存失败，请稍后重试");
            }
        });
    }

    private void queryData() {
        // Both phrase requests run independently, and either may finish first. A failure is
        // ignored and leaves the empty list in place. The system query passes an empty user id,
        // while the user query passes the stored user's id.
        RetrofitRequest.getInstance().getNormalRetrofit().getEvalCommentInfoList("sys", remarkBean.getDisciplineCode(), null, "", 1, 50).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<RemarkContentBean>>>(false) {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<RemarkContentBean>> response) {
                remarkSysContentBeanList = response.getData().getRecords();
                // Redraws with the system list, which belongs to the first tab.
                activityHandler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int code, String result) {
            }
        });
        RetrofitRequest.getInstance().getNormalRetrofit().getEvalCommentInfoList("user", remarkBean.getDisciplineCode(), null, userBean.getUserId(), 1, 50).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<RemarkContentBean>>>(false) {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<RemarkContentBean>> response) {
                // No message is sent here, so this list reaches the adapter only when the second
                // tab is next selected.
                remarkUserContentBeanList = response.getData().getRecords();
            }

            @Override
            public void onFailed(int code, String result) {
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RemarkContentBean bean = (RemarkContentBean) adapter.getItem(position);
        // Appends the phrase to the typed text; for example, "Good" plus " work" gives "Good
        // work". The cursor then moves to the end.
        String remark = editRemark.getText().toString() + bean.getContent();
        editRemark.setText(remark);
        editRemark.setSelection(remark.length());
    }
}

/*
 * Shows a class's students in a three-column grid for one evaluation task and passes the chosen
 * students on to an evaluation screen. initData reads the task and menu from the intent and calls
 * queryData, whose network callbacks store the list and counts in fields and post message 101 or
 * 102; postUiHandler then fills the adapter and the marked and unmarked counters. A tap on one
 * cell, or the multi-select button, builds a list for toRemark, which opens the next screen with
 * request code 1001, and a RESULT_OK for that code reloads the list. Multi-select mode is switched
 * on by lin_select_more and off by tvBack, and the back key follows tvBack while it shows.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.EvaRecordForRevertActivity;
import com.cyrevel.evaluation.trees.adapter.RemarkSelectStudentAdapter;
import com.cyrevel.evaluation.trees.bean.RemarkBean;
import com.cyrevel.evaluation.trees.bean.RemarkStudentListBean;
import com.cyrevel.evaluation.trees.bean.StudentInfoBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RemarkSelectStudentActivity extends BaseActivity implements OnItemClickListener, RemarkSelectStudentAdapter.OnStudentSelectListener {
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_back)
    ImageView ivBack;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_base)
    RecyclerView rcvBase;

    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    /**
     * Created in initView but given the list only after message 101; it reports taps and selection
     * changes back to this activity through the two listener interfaces.
     */
    private RemarkSelectStudentAdapter remarkSelectStudentAdapter;
    /**
     * Set only from a network callback, so it is null until the first successful load; the adapter
     * and onRecyclerItemClick use the same list.
     */
    private List<StudentInfoBean> studentInfoBeanList;
    @BindView(com.cyrevel.evaluation.trees.R.id.text_already)
    TextView textAlready;
    @BindView(com.cyrevel.evaluation.trees.R.id.text_not)
    TextView textNot;
    private RemarkBean remarkBean;
    /**
     * Marked and unmarked counts copied from the latest response (noMarkNum on the next line
     * likewise) and shown by postUiHandler.
     */
    private int markNum;
    private int noMarkNum;
    private UserMenu userMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.lin_1)
    LinearLayout lin1;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_select_more)
    ImageView ivSelectMore;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_select_more)
    TextView tvSelectMore;
    @BindView(com.cyrevel.evaluation.trees.R.id.lin_select_more)
    LinearLayout linSelectMore;
    @BindView(com.cyrevel.evaluation.trees.R.id.lin)
    LinearLayout lin;
    @BindView(com.cyrevel.evaluation.trees.R.id.view_line)
    View viewLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_remark_student_select);
        ButterKnife.bind(this);
        // initView runs first so the adapter and listeners exist before initData starts the
        // request whose result fills them.
        initView();
        initData();
    }

    private void initData() {
        // Both extras are required: initData, queryData and toRemark dereference remarkBean and
        // userMenu without null checks.
        remarkBean = getIntent().getParcelableExtra("remark_bean");
        userMenu = getIntent().getParcelableExtra("user_menu");
        actionBarTitle.setText(remarkBean.getGradeName() + remarkBean.getClassName());
        queryData();
    }

    private void initView() {
        // The revert menu gets its text but stays invisible, so its click case in onViewClicked is
        // not reached from this setup.
        tvMenu.setText("撤销评价");
        tvMenu.setVisibility(View.INVISIBLE);
        remarkSelectStudentAdapter = new RemarkSelectStudentAdapter(RemarkSelectStudentActivity.this);
        rcvBase.setLayoutManager(new GridLayoutManager(this, 3));
        rcvBase.setAdapter(remarkSelectStudentAdapter);
        remarkSelectStudentAdapter.setOnItemClickListener(this);
        remarkSelectStudentAdapter.setOnStudentSelectListener(this);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While tvBack is visible the grid is in multi-select mode, so the back key leaves
            // that mode through the same click path instead of closing the activity; returning
            // true consumes the key.
            if (tvBack.getVisibility() == View.VISIBLE) {
                tvBack.performClick();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void postUiHandler(Message msg) {
        // 101 means a non-empty list arrived and 102 means the request failed or returned no
        // students; queryData's callbacks post both.
        if (msg.what == 101) {
            remarkSelectStudentAdapter.setData(studentInfoBeanList);
            remarkSelectStudentAdapter.notifyDataSetChanged();
            textAlready.setText("已评：" + markNum + "");
            textNot.setText("未评：" + noMarkNum + "");
            // One is subtracted because position 0 is treated as the whole-class entry (see
            // onRecyclerItemClick): a list of 31 entries gives grade and class name followed by
            // "(30)".
            actionBarTitle.setText(remarkBean.getGradeName() + remarkBean.getClassName() +"(" + (studentInfoBeanList.size() - 1) + ")");
        }else if (msg.what == 102){
            ToastUtils.show("获取学生信息失败，请稍后重试");
        }
    }

    private void queryData() {
        // The menu type picks the endpoint: "comment" posts a JSON body with classCode and
        // taskCode plus the POP params, "process" passes the class and task codes as separate
        // arguments, and any other type sends no request and the grid stays empty.
        if (TextUtils.equals("comment", userMenu.getMenuType())) {
            JsonObject object = new JsonObject();
            object.addProperty("classCode", remarkBean.getClassCode());
            object.addProperty("taskCode", remarkBean.getTaskCode());
            String s = PopParamsUtils.addPOPParams(object).toString();
            RetrofitRequest.getInstance().getNormalRetrofit().getEvalUserCommentList(RequestBody.create(MediaType.parse("application/json"), s))
                    .enqueue(new BaseCallback<BaseResponseNew<RemarkStudentListBean>>() {
                        @Override
                        public void onSuccess(BaseResponseNew<RemarkStudentListBean> responseNew) {
                            studentInfoBeanList = responseNew.getData().getStudentList();
                            markNum = responseNew.getData().getMarkedNum();
                            noMarkNum = responseNew.getData().getNoMarkNum();
                            // A null or empty list takes the same 102 path as a network failure,
                            // although the counts above have already been overwritten.
                            if (studentInfoBeanList == null || studentInfoBeanList.size() == 0){
                                activityHandler.sendEmptyMessage(102);
                            }else {
                                activityHandler.sendEmptyMessage(101);
                            }

                        }

                        @Override
                        public void onFailed(int code, String message) {
                            activityHandler.sendEmptyMessage(102);
                        }
                    });

        } else if (TextUtils.equals("process", userMenu.getMenuType())) {
            // Concatenating with "" turns taskCode into the string argument this call takes.
            RetrofitRequest.getInstance().getNormalRetrofit().getEvalTaskStudentList(remarkBean.getClassCode(), remarkBean.getTaskCode() + "")
                    .enqueue(new BaseCallback<BaseResponseNew<RemarkStudentListBean>>() {
                        @Override
                        public void onSuccess(BaseResponseNew<RemarkStudentListBean> responseNew) {
                            studentInfoBeanList = responseNew.getData().getStudentList();

                            markNum = responseNew.getData().getMarkedNum();
                            noMarkNum = responseNew.getData().getNoMarkNum();
                            if (studentInfoBeanList == null || studentInfoBeanList.size() == 0){
                                activityHandler.sendEmptyMessage(102);
                            }else {
                                activityHandler.sendEmptyMessage(101);
                            }

                        }

                        @Override
                        public void onFailed(int code, String message) {
                            activityHandler.sendEmptyMessage(102);
                        }
                    });
        }
    }



    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
        // Position 0 stands for the whole class: every loaded student is sent, after entries named
        // "全班" are removed.
        if (pos == 0) {
            List<StudentInfoBean> studentInfoBeans = new ArrayList<>();
            // The new ArrayList is replaced at once, so studentInfoBeans is studentInfoBeanList
            // itself and the removals below change the list the adapter shows; the cast on the
            // next line needs that list to be an ArrayList.
            studentInfoBeans = studentInfoBeanList;
            ArrayList<StudentInfoBean> studentInfoBeans1 = (ArrayList<StudentInfoBean>) studentInfoBeans;
            // Removing through the iterator avoids the ConcurrentModificationException a for-each
            // loop would throw.
            for (Iterator<StudentInfoBean> iterator = studentInfoBeans1.iterator(); iterator.hasNext(); ) {
                StudentInfoBean next = iterator.next();
                if (TextUtils.equals(next.getUserName(), "全班")) {
                    iterator.remove();
                }
            }
            toRemark(studentInfoBeans1);
        } else {
            // Any other position sends only the tapped student, wrapped in a one-element list.
            StudentInfoBean data = (StudentInfoBean) object;
            ArrayList<StudentInfoBean> studentInfoBeans = new ArrayList<>();
            studentInfoBeans.add(data);
            toRemark(studentInfoBeans);
        }


    }

    private void toRemark(ArrayList<StudentInfoBean> s) {
        // A null or empty selection does nothing and shows no message.
        if (s == null || s.size() == 0) {
            return;
        }
        // A task status of 0 stops here with a toast saying the evaluation has ended.
        if (remarkBean.getTaskStatus() == 0) {
            ToastUtils.show("评价已结束");
            return;

        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("StudentInfoBeanList", s);
        intent.putExtra("remark_bean", remarkBean);
        intent.putExtra("user_menu", userMenu);
        // "comment" opens RemarkDetailActivity and "process" opens StudyRemarkActivity; both
        // receive the student list, the task and the menu as extras.
        if (TextUtils.equals("comment", userMenu.getMenuType())) {
            intent.setClass(RemarkSelectStudentActivity.this, RemarkDetailActivity.class);
        } else if (TextUtils.equals("process", userMenu.getMenuType())) {
            intent.setClass(RemarkSelectStudentActivity.this, StudyRemarkActivity.class);
        }
        // onActivityResult matches 1001 to reload the list when the evaluation screen returns.
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads; a cancelled screen leaves the list and counters as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {
            // The tv_menu case also starts EvaRecordForRevertActivity with 1001, so an OK result
            // from either screen reloads.
            queryData();
        }
    }

    @Override
    public void onStudentSelect(HashMap<Integer, StudentInfoBean> mSelectHashMap) {
        // The adapter passes its current selection map; an empty or null map resets the button to
        // its prompt and white style.
        if (mSelectHashMap == null || mSelectHashMap.size() == 0) {
            tvSelectMore.setText("请选择多人");
            linSelectMore.setBackgroundResource(com.cyrevel.evaluation.trees.R.drawable.click_style_bg_white);
            tvSelectMore.setTextColor(getResources().getColor(com.cyrevel.evaluation.trees.R.color.textColorMain));
        } else {
            // Key 0 is the whole-class cell and is left out of the count: keys {0, 3, 5} give
            // "开始评价(2)", and keys {3, 5} also give 2.
            if (mSelectHashMap.get(0) != null) {
                tvSelectMore.setText("开始评价(" + (mSelectHashMap.size() - 1) + ")");
            } else {
                tvSelectMore.setText("开始评价(" + (mSelectHashMap.size()) + ")");
            }
            linSelectMore.setBackgroundResource(com.cyrevel.evaluation.trees.R.drawable.click_style_bg_theme);
            tvSelectMore.setTextColor(getResources().getColor(com.cyrevel.evaluation.trees.R.color.white));
        }
    }

    @OnClick({com.cyrevel.evaluation.trees.R.id.iv_back, com.cyrevel.evaluation.trees.R.id.tv_menu, com.cyrevel.evaluation.trees.R.id.lin_select_more, com.cyrevel.evaluation.trees.R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cyrevel.evaluation.trees.R.id.iv_back:
                finish();
                break;
            case com.cyrevel.evaluation.trees.R.id.tv_menu:
                EvaRecordForRevertActivity.Companion.openActivity(RemarkSelectStudentActivity.this, remarkBean, "process", 1001);
                break;
            case com.cyrevel.evaluation.trees.R.id.lin_select_more:
                // The first press only enters select mode: it hides the icon, swaps the back arrow
                // for tvBack and prompts for students; a press while select mode is on sends the
                // adapter's selected students to toRemark.
                if (remarkSelectStudentAdapter.isSelectType()) {
                    List<StudentInfoBean> studentList = remarkSelectStudentAdapter.getStudentList();
                    // The cast needs getStudentList to return an ArrayList.
                    toRemark((ArrayList<StudentInfoBean>) studentList);
                } else {
                    ivSelectMore.setVisibility(View.GONE);
                    remarkSelectStudentAdapter.setSelectType(true);
                    remarkSelectStudentAdapter.notifyDataSetChanged();
                    tvBack.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.GONE);
                    tvSelectMore.setText("请先选择多个学生");
                }
                break;
            case com.cyrevel.evaluation.trees.R.id.tv_back:
                // Leaving select mode restores the single-tap grid, the arrow and the button's
                // first text and white style.
                remarkSelectStudentAdapter.setSelectType(false);
                remarkSelectStudentAdapter.notifyDataSetChanged();
                tvBack.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                ivSelectMore.setVisibility(View.VISIBLE);
                tvSelectMore.setText("点评多人");
                linSelectMore.setBackgroundResource(com.cyrevel.evaluation.trees.R.drawable.click_style_bg_white);
                tvSelectMore.setTextColor(getResources().getColor(com.cyrevel.evaluation.trees.R.color.textColorMain));
                break;
        }
    }
}

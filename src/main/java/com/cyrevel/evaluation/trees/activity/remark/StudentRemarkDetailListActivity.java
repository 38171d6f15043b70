/*
 * Lists one student's evaluation records for a single evaluation item within a date range. The
 * intent supplies the student id, scene, dates and a DimensionInfoVoListBean, which gives the
 * title, score and evalCode. queryData sends one request for up to 1000 records, and on success
 * stores them and posts message 101, which postUiHandler hands to the adapter.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.adapter.StudentRemarkShowAdapter;
import com.cyrevel.evaluation.trees.bean.DimensionInfoVoListBean;
import com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StudentRemarkDetailListActivity extends BaseActivity {
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_back)
    ImageView ivBack;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;

    /**
     * Required extra: initView and queryData read it without null checks.
     */
    private DimensionInfoVoListBean dimensionInfoVoListBean;
    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(com.cyrevel.evaluation.trees.R.id.view_line)
    View viewLine;

    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    private StudentRemarkShowAdapter remarkShowAdapter;
    private List<RemarkResultDailyBean> evalInfoDetailBeanList;
    private String studentId;
    /**
     * Only compared with "daily" to choose the adapter's mode.
     */
    private String evalScene;
    /**
     * Both dates go into the request unchanged, as the strings the intent supplied.
     */
    private String startDate;
    private String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_class_report_detail);
        ButterKnife.bind(this);
        // getExtra must run before initView and queryData, which both read the fields it sets.
        getExtra();
        initView();
        queryData();
    }

    private void getExtra() {
        studentId = getIntent().getStringExtra("StudentId");
        evalScene = getIntent().getStringExtra("EvalScene");
        startDate = getIntent().getStringExtra("StartDate");
        endDate = getIntent().getStringExtra("EndDate");
        dimensionInfoVoListBean = getIntent().getParcelableExtra("DimensionInfoVoListBean");


    }

    private void initView() {
        // The title is the item's title with the student's score in parentheses.
        actionBarTitle.setText(dimensionInfoVoListBean.getEvalTitle() + "(" + dimensionInfoVoListBean.getStudentScore() + ")");
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        // The flag is true only when the scene is exactly "daily"; a null or other scene gives
        // false.
        remarkShowAdapter = new StudentRemarkShowAdapter(this, TextUtils.equals(evalScene, "daily"));
        rcvBase.setAdapter(remarkShowAdapter);
    }

    @Override
    protected void postUiHandler(Message msg) {
        // Only 101 is handled; it is the code the success callback posts.
        if (msg.what == 101) {
            remarkShowAdapter.setNewData(evalInfoDetailBeanList);
        }
    }

    private void queryData() {
        JsonObject object = new JsonObject();
        object.addProperty("studentId", studentId);
        object.addProperty("evalCode", dimensionInfoVoListBean.getEvalCode());
        // Only the first page, of at most 1000 records, is requested.
        object.addProperty("pageNum", 1);
        object.addProperty("pageSize", 1000);
        object.addProperty("endDate", endDate);
        object.addProperty("startDate", startDate);
        // The object goes through PopParamsUtils.addPOPParams before it is serialised as the JSON
        // request body.
        String s = PopParamsUtils.addPOPParams(object).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getUserEvalDetailInfoList(RequestBody.create(MediaType.parse("application/json"), s))
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>> responseNew) {
                        // The page's records are kept in the field until the UI message hands them
                        // to the adapter.
                        evalInfoDetailBeanList = responseNew.getData().getRecords();
                        activityHandler.sendEmptyMessage(101);
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }



    /**
     * Only the back arrow is bound here; it closes the screen.
     */
    @OnClick(com.cyrevel.evaluation.trees.R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

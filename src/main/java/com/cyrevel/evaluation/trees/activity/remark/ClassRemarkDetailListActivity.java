/*
 * Shows one class's detail records for a single evaluation item within a start and end date.
 * onCreate reads the intent extras, sets the title and list, then posts a JSON query. The network
 * callback stores the returned records in a field and sends message 101 to the activity handler.
 * postUiHandler then passes that field to the adapter, so the field must be set before the message
 * goes out.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.os.Bundle;
import android.os.Message;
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
import com.cyrevel.evaluation.trees.adapter.RemarkShowAdapter;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.ClassReportBean;
import com.cyrevel.evaluation.trees.bean.EvalInfoDetailBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClassRemarkDetailListActivity extends BaseActivity {

    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(com.cyrevel.evaluation.trees.R.id.view_line)
    View viewLine;

    /**
     * Created in initView and filled only when postUiHandler handles message 101.
     */
    private RemarkShowAdapter remarkShowAdapter;
    /**
     * Written by the network callback and read by postUiHandler, so it is the only data passed
     * between the two.
     */
    private List<EvalInfoDetailBean> evalInfoDetailBeanList;
    private ClassBean classBean;
    private String catalogCode;
    private ClassReportBean classReportBean;
    private String startDate;
    private String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the annotated views can be found and
        // assigned.
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_class_report_detail);
        ButterKnife.bind(this);
        // Must run before initView and queryData, which both read classReportBean, and queryData
        // also reads classBean; a missing extra leaves these null and those calls fail.
        getExtra();
        initView();
        queryData();
    }

    private void getExtra() {
        classBean = getIntent().getParcelableExtra("classBean");
        catalogCode = getIntent().getStringExtra("catalogCode");
        classReportBean = getIntent().getParcelableExtra("ClassReportBean");
        startDate = getIntent().getStringExtra("StartDate");
        endDate = getIntent().getStringExtra("EndDate");
    }

    private void initView() {
        // The score is shown in brackets after the title, for example a title "Reading" with score
        // 5 shows "Reading(5)".
        actionBarTitle.setText(classReportBean.getEvalTitle() + "(" + classReportBean.getEvalScore() + ")");
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        remarkShowAdapter = new RemarkShowAdapter(this);
        rcvBase.setAdapter(remarkShowAdapter);
    }

    @Override
    protected void postUiHandler(Message msg) {
        switch (msg.what) {
            case 101:

                // Runs through the handler after the callback has stored the records; 101 is the
                // only message this screen handles.
                remarkShowAdapter.setNewData(evalInfoDetailBeanList);

                break;

        }
    }

    private void queryData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classCode", classBean.getClassCode());
        jsonObject.addProperty("catalogCode", catalogCode);
        jsonObject.addProperty("evalCode", classReportBean.getEvalCode());
        jsonObject.addProperty("endDate", endDate);
        jsonObject.addProperty("startDate", startDate);
        // Asks for one page of at most 1000 records, so only the first 1000 matching records are
        // shown.
        jsonObject.addProperty("pageNum", 1);
        jsonObject.addProperty("pageSize", 1000);
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getClassEvalReportInfoList(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<EvalInfoDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<BaseListBeanNew<EvalInfoDetailBean>> response) {
                        // The records go into a field rather than straight to the adapter; the
                        // adapter is updated only when postUiHandler handles message 101.
                        evalInfoDetailBeanList = response.getData().getRecords();
                        activityHandler.sendEmptyMessage(101);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {

                    }
                });

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back icon closes this screen and returns to the one below it.
        finish();
    }
}

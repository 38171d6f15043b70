/*
 * Shows the current user's teacher review records in a paged list with pull-to-refresh and
 * load-more. Refresh resets pageNum to 1 and load-more increments it, and both call queryData,
 * which posts the user id, page number and a page size of 20 as JSON. The network callback stores
 * the page in examineArr and messages the handler. The handler stops both spinners and then either
 * replaces the adapter's data for page 1 or appends it for later pages. On failure pageNum is
 * stepped back, so the next load-more asks for the same page again.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherExamine;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EvalTeacherRecordActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_smart)
    SmartRefreshLayout rcvSmart;
    @BindView(R.id.action_bar_title)
    TextView navtitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.student_eva_content_list)
    RecyclerView recyclerView;

    private EvalTeacherRecordAdapter myAdapter;
    private List<TeacherExamine> examineArr;
    private int pageNum = 1;

    /**
     * The handler is created while the activity is constructed, so its messages run on the main
     * thread, where the adapter and refresh layout may be touched; the page itself is passed
     * through the examineArr field, not in the message.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Every message first ends any running refresh or load-more; the null check covers
            // views that are no longer bound.
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();//传入false表示刷新失败
                rcvSmart.finishLoadMore();//传入false表示加载失败
            }
            // Code 101 follows a successful query: page 1 replaces the list so a refresh drops the
            // old rows, while later pages are appended. Other codes, such as the 103 sent on
            // failure, only stop the spinners.
            if (msg.what == 101) {
                if (pageNum == 1) {
                    myAdapter.setNewData(examineArr);
                } else {
                    myAdapter.addData(examineArr);
                }
            } else if (msg.what == 102) {
                if (rcvSmart != null) {
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_eval_teacher_record);
        ButterKnife.bind(this);
        navtitle.setText("巡课审核");
        initView();
        queryData();
    }

    @OnClick({com.cyrevel.evaluation.trees.R.id.titleBackImgV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cyrevel.evaluation.trees.R.id.titleBackImgV:
                finish();
                break;
        }
    }

    private void initView() {
        myAdapter = new EvalTeacherRecordAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
        rcvSmart.setOnRefreshListener(this);
        rcvSmart.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the request, and onFailed steps it back so the failed
        // page is retried on the next load-more.
        pageNum++;
        queryData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        queryData();
    }

    private void queryData() {
        JsonObject object = new JsonObject();
        object.addProperty("userId", getUser_Bean().getUserId());
        object.addProperty("pageNum", pageNum);
        object.addProperty("pageSize", 20);
        // The paging body is passed through PopParamsUtils before being sent as an
        // application/json request body.
        String s = PopParamsUtils.addPOPParams(object).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getUserEvalTeacherInfoList(RequestBody.create(MediaType.parse("application/json"), s))
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<TeacherExamine>>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<BaseListBeanNew<TeacherExamine>> response) {
                        examineArr = response.getData().getRecords();
                        handler.sendEmptyMessage(101);
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // The page number never drops below 1, so a failed refresh still asks for
                        // the first page next time.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        handler.sendEmptyMessage(103);

                    }
                });
    }
}

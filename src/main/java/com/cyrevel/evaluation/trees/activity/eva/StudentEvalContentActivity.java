/*
 * A screen that lists the logged-in student's evaluation records between two dates picked in a
 * duration selector, with pull-to-refresh and paging. On creation it sets up the selector and the
 * list, then asks for the summary scores. Only after that call succeeds does it fetch a page, so
 * pages are always shown together with allScoreBean. pageNum holds the paging state: refresh
 * resets it to 1 and load-more raises it by one. Results reach the list through a Handler on the
 * main thread that matches each message code, stops the loading animations, then replaces or
 * appends the data.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lornevik.tool.SelectTimeDurationTool;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.AllScoreBean;
import com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StudentEvalContentActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView navtitle;
    @BindView(R.id.student_eva_content_list)
    RecyclerView recyclerView;
    @BindView(R.id.lin_time_select_duration)
    LinearLayout linTimeSelectDuration;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.iv_arrow_time_start)
    ImageView ivArrowTimeStart;
    @BindView(R.id.iv_arrow_time_end)
    ImageView ivArrowTimeEnd;
    @BindView(R.id.rcv_smart)
    SmartRefreshLayout rcvSmart;


    private StudentEvalContentAdapter myAdapter;
    private List<RemarkResultDailyBean> evalInfoDetailBeanList;
    private AllScoreBean allScoreBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_eval_content);
        ButterKnife.bind(this);
        navtitle.setText("全部点评");
        // The date selector is set up before queryAllData reads the start and end text views.
        choiceDate();
        initView();
        queryAllData();
    }

    /**
     * Asks for the summary scores first and loads the first page only from its success callback.
     * If it fails, no page is requested.
     */
    private void queryAllData() {//所有表现
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("studentId", this.getUser_Bean().getUserId());
        // The dates are sent exactly as the text views show them.
        jsonObject.addProperty("endDate", tvTimeEnd.getText().toString());
        jsonObject.addProperty("startDate", tvTimeStart.getText().toString());

        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getUserGreatEvalTitleAndEvalScore(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew<AllScoreBean>>() {
            @Override
            public void onSuccess(BaseResponseNew<AllScoreBean> response) {
                allScoreBean = response.getData();
                queryData();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    private void queryData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("studentId", this.getUser_Bean().getUserId());
        // pageNum starts at 1 and each page holds 20 records.
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", 20);
        jsonObject.addProperty("endDate", tvTimeEnd.getText().toString());
        jsonObject.addProperty("startDate", tvTimeStart.getText().toString());
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getUserEvalDetailInfoList(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>> response) {
                // The records are held in a field until message 101 is handled, which is when they
                // go into the adapter.
                evalInfoDetailBeanList = response.getData().getRecords();
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed load-more moves the page back. For example, if loading page 3 fails,
                // pageNum drops from 3 to 2, so the next load-more asks for page 3 again. Page 1
                // is never moved back.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Message 103 has no case in the handler, so it only stops the refresh and
                // load-more animations.
                handler.sendEmptyMessage(103);
            }
        });
    }

    @OnClick({R.id.go_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.go_back) {
            finish();
        }
    }

    private void initView() {
        myAdapter = new StudentEvalContentAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
        // The same activity handles both pull-to-refresh and load-more for the list.
        rcvSmart.setOnRefreshListener(this);
        rcvSmart.setOnLoadMoreListener(this);
    }


    private SelectTimeDurationTool selectTimeDurationTool;

    private int pageNum = 1;


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter goes up before the request, and onFailed moves it back.
        pageNum++;
        queryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from the first page, and the handler then replaces the
        // list instead of appending to it.
        pageNum = 1;
        queryData();
    }

    private void choiceDate() {
        selectTimeDurationTool = new SelectTimeDurationTool() {
            @Override
            public void onGetDateDuration(Date dateStart, Date dateEnd) {
                // Choosing a new range starts a refresh, which calls onRefresh and reloads page 1
                // with the new dates.
                rcvSmart.autoRefresh();
            }
        };
        selectTimeDurationTool.initData(linTimeSelectDuration);
    }

    /**
     * Created while the activity is being built on the main thread, so the adapter updates below
     * run on the UI thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //结束加载动画
            if (rcvSmart != null) {
                // Both animations are stopped on every message, whichever request finished.
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            switch (msg.what) {
                case 101: {
                    // The first page replaces the list and later pages are appended. allScoreBean
                    // goes along both times.
                    if (pageNum == 1) {
                        myAdapter.setNewData(evalInfoDetailBeanList, allScoreBean);
                    } else {
                        myAdapter.addData(evalInfoDetailBeanList, allScoreBean);
                    }
                }
                break;
                // Message 102 puts the load-more footer into its no-more-data state.
                case 102: {
                    if (rcvSmart != null) {
                        rcvSmart.finishLoadMoreWithNoMoreData();
                    }
                }

            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });


}

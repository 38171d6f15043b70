/*
 * Shows a paged list of the current user's scan records, optionally filtered to one day chosen in
 * a date picker. Refresh resets pageNum to 1 and load-more increments it; both call queryData,
 * which posts a JSON body with the page, a page size of 20, the user id and an optional queryTime.
 * The network callback stores the page in scanArr and posts a message to the handler, which stops
 * both indicators and then replaces or appends adapter data depending on pageNum. Picking or
 * clearing a date updates the menu label and starts a fresh refresh.
 */
package com.cyrevel.evaluation.trees.activity.message;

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
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.ScanModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jsc.lib.datetimepicker.widget.DateTimePicker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ScanListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(com.cyrevel.evaluation.trees.R.id.smart_refresh)
    SmartRefreshLayout rcvSmart;
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    /**
     * Day filter in yyyy-MM-dd form; null means no filter, and queryTime is then left out of the
     * request.
     */
    private String clockDate;

    private int abnormalNum = 0;
    private int receiverNum = 0;
    private int clockerNum = 0;
    /**
     * One-based page index shared by queryData and the handler; the handler reads it when the
     * message arrives to choose between replacing and appending.
     */
    private int pageNum = 1;

    ScanListAdapter myAdapter;
    /**
     * Written by the network callback and read by the handler; holds only the most recent page.
     */
    private ArrayList<ScanModel> scanArr;
    // 101: data loaded, 102: request failed
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Both indicators are finished on every message, whichever action started the request.
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            if (message.what == 101) {
                // Page 1 replaces the adapter's list; later pages are appended to it.
                if (pageNum == 1) {
                    myAdapter.setNewData(scanArr);
                } else {
                    myAdapter.addData(scanArr);
                }
            } else if (message.what == 102) {
                if (rcvSmart != null) {
                    // Any failure, including one on the first page, is shown as having no more
                    // data.
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_scan_list);
        ButterKnife.bind(this);
        action_bar_title.setText("扫码记录");
        tv_menu.setText("日历");
        tv_menu.setTextSize(14);
        tv_menu.setVisibility(View.VISIBLE);
        tv_menu.setTextColor(ViewUtils.getThemeParseColor());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        viewInit();
        // Starts the first page load through onRefresh.
        rcvSmart.autoRefresh();
        tv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTime();
            }
        });
    }

    private void viewInit() {
        myAdapter = new ScanListAdapter(ScanListActivity.this);
        rcvBase.setAdapter(myAdapter);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvSmart.setOnLoadMoreListener(this);
        rcvSmart.setOnRefreshListener(this);
    }

    /**
     * Opens a picker that reaches from December 30 of the year ten years back to the current time;
     * getYear and the Date constructor both count years from 1900, and month 11 is December.
     */
    public void showTime() {
        DateTimePicker dp = new DateTimePicker(this, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Date date) {
                // A null date, which is possible because cancelling is enabled, clears the filter
                // and restores the label; in both cases the list is then reloaded from page 1.
                if (date == null) {
                    clockDate = null;
                    tv_menu.setText("日历");
                } else {
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    // The same yyyy-MM-dd text is shown on the menu label and sent as queryTime.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    clockDate = format.format(c.getTime());
                    tv_menu.setText(clockDate);
                }
                rcvSmart.autoRefresh();
            }
        }, new Date(Calendar.getInstance().getTime().getYear() - 10, 11, 30), Calendar.getInstance().getTime());
        dp.setCancel(true);
        dp.showTime(false);
        dp.show(new Date());
    }

    private void queryData() {
        JsonObject object = new JsonObject();
        object.addProperty("pageNum", pageNum);
        object.addProperty("pageSize", 20);
        object.addProperty("userId", getUser_Bean().getUserId());
        if (clockDate != null) {
            object.addProperty("queryTime", clockDate);
        }
        String paramStr = PopParamsUtils.addPOPParams(object).toString();
        // The parameters are sent as a JSON request body, not as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), paramStr);

        RetrofitRequest.getInstance().getMessageRetrofitService().getScanInfoList(requestBody)
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<ScanModel>>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<BaseListBeanNew<ScanModel>> response) {
                        // A null record list is replaced with an empty one so that the adapter
                        // always gets a non-null list; an empty page still sends 101, which
                        // finishes the indicators and, on page 1, clears the list.
                        scanArr = response.getData().getRecords();
                        if (scanArr == null || scanArr.size() == 0) {
                            if (scanArr == null)
                                scanArr = new ArrayList<>();
                            handler.sendEmptyMessage(101);
                        } else
                            handler.sendEmptyMessage(101);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        handler.sendEmptyMessage(102);
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the handler sees a value above 1 and
        // appends.
        pageNum++;
        queryData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the handler replace the list rather than append to it.
        pageNum = 1;
        queryData();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

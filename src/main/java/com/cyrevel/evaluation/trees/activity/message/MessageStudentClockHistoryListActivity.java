/*
 * Shows one student's record for a message in two tabs, picked by selectType. Tab 1 is a
 * three-column calendar grid that is fetched once and then cached in dayArr. Tab 2 is a paged list
 * of clock records, fetched by a JSON POST and driven by pull-to-refresh and load-more. The
 * network callbacks store each page in clockArr and post code 101 or 102 to handler. The handler
 * ends the refresh and load spinners, then replaces or appends list rows according to pageNum. The
 * "messageModel" and "student" intent extras must be present, since onCreate and every request
 * read them.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageCalendarModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageStudentClockHistoryListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    @BindView(com.cyrevel.evaluation.trees.R.id.smart_refresh)
    SmartRefreshLayout rcvSmart;
    @BindView(com.cyrevel.evaluation.trees.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.cyrevel.evaluation.trees.R.id.tagBtn1)
    TextView tagBtn1;
    @BindView(com.cyrevel.evaluation.trees.R.id.tagBtn2)
    TextView tagBtn2;
    @BindView(com.cyrevel.evaluation.trees.R.id.spLab1)
    View spLab1;
    @BindView(com.cyrevel.evaluation.trees.R.id.spLab2)
    View spLab2;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(com.cyrevel.evaluation.trees.R.id.view_line)
    View view_line;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_back)
    ImageView iv_back;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_menu)
    TextView tv_menu;
    /**
     * Replaced by a new instance each time tab 1 is shown through studentInit.
     */
    MessageStudentCalendarAdapter studentCalendarAdapter;
    private UserBean student;
    /**
     * Stays null until a calendar fetch succeeds; after that, returning to tab 1 reuses it instead
     * of fetching again.
     */
    private ArrayList<MessageCalendarModel> dayArr;
    private MessageModel messageModel;
    private ArrayList<ClassInfoModel> classArr = new ArrayList<>();
    /**
     * 1 selects the calendar tab; any other value falls to the clock-list branch in studentInit
     * and typeBtnInit.
     */
    private int selectType = 1;
    /**
     * Holds only the most recently fetched page, not the accumulated list; onSuccess overwrites it
     * and handler reads it.
     */
    private ArrayList<MessageClockModel> clockArr = new ArrayList<>();
    private MessageContentStudentClockAdapter clockAdapter;
    /**
     * One-based page index sent as "pageNum"; onRefresh resets it to 1 and onLoadMore raises it
     * before querying.
     */
    private int pageNum = 1;
    /**
     * Built with the Callback constructor on the thread that creates the activity, so the list
     * updates run on that thread's looper rather than inside the network callbacks.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Guarded because the views may already be unbound by the time a delayed response is
            // handled.
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            // 101 means a non-empty page. For example, a refresh with pageNum 1 replaces the rows
            // with 20 records, then a load-more with pageNum 2 appends the next records.
            if (message.what == 101) {
                if (pageNum == 1) {
                    clockAdapter.setNewData(clockArr, messageModel, false);
                } else {
                    clockAdapter.addData(clockArr);
                }
            } else if (message.what == 102) {
                if (pageNum == 1) {
                    clockAdapter.setNewData(new ArrayList<MessageClockModel>(), messageModel, false);
                }
                if (rcvSmart != null) {
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            // Returning false lets Handler's own handleMessage run as well, and the plain Handler
            // leaves that empty.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_message_student_clock_histoty);
        ButterKnife.bind(this);
        // Both extras are read before studentInit, because the title and every request dereference
        // them.
        messageModel = getIntent().getParcelableExtra("messageModel");
        student = getIntent().getParcelableExtra("student");
        action_bar_title.setText(student.getUserName());
        view_line.setVisibility(View.GONE);
        // selectType still holds its default of 1 here, so the calendar tab is shown first.
        studentInit();

        // The menu is hidden, yet it still gets a label and a listener that opens ChatInfoActivity
        // with the student under "userBean".
        tv_menu.setVisibility(View.GONE);
        tv_menu.setText("私聊");
        tv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MessageStudentClockHistoryListActivity.this, ChatInfoActivity.class);
                intent.putExtra("userBean", student);
                startActivity(intent);
            }
        });

        // Each tab button sets selectType and then rebuilds through studentInit, so tapping tab 2
        // again starts a fresh page-1 refresh.
        tagBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType = 1;
                studentInit();
            }
        });
        tagBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType = 2;
                studentInit();
            }
        });
    }

    /**
     * Tab 1 installs a new calendar adapter in a three-column grid, disables refresh and binds
     * calendar data. Tab 2 installs a new clock adapter in a vertical list and registers this
     * activity for refresh, load-more and item clicks. Its autoRefresh then fires onRefresh, which
     * loads page 1. clockAdapter is created before autoRefresh because handler writes into it.
     */
    private void studentInit() {
        if (selectType == 1) {
            studentCalendarAdapter = new MessageStudentCalendarAdapter(this);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(studentCalendarAdapter);
            rcvSmart.setEnableRefresh(false);
            dataCalendarBind();
        } else {
            clockAdapter = new MessageContentStudentClockAdapter(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(clockAdapter);
            rcvSmart.setOnLoadMoreListener(this);
            rcvSmart.setOnRefreshListener(this);
            rcvSmart.setEnableRefresh(true);
            clockAdapter.setOnItemClickListener(this);
            rcvSmart.autoRefresh();
        }
        // Runs after the switch so the tab highlight always matches the selectType just applied.
        typeBtnInit();

    }

    /**
     * Gives the selected tab a fixed highlight colour and the other tab the ViewUtils colour, and
     * shows only the underline view for the selected tab.
     */
    private void typeBtnInit() {
        if (selectType == 1) {
            tagBtn1.setTextColor(Color.parseColor("#83BDFD"));
            tagBtn2.setTextColor(ViewUtils.getBlackParseColor1());
            spLab1.setVisibility(View.VISIBLE);
            spLab2.setVisibility(View.GONE);
        } else {
            tagBtn2.setTextColor(Color.parseColor("#83BDFD"));
            tagBtn1.setTextColor(ViewUtils.getBlackParseColor1());
            spLab1.setVisibility(View.GONE);
            spLab2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the cached dayArr when it exists. Otherwise it fetches the calendar by message code and
     * student id. On failure dayArr stays null, so the next visit to tab 1 tries again.
     */
    private void dataCalendarBind() {
        if (dayArr != null) {
            studentCalendarAdapter.setNewData(dayArr, messageModel);
            return;
        }
        RetrofitRequest.getInstance()
                .getMessageRetrofitService()
                .getMyCalendarInfo(messageModel.getMsgCode(), student.getUserId())
                .enqueue(new BaseCallback<BaseListResponseNew<MessageCalendarModel>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<MessageCalendarModel> messageCalendarModelBaseListResponseNew) {
                        dayArr = messageCalendarModelBaseListResponseNew.getData();
                        studentCalendarAdapter.setNewData(dayArr, messageModel);
                    }

                    @Override
                    public void onFailed(int i, String s) {

                    }
                });
    }


    @OnClick(com.cyrevel.evaluation.trees.R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds the JSON body from the message code and type, the student's class code and id, the
     * current page, a page size of 20 and queryType 1. It adds the fields from
     * PopParamsUtils.addPOPParams and posts the result as application/json. Null or empty records,
     * and any failure, post 102; any other result posts 101.
     */
    private void queryData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("msgCode", messageModel.getMsgCode());
        jsonObject.addProperty("msgType", messageModel.getMsgType());
        jsonObject.addProperty("classCode", student.getClassCode());
        jsonObject.addProperty("studentId", student.getUserId());
        jsonObject.addProperty("pageNum", pageNum);
        // Any non-empty page, even one shorter than 20, is handled as 101; only an empty page
        // stops load-more.
        jsonObject.addProperty("pageSize", 20);
        jsonObject.addProperty("queryType", 1);
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance()
                .getMessageRetrofitService()
                .readStuMessageInfoDetail(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MessageClockModel>>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<BaseListBeanNew<MessageClockModel>> listBaseResponse) {
                        clockArr = listBaseResponse.getData().getRecords();
                        if (clockArr == null || clockArr.size() == 0) {
                            handler.sendEmptyMessage(102);
                        } else {
                            handler.sendEmptyMessage(101);
                        }
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        handler.sendEmptyMessage(102);
                    }

                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the query so that the value sent names the page being requested; it is not
        // lowered when that page comes back empty.
        pageNum++;
        queryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes handler replace the rows instead of appending them.
        pageNum = 1;
        queryData();
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object t, int viewId) {
        // Only "healthClock" messages react. The clicked item is cast to MessageClockModel and
        // opened in Stu_MessageHCInfoActivity together with messageModel; clicks on any other type
        // do nothing.
        if (messageModel.getMsgType().equals("healthClock")) {
            //健康打卡
            MessageClockModel messageClockModel = (MessageClockModel) t;
            Intent intent = new Intent(this, Stu_MessageHCInfoActivity.class);
            intent.putExtra("messageModel", messageModel);
            intent.putExtra("messageClockModel", messageClockModel);
            startActivity(intent);
        }
    }
}

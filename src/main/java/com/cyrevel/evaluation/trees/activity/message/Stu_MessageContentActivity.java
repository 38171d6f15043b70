/*
 * Runs one message screen on two independent requests: messageDataBind loads the message into the
 * header, and queryData loads the record list one page at a time. onCreate binds and styles the
 * views, builds the attachment strip and the list, and then typeInit decides from the message type
 * whether records are loaded at all. Tab taps change selectType and reload from page 1. Refresh
 * and load-more share pageNum, which showRecords reads to decide between replacing and appending.
 * The protected hooks let a subclass swap the layout, the query, the submit target and the record
 * actions while keeping this flow.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lornevik.tool.AttachTool;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.EnsureDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Student's view of one message (notice, clock, healthClock or survey), the student-side
 * counterpart of MessageContentActivity. A notice is marked read on opening. Other types show the
 * submit button that opens the clock-in, health clock-in or survey screen, and a paged list of
 * records in two tabs: 1 the student's own, 2 the whole class's. The student may delete their own
 * records. Any change sets result 9, which makes MessageListFragment reload.
 */
public class Stu_MessageContentActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * ButterKnife.bind in onCreate fills these fields from the layout that layoutId returns, and
     * every id must exist there.
     */
    @BindView(R.id.topView)
    LinearLayout topView;
    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.bottomView)
    RelativeLayout bottomView;
    @BindView(R.id.titleLab)
    TextView titleLab;
    @BindView(R.id.timeLab)
    TextView timeLab;
    @BindView(R.id.descLab)
    TextView descLab;
    @BindView(R.id.weekLab)
    TextView weekLab;
    @BindView(R.id.recyclerViewAttach)
    RecyclerView recyclerViewAttach;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout rcvSmart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tagBtn1)
    TextView tagBtn1;
    @BindView(R.id.tagBtn2)
    TextView tagBtn2;
    @BindView(R.id.spLab1)
    View spLab1;
    @BindView(R.id.spLab2)
    View spLab2;
    @BindView(R.id.submitBtn)
    TextView submitBtn;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.calendarBtn)
    TextView calendarBtn;
    @BindView(R.id.calendarImage)
    ImageView calendarImage;
    /**
     * The bar title id comes from the play module's R, not from the app's.
     */
    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(R.id.navViewBg)
    RelativeLayout navViewBg;
    @BindView(R.id.view_line)
    View view_line;
    /**
     * Opens the clock info screen; typeInit hides it for notices.
     */
    @BindView(R.id.infoBtn)
    TextView infoBtn;

    /**
     * Request code of the screens opened from here. Whatever they return, the message and the
     * records are reloaded.
     */
    protected static final int REQUEST_SUBMIT = 2;

    /**
     * messageDataBind replaces this with the server's copy whenever it returns data, so later
     * requests and screens use the fresh fields.
     */
    protected MessageModel messageModel;
    /**
     * Shows the message's attachments read-only: setShowDelete(false) removes the delete action.
     */
    private AttachTool attachTool;
    /**
     * 1: the student's own records, 2: the class's records.
     */
    protected int selectType = 1;
    /**
     * The page to request next. On 1 the list is replaced, and above 1 it is appended to.
     */
    protected int pageNum = 1;
    private MessageContentStudentClockAdapter clockAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId is read before bind, so a subclass layout must carry every @BindView id, or
        // bind throws.
        setContentView(layoutId());
        ButterKnife.bind(this);
        // The intent must carry "messageModel".
        messageModel = getIntent().getParcelableExtra("messageModel");
        iv_back.setImageResource(R.drawable.icon_message_back_white);
        // A fully transparent bar with a white back icon and title, so the header background shows
        // through.
        navViewBg.setBackgroundColor(Color.parseColor("#00000000"));
        action_bar_title.setTextColor(Color.WHITE);
        view_line.setVisibility(View.GONE);
        ViewUtils.setViewBGColor(topView, "#ffffff", 30.0F);
        ViewUtils.setViewBGColor(contentView, "#ffffff", 30.0F);
        ViewUtils.setViewBGColor(submitBtn, "#83BDFD", 46.0F);
        tagBtn1.setText("我的");
        tagBtn2.setText("全部");
        // attachToolInit must come before messageDataBind, whose callback fills attachTool.
        // listInit must come before typeInit, whose refresh fills clockAdapter.
        attachToolInit();
        listInit();
        typeBtnInit();
        typeInit();
        // For a notice this request runs alongside readNotice; for other types it runs alongside
        // refresh.
        messageDataBind();
        tagBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching tabs resets to page 1, so the other tab's records replace the list
                // instead of being appended. Tapping the current tab simply reloads it.
                selectType = 1;
                typeBtnInit();
                refresh();
            }
        });
        tagBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType = 2;
                typeBtnInit();
                refresh();
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmit();
            }
        });
        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current messageModel, which may already be the server's fresh copy.
                Intent intent = new Intent(Stu_MessageContentActivity.this, MessageClockInfoActivity.class);
                intent.putExtra("messageModel", messageModel);
                startActivity(intent);
            }
        });
    }

    protected int layoutId() {
        return R.layout.activity_stu_message_content;
    }

    /**
     * Title, labels and visible parts for the message type. A notice has nothing to submit and no
     * records; it is marked read instead.
     */
    protected void typeInit() {
        // A null or unknown type matches none of the checks below and falls into the survey
        // branch.
        String msgType = messageModel.getMsgType();
        if ("notice".equals(msgType)) {
            action_bar_title.setText("通知");
            infoBtn.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            calendarBtn.setVisibility(View.GONE);
            calendarImage.setVisibility(View.GONE);
            tagBtn1.setVisibility(View.GONE);
            tagBtn2.setVisibility(View.GONE);
            spLab1.setVisibility(View.GONE);
            spLab2.setVisibility(View.GONE);
            rcvSmart.setVisibility(View.GONE);
            // The notice path returns before refresh, so a notice never requests records and never
            // wires the calendar.
            readNotice();
            return;
        }
        if ("clock".equals(msgType)) {
            action_bar_title.setText("打卡");
            submitBtn.setText("去打卡");
        } else if ("healthClock".equals(msgType)) {
            action_bar_title.setText("健康打卡");
            submitBtn.setText("去打卡");
        } else {
            action_bar_title.setText("调查");
            submitBtn.setText("去填写");
            // Only surveys hide the calendar; both clock types keep it.
            calendarBtn.setVisibility(View.GONE);
            calendarImage.setVisibility(View.GONE);
        }
        View.OnClickListener openCalendar = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Stu_MessageContentActivity.this, MessageStudentCalendarActivity.class);
                intent.putExtra("messageModel", messageModel);
                intent.putExtra("student", getUser_Bean());
                // Started with REQUEST_SUBMIT, so coming back from the calendar also reloads this
                // screen through onActivityResult.
                startActivityForResult(intent, REQUEST_SUBMIT);
            }
        };
        calendarBtn.setOnClickListener(openCalendar);
        calendarImage.setOnClickListener(openCalendar);
        refresh();
    }

    /**
     * Opens the screen that answers the message for today.
     */
    protected void onSubmit() {
        Intent intent;
        String msgType = messageModel.getMsgType();
        if ("clock".equals(msgType)) {
            intent = new Intent(this, Stu_MessageClockActivity.class);
        } else if ("healthClock".equals(msgType)) {
            intent = new Intent(this, Stu_MessageHCActivity.class);
        } else {
            intent = new Intent(this, Stu_MessageSurveyActivity.class);
            // Only the survey screen gets the user and isEdit true; the clock screens get the
            // message alone.
            intent.putExtra("userBean", getUser_Bean());
            intent.putExtra("isEdit", true);
        }
        intent.putExtra("messageModel", messageModel);
        // Every target is started for a result, so any return triggers reload.
        startActivityForResult(intent, REQUEST_SUBMIT);
    }

    private void readNotice() {
        RetrofitRequest.getInstance().getMessageRetrofitService()
                .readNoticeMsg(messageModel.getMsgCode(), messageModel.getMsgType(), getUser_Bean().getUserId())
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew response) {
                        // Set only when the read succeeds, so the list screen reloads and shows
                        // the notice as read.
                        setResult(9);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                });
    }

    protected void listInit() {
        clockAdapter = new MessageContentStudentClockAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(clockAdapter);
        clockAdapter.setOnItemClickListener(this);
        rcvSmart.setOnRefreshListener(this);
        rcvSmart.setOnLoadMoreListener(this);
    }

    private void attachToolInit() {
        attachTool = new AttachTool(this);
        attachTool.setMaxNum(1);
        // Three items fit across the screen width minus 140 px. For example, a screen 1080 px wide
        // gives (1080 - 140) / 3 = 313 px each, since integer division drops the remainder.
        int width = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 140;
        attachTool.setItemWidth(width / 3);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(false);
        attachTool.initAdd();
    }

    private void typeBtnInit() {
        // The selected tab gets the accent colour and its underline, and the other tab gets the
        // standard black with its underline hidden.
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
     * Reloads the message from the server; the header shows the fresh copy.
     */
    private void messageDataBind() {
        RetrofitRequest.getInstance().getMessageRetrofitService()
                .getMsgInfoDetail(messageModel.getMsgCode())
                .enqueue(new BaseCallback<BaseResponseNew<MessageModel>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<MessageModel> response) {
                        // A null payload keeps the old model but still redraws the header from it.
                        if (response.getData() != null) {
                            messageModel = response.getData();
                        }
                        viewInit();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                });
    }

    private void viewInit() {
        titleLab.setText(messageModel.getMsgName());
        String msgType = messageModel.getMsgType();
        String timeText = messageModel.getCreateName();
        try {
            // startTime is parsed as minutes and shown as the date only. If startTime is null or
            // does not parse, the date is left out and only the creator name remains.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(messageModel.getStartTime());
            timeText = timeText + " | " + new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        if ("clock".equals(msgType) || "healthClock".equals(msgType)) {
            // Remaining days are the frequency count minus the days already clocked. For example,
            // 30 - 12 shows 18.
            int remainDays = messageModel.getMsgFrequencyNum() - messageModel.getClockedNum();
            timeText = timeText + " | 剩余" + remainDays + "天";
        }
        timeLab.setText(timeText);
        // Notices show no frequency, and a null weekDays list leaves weekLab as the layout set it.
        // A list of all 7 days shows the every-day label instead of naming each day.
        if (!"notice".equals(msgType) && messageModel.getWeekDays() != null) {
            if (messageModel.getWeekDays().size() == 7) {
                weekLab.setText("频次：每天");
            } else {
                weekLab.setText("频次：" + TextUtils.join("、", ViewUtils.weekToString(messageModel.getWeekDays())));
            }
        }
        descLab.setText(messageModel.getMsgDesc());
        // msgUrl holds a JSON list of MediaResBean; shown read-only, replacing what was shown.
        ArrayList<MediaResBean> mediaResBeans = new Gson().fromJson(messageModel.getMsgUrl(), new TypeToken<List<MediaResBean>>() {
        }.getType());
        // Cleared before adding, so a reload does not duplicate attachments. A null msgUrl makes
        // fromJson return null, which leaves the strip empty.
        attachTool.cleanDataList();
        if (mediaResBeans != null) {
            attachTool.addDataList(mediaResBeans);
        }
    }

    protected void refresh() {
        // Every reload starts again at page 1, so showRecords replaces the list.
        pageNum = 1;
        queryData();
    }

    /**
     * The common query fields: this message, the student's class, and, for tab 1, the student.
     */
    protected JsonObject queryParams() {
        UserBean user = getUser_Bean();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("msgCode", messageModel.getMsgCode());
        jsonObject.addProperty("msgType", messageModel.getMsgType());
        // The logged-in user must carry student info, because the class code scopes both tabs.
        jsonObject.addProperty("classCode", user.getStudentInfo().getClassCode());
        // Tab 2 sends no student or user id, so the query covers the whole class. queryType sends
        // selectType as it stands.
        if (selectType == 1) {
            jsonObject.addProperty("studentId", user.getUserId());
            jsonObject.addProperty("userId", user.getUserId());
        }
        jsonObject.addProperty("queryType", selectType);
        return jsonObject;
    }

    /**
     * One page of 20 records; page 1 replaces the list, later pages are appended.
     */
    protected void queryData() {
        JsonObject jsonObject = queryParams();
        // The paging fields are added on top of queryParams, so a subclass that overrides
        // queryParams still pages.
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", 20);
        String json = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getMessageRetrofitService()
                .readStuMessageInfoDetail(RequestBody.create(MediaType.parse("application/json"), json))
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MessageClockModel>>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<BaseListBeanNew<MessageClockModel>> response) {
                        // A missing data wrapper counts as an empty page.
                        List<MessageClockModel> records = response.getData() == null ? null : response.getData().getRecords();
                        showRecords(records);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // A failed request is handled like an empty page: the spinners stop, page
                        // 1 is cleared, and load-more is closed.
                        showRecords(null);
                    }
                });
    }

    /**
     * An empty page ends load-more; an empty first page clears the list.
     */
    protected void showRecords(List<MessageClockModel> records) {
        // Both spinners are stopped on every outcome, because refresh and load-more both end here.
        rcvSmart.finishRefresh();
        rcvSmart.finishLoadMore();
        // For example, if page 3 returns no records the list stays and load-more ends, while an
        // empty page 1 empties the list.
        if (records == null || records.size() == 0) {
            if (pageNum == 1) {
                clockAdapter.setNewData(new ArrayList<MessageClockModel>(), messageModel, true);
            }
            rcvSmart.finishLoadMoreWithNoMoreData();
            return;
        }
        if (pageNum == 1) {
            // Page 1 hands over a new copy of the records, and later pages are appended. After two
            // full pages of 20, a third page of 5 gives 45 rows.
            clockAdapter.setNewData(new ArrayList<>(records), messageModel, true);
        } else {
            clockAdapter.addData(records);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum advances before the request, and the next refresh sets it back to 1.
        pageNum++;
        queryData();
    }

    /**
     * 9999 is the delete button on the student's own record; 8 is a tap on a record, which opens
     * its detail (a survey's answers, or the clock-in record).
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object item, int code) {
        // The item is cast before the code is checked, so the adapter must pass MessageClockModel
        // items.
        final MessageClockModel clockModel = (MessageClockModel) item;
        if (code == 9999) {
            new EnsureDialog(this, "提示", "是否删除?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button deletes, and any button closes the dialog.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        deleteRecord(clockModel);
                    }
                    dialog.dismiss();
                }
            }).show();
        } else if (code == 8) {
            openRecord(clockModel);
        }
    }

    protected void openRecord(MessageClockModel clockModel) {
        // For a survey the record's author goes as a new UserBean holding only id and name. Unlike
        // onSubmit, no isEdit extra is sent.
        if ("survey".equals(messageModel.getMsgType())) {
            Intent intent = new Intent(this, Stu_MessageSurveyActivity.class);
            intent.putExtra("messageModel", messageModel);
            UserBean userBean = new UserBean();
            userBean.setUserId(clockModel.getUserId());
            userBean.setUserName(clockModel.getUserName());
            intent.putExtra("userBean", userBean);
            startActivity(intent);
        } else {
            // Clock and health-clock records both open the same info screen with the tapped
            // record.
            Intent intent = new Intent(this, Stu_MessageHCInfoActivity.class);
            intent.putExtra("messageModel", messageModel);
            intent.putExtra("messageClockModel", clockModel);
            startActivity(intent);
        }
    }

    protected void deleteRecord(MessageClockModel clockModel) {
        JsonObject jsonObject = new JsonObject();
        // The record is named by recordCode, sent together with the message code and type.
        jsonObject.addProperty("recordCode", clockModel.getRecordCode());
        jsonObject.addProperty("msgCode", messageModel.getMsgCode());
        jsonObject.addProperty("msgType", messageModel.getMsgType());
        String json = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getMessageRetrofitService()
                .deleteRecord(RequestBody.create(MediaType.parse("application/json"), json))
                .enqueue(deleteCallback());
    }

    protected BaseCallback<BaseResponseNew> deleteCallback() {
        return new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew response) {
                // After a successful delete the screen reloads both the header counts and the
                // records from page 1.
                ToastUtils.show("删除成功");
                reload();
            }

            @Override
            public void onFailed(int code, String message) {
            }
        };
    }

    /**
     * After any change: the list screen must reload (result 9), and so do the header counts and
     * the records here.
     */
    protected void reload() {
        // Result 9 is set before the reloads start, so leaving at any point still makes the list
        // screen reload.
        setResult(9);
        messageDataBind();
        // messageDataBind and refresh are separate requests, and neither waits for the other.
        refresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The clock-in screens report by broadcast, not by result, so any return reloads.
        if (requestCode == REQUEST_SUBMIT) {
            // resultCode and data are not checked, so even a cancelled return reloads.
            reload();
        }
    }
}

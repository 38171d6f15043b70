/*
 * Shows one message (a notice, a clock or healthClock check-in task, or a survey) with its
 * per-class lists of students. The MessageModel passed in the intent decides title, tab labels and
 * which buttons appear, then two requests run side by side: dataBind loads the classes with their
 * done and undone students, and messageDataBind loads the full message, replaces messageModel and
 * fills title, time, frequency, description and attachments. Clicks on class chips, the two tabs
 * and student rows end in onRecyclerItemClick or studentInit, which rebuild the student list from
 * selectClass and selectType. The message's creator also gets a button to withdraw it, which
 * broadcasts refreshMessageList and closes the screen on success.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.cyrevel.evaluation.trees.R;
import com.lornevik.tool.AttachTool;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.EnsureDialog2;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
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

public class MessageContentActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.navViewBg)
    RelativeLayout navViewBg;
    @BindView(R.id.moreBtn)
    ImageView moreBtn;
    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(com.cyrevel.evaluation.trees.R.id.view_line)
    View view_line;
    @BindView(R.id.titleLab)
    TextView titleLab;
    @BindView(R.id.timeLab)
    TextView timeLab;
    @BindView(R.id.descLab)
    TextView descLab;
    @BindView(R.id.weekLab)
    TextView weekLab;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.cyrevel.evaluation.trees.R.id.recyclerViewAttach)
    RecyclerView recyclerViewAttach;
    @BindView(R.id.infoBtn)
    TextView infoBtn;
    /**
     * Starts as the copy from the intent and is replaced by the server's copy when messageDataBind
     * returns, so onCreate and dataBind read the intent's fields while later clicks read the
     * server's.
     */
    private MessageModel messageModel;
    /**
     * Replaced wholesale by each dataBind response and handed to the class adapter.
     */
    private ArrayList<ClassInfoModel> classArr = new ArrayList<>();
    /**
     * Null until the class list arrives; dataBind then defaults it to the first class and
     * onRecyclerItemClick changes it. While it is null, studentInit does nothing but restyle the
     * tabs.
     */
    private ClassInfoModel selectClass;
    private AttachTool attachTool;
    @BindView(R.id.topView)
    LinearLayout topView;
    @BindView(R.id.recyclerViewClass)
    RecyclerView recyclerViewClass;
    @BindView(R.id.calendarImage)
    ImageView calendarImage;
    @BindView(R.id.calendarBtn)
    TextView calendarBtn;
    @BindView(R.id.spLab1)
    View spLab1;
    @BindView(R.id.tagBtn1)
    TextView tagBtn1;
    @BindView(R.id.spLab2)
    View spLab2;
    @BindView(R.id.tagBtn2)
    TextView tagBtn2;

    private MessageContentSelectClassAdapter classAdapter;
    private MessageContentStudentClockAdapter clockAdapter;
    private MessageContentStudentunClockAdapter unClockAdapter;
    /**
     * Also chooses the highlighted tab in typeBtnInit; any value other than 1 falls into the
     * second-tab branches there and in studentInit. Notices label the tabs unread and read
     * instead.
     */
    private int selectType = 1;//1未做 2已做

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_content);
        ButterKnife.bind(this);
        iv_back.setImageResource(R.drawable.icon_message_back_white);
        // The intent must carry a MessageModel with a msgType; the equals calls below throw
        // otherwise.
        messageModel = (MessageModel) getIntent().getParcelableExtra("messageModel");
        // A fully transparent bar lets the content behind it show through; the back icon and title
        // are switched to white to match.
        navViewBg.setBackgroundColor(Color.parseColor("#00000000"));
        // Any msgType other than notice, clock and healthClock is handled as a survey, whose
        // calendar button becomes a survey-results button.
        if (messageModel.getMsgType().equals("notice")) {
            infoBtn.setVisibility(View.GONE);
            action_bar_title.setText("通知");
            tagBtn1.setText("未读");
            tagBtn2.setText("已读");
            calendarBtn.setVisibility(View.GONE);
            calendarImage.setVisibility(View.GONE);
        } else if (messageModel.getMsgType().equals("clock")) {
            action_bar_title.setText("打卡");
        } else if (messageModel.getMsgType().equals("healthClock")) {
            action_bar_title.setText("健康打卡");
        } else {
            action_bar_title.setText("调查");
            tagBtn1.setText("未做");
            tagBtn2.setText("已做");
            calendarImage.setImageResource(R.drawable.icon_message_survey_result);
            calendarBtn.setText("调查结果");
        }
        action_bar_title.setTextColor(Color.WHITE);
        view_line.setVisibility(View.GONE);
        ViewUtils.setViewBGColor(topView, "#ffffff", 30.0F);
        ViewUtils.setViewBGColor(contentView, "#ffffff", 30.0F);
        // Both requests below are asynchronous and their callbacks use classAdapter and
        // attachTool, so the recycler and attachment setup runs first; typeBtnInit styles the tabs
        // before any list exists.
        typeBtnInit();
        attachToolInit();
        classRecyclerInit();
        dataBind();
        messageDataBind();
        // Switching tabs only changes selectType and rebuilds the list from the already loaded
        // selectClass; no request is sent.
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
        calendarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For notices both calendar views are hidden, so only clock types reach
                // OpenCalendar here.
                if (messageModel.getMsgType().equals("survey")) {
                    Intent intent = new Intent(MessageContentActivity.this, MessageSurveyResultActivity.class);
                    intent.putExtra("messageModel", messageModel);
                    startActivity(intent);
                } else {
                    OpenCalendar();
                }
            }
        });
        calendarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (messageModel.getMsgType().equals("survey")) {
                    Intent intent = new Intent(MessageContentActivity.this, MessageSurveyResultActivity.class);
                    intent.putExtra("messageModel", messageModel);
                    startActivity(intent);
                } else {
                    OpenCalendar();
                }
            }
        });
        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MessageContentActivity.this, MessageClockInfoActivity.class);
                intent.putExtra("messageModel", messageModel);
                startActivity(intent);
            }
        });
        // Compares against the intent's creator id, since the detail request has not returned yet.
        if (getUser_Bean().getUserId().equals(messageModel.getCreateBy())) {
            moreBtn.setVisibility(View.VISIBLE);
        } else {
            moreBtn.setVisibility(View.GONE);
        }
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showDelMessage receives the current messageModel, which by then may be the
                // server copy.
                showDelMessage(messageModel);
            }
        });
    }

    private void showDelMessage(MessageModel messageModel) {
        // Only a BUTTON_NEGATIVE result withdraws; which of the two labelled buttons produces it
        // is decided inside EnsureDialog2.
        new EnsureDialog2(this, "操作：\n\n是否撤回该消息？", "撤回", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == DialogInterface.BUTTON_NEGATIVE) {
                    delMessage(messageModel);
                }
            }
        }).show();
    }

    private void delMessage(MessageModel messageModel) {
        // The body is {"id": …} plus whatever PopParamsUtils.addPOPParams appends, sent as
        // application/json.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", messageModel.getId());
        String json = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance()
                .getMessageRetrofitService()
                .deleteMessage(RequestBody.create(MediaType.parse("application/json"), json))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew response) {
                        ToastUtils.show("撤回成功");
                        // Tells screens listening for refreshMessageList to reload before this one
                        // closes; on failure nothing happens and the screen stays open.
                        sendBroadcast(new Intent("refreshMessageList"));
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }

    private void OpenCalendar() {
        // selectClass is still null if the class list has not loaded, so the calendar screen may
        // receive no class.
        Intent intent = new Intent(this, MessageClassCalendarActivity.class);
        intent.putExtra("messageModel", messageModel);
        intent.putExtra("classInfoModel", selectClass);
        startActivity(intent);
    }

    private void attachToolInit() {
        attachTool = new AttachTool(this);
        // Attachments are shown read-only with no delete control. Each item is a third of the
        // screen width minus 140 px; on a 1080 px wide screen that is 940 / 3 = 313 px.
        attachTool.setMaxNum(1);
        int wd = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 140;
        attachTool.setItemWidth(wd / 3);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(false);
        attachTool.initAdd();
    }

    /**
     * Fetched by msgCode; on success the whole messageModel is replaced before viewInit reads it.
     * A failure leaves the header as laid out.
     */
    public void messageDataBind() {
        RetrofitRequest.getInstance()
                .getMessageRetrofitService()
                .getMsgInfoDetail(messageModel.getMsgCode())
                .enqueue(new BaseCallback<BaseResponseNew<MessageModel>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<MessageModel> response) {
                        messageModel = response.getData();
                        viewInit();
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }

    /**
     * Horizontal strip of class chips; a chosen class comes back through onRecyclerItemClick.
     */
    private void classRecyclerInit() {
        classAdapter = new MessageContentSelectClassAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewClass.setLayoutManager(linearLayoutManager);
        recyclerViewClass.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(this);
    }

    /**
     * Rebuilds the adapter and layout manager on every call. Notices use the three-column grid on
     * both tabs. Other types show done students as a vertical list that also receives
     * messageModel. Without a selected class only the tabs are restyled.
     */
    private void studentInit() {
        if (selectClass == null) {
            typeBtnInit();
            return;
        }
        if (messageModel.getMsgType().equals("notice")) {
            if (selectType == 1) {
                unClockAdapter = new MessageContentStudentunClockAdapter(this);
                // Students still to respond, or unread ones for notices, appear as a three-column
                // grid.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                recyclerView.setAdapter(unClockAdapter);
                unClockAdapter.setNewData(selectClass.getUnDoneList());
                unClockAdapter.setOnItemClickListener(this);
            } else {
                unClockAdapter = new MessageContentStudentunClockAdapter(this);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                recyclerView.setAdapter(unClockAdapter);
                unClockAdapter.setNewData(selectClass.getDoneList());
                unClockAdapter.setOnItemClickListener(this);
            }
        } else {
            if (selectType == 1) {
                unClockAdapter = new MessageContentStudentunClockAdapter(this);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                recyclerView.setAdapter(unClockAdapter);
                unClockAdapter.setNewData(selectClass.getUnDoneList());
                unClockAdapter.setOnItemClickListener(this);
            } else {
                clockAdapter = new MessageContentStudentClockAdapter(this);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(clockAdapter);
                clockAdapter.setNewData(selectClass.getDoneList(), messageModel, false);
                clockAdapter.setOnItemClickListener(this);
            }
        }
        // Runs after the list swap so the highlighted tab always matches selectType.
        typeBtnInit();
    }

    /**
     * The selected tab turns blue (#83BDFD) and shows its underline; the other gets the standard
     * black text and a hidden underline.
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

    private void viewInit() {
        titleLab.setText(messageModel.getMsgName());
        // Computed for every type but shown only for clock and healthClock; for example a
        // frequency of 10 with 3 check-ins shows 7 days left.
        int remainDays = messageModel.getMsgFrequencyNum() - messageModel.getClockedNum();
        if (messageModel.getMsgType().equals("notice")) {
            try {
                // The start time is parsed as yyyy-MM-dd HH:mm and printed again as yyyy-MM-dd,
                // dropping the clock time; if it does not match, timeLab keeps its previous text
                // and the error is only logged.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = format.parse(messageModel.getStartTime());
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                String startDay = format1.format(date);
                timeLab.setText(messageModel.getCreateName() + " | " + startDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = format.parse(messageModel.getStartTime());
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                String startDay = format1.format(date);

                if (messageModel.getMsgType().equals("clock") || messageModel.getMsgType().equals("healthClock")) {
                    timeLab.setText(messageModel.getCreateName() + " | " + startDay + " | 剩余" + remainDays + "天");
                } else {
                    timeLab.setText(messageModel.getCreateName() + " | " + startDay);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A null weekDays list leaves weekLab unchanged; a list of seven entries reads as
            // every day, and anything else is turned into day names by ViewUtils.weekToString and
            // joined with 、.
            if (messageModel.getWeekDays() != null) {
                if (messageModel.getWeekDays().size() == 7) {
                    //每天
                    weekLab.setText("频次：每天");
                } else {
                    ArrayList<String> arrayList = ViewUtils.weekToString(messageModel.getWeekDays());
                    weekLab.setText("频次：" + TextUtils.join("、", arrayList));
                }
            }
        }
        // Description and attachments are filled for every message type.
        descLab.setText(messageModel.getMsgDesc());
        // msgUrl holds a JSON array of MediaResBean; Gson returns null for a null msgUrl, in which
        // case no attachments are added.
        ArrayList<MediaResBean> mediaResBeans = new Gson().fromJson(messageModel.getMsgUrl(), new TypeToken<List<MediaResBean>>() {
        }.getType());
        if (mediaResBeans != null) {
            attachTool.addDataList(mediaResBeans);
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back arrow closes the screen without any result.
        finish();
    }

    /**
     * Posts msgCode and msgType from the intent's model, because this runs before messageDataBind
     * has replaced it.
     */
    private void dataBind() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("msgCode", messageModel.getMsgCode());
        jsonObject.addProperty("msgType", messageModel.getMsgType());
        String json = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance()
                .getMessageRetrofitService()
                .readMessageInfoDetail(RequestBody.create(MediaType.parse("application/json"), json))
                .enqueue(new BaseCallback<BaseListResponseNew<ClassInfoModel>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<ClassInfoModel> response) {
                        classArr = response.getData();
                        // An empty class list leaves the chips and student list as they were.
                        if (classArr.size() > 0) {
                            // The first class is the default only when none has been chosen yet.
                            if (selectClass == null) {
                                selectClass = classArr.get(0);
                            }
                            classAdapter.setNewData(classArr);
                            classAdapter.setSelectClass(selectClass);
                            // Renders the default class's students on the current tab right away.
                            studentInit();
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }

    /**
     * Dispatches by the type code the adapters pass: 2 selects a class, 8 opens one student's
     * answer or check-in record, 9 opens that student's check-in history. Notices ignore 8 and 9,
     * and surveys ignore 9.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object o, int type) {
        if (type == 2) {
            // Class chips pass the ClassInfoModel itself; the chip highlight and the student list
            // both follow the new choice.
            selectClass = (ClassInfoModel) o;
            classAdapter.setSelectClass(selectClass);
            studentInit();
        }
        if (type == 8) {
            if (messageModel.getMsgType().equals("notice")) {
            } else {
                if (messageModel.getMsgType().equals("survey")) {
                    // For types 8 and 9 the clicked object must be a MessageClockModel; the cast
                    // fails otherwise.
                    MessageClockModel messageClockModel = (MessageClockModel) o;
                    Intent intent = new Intent(MessageContentActivity.this, Stu_MessageSurveyActivity.class);
                    intent.putExtra("messageModel", messageModel);
                    // The survey screen identifies the student by a UserBean holding only the
                    // clicked row's user id and name.
                    UserBean userBean = new UserBean();
                    userBean.setUserId(messageClockModel.getUserId());
                    userBean.setUserName(messageClockModel.getUserName());
                    intent.putExtra("userBean", userBean);
                    startActivity(intent);
                } else {
                    MessageClockModel messageClockModel = (MessageClockModel) o;
                    // Clock and healthClock rows open the check-in detail with the full row model.
                    Intent intent = new Intent(MessageContentActivity.this, Stu_MessageHCInfoActivity.class);
                    intent.putExtra("messageModel", messageModel);
                    intent.putExtra("messageClockModel", messageClockModel);
                    startActivity(intent);
                }
            }
        }
        if (type == 9) {
            if (messageModel.getMsgType().equals("notice") || messageModel.getMsgType().equals("survey")) {
                if (messageModel.getMsgType().equals("survey")&&messageModel.getIsAnonymous()==1&&selectType!=1){
                    //隐藏回答
                }
            } else {
                MessageClockModel messageClockModel = (MessageClockModel) o;
                // History is keyed by a UserBean built from the row's id and name, passed as
                // student.
                UserBean userBean = new UserBean();
                userBean.setUserId(messageClockModel.getUserId());
                userBean.setUserName(messageClockModel.getUserName());
                Intent intent = new Intent(MessageContentActivity.this, MessageStudentClockHistoryListActivity.class);
                intent.putExtra("messageModel", messageModel);
                intent.putExtra("student", userBean);
                startActivity(intent);
            }
        }
    }
}

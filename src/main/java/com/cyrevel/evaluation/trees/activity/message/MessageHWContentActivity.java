/*
 * Shows one message's details and, for each class it went to, lists of students' homework grouped
 * by status. onCreate reads the MessageModel from the "messageModel" intent extra and then sends
 * two independent requests. dataBind fills the class strip and student list, and messageDataBind
 * refreshes the model and the header through viewInit. The fields selectClass and selectType
 * decide which list studentInit shows, and typeBtnInit keeps the tab styling in step with
 * selectType. Clicks from the adapters come back through onRecyclerItemClick, which picks an
 * action by comparing pos with 2, 8 and 9.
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
import com.lornevik.tool.AttachTool;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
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

public class MessageHWContentActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.topView)
    LinearLayout topView;
    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.iv_back)
    ImageView iv_back;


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

    @BindView(R.id.recyclerViewClass)
    RecyclerView recyclerViewClass;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tagBtn1)
    TextView tagBtn1;
    @BindView(R.id.tagBtn2)
    TextView tagBtn2;
    @BindView(R.id.tagBtn3)
    TextView tagBtn3;


    @BindView(R.id.spLab1)
    View spLab1;
    @BindView(R.id.spLab2)
    View spLab2;
    @BindView(R.id.spLab3)
    View spLab3;

    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(R.id.navViewBg)
    RelativeLayout navViewBg;
    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.infoBtn)
    TextView infoBtn;
    @BindView(R.id.moreBtn)
    ImageView moreBtn;

    /**
     * Shows the message's attachments in recyclerViewAttach with deleting turned off, so the list
     * can only be viewed here.
     */
    private AttachTool attachTool;

    /**
     * Starts as the intent extra and is replaced by the server copy when messageDataBind succeeds;
     * dataBind and the adapters use whichever object is current when they run.
     */
    private MessageModel messageModel;

    private MessageContentHWSelectClassAdapter classAdapter;
    /**
     * A new adapter is built on every studentInit call for tabs 1 and 2, so no state carries over
     * between tab switches.
     */
    private MessageContentStudentHWListAdapter clockAdapter;
    private MessageContentStudentHWunAdapter unClockAdapter;

    /**
     * Replaced as a whole by each successful dataBind response, not merged.
     */
    private ArrayList<ClassInfoModel> classArr = new ArrayList();

    /**
     * Any value other than 1 or 2 takes the third branch in both studentInit and typeBtnInit.
     */
    private int selectType = 1; //1未批改 2已通过 3未提交/未订正

    /**
     * Null until the first class list arrives. Until it is set, studentInit only updates the tab
     * buttons.
     */
    private ClassInfoModel selectClass;  //选中班级

    /**
     * One reused buffer that unCommitListInit rebuilds, and the same list object that is handed to
     * unClockAdapter for tab 3.
     */
    private ArrayList<MessageClockModel> unCommitList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_hw_content);
        // Binding must come after setContentView, because the views are looked up in the layout
        // that was just set.
        ButterKnife.bind(this);
        iv_back.setImageResource(R.drawable.icon_message_back_white);
        // Later steps call methods on this model without a null check, so the extra must be
        // present or the screen fails on its first use.
        messageModel = getIntent().getParcelableExtra("messageModel");
        //沉浸式
        navViewBg.setBackgroundColor(Color.parseColor("#00000000"));
        action_bar_title.setText("作业");
        action_bar_title.setTextColor(Color.WHITE);

        view_line.setVisibility(View.GONE);
        ViewUtils.setViewBGColor(topView, "#ffffff", 30);

        ViewUtils.setViewBGColor(contentView, "#ffffff", 30);

        // Runs before any data arrives, so tab 1 shows as selected because selectType starts at 1.
        typeBtnInit();
        // Must come before messageDataBind, because viewInit adds attachments to attachTool when
        // the detail response arrives.
        attachToolInit();
        classRecyclerInit();
        // The two requests are queued independently and their callbacks can run in either order; a
        // list built first gets the intent copy of messageModel.
        dataBind();

        messageDataBind();

        // Each tab sets selectType first, so studentInit and typeBtnInit read the new value when
        // they rebuild the list and the tab styling.
        tagBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 1;
                studentInit();
            }
        });
        tagBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 2;
                studentInit();

            }
        });
        tagBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 3;
                studentInit();
            }
        });

        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageHWContentActivity.this, MessageClockInfoActivity.class);
                intent.putExtra("messageModel", messageModel);
                startActivity(intent);
            }
        });

        // Only the message's creator gets the withdraw button; the check uses the intent copy
        // because the refreshed model has not arrived yet.
        if (getUser_Bean().getUserId().equals(messageModel.getCreateBy())) {
            moreBtn.setVisibility(View.VISIBLE);
        } else {
            moreBtn.setVisibility(View.GONE);
        }
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelMessage(messageModel);
            }
        });

    }


    //显示删除
    private void showDelMessage(MessageModel messageModel) {
        // delMessage runs only when the dialog reports BUTTON_NEGATIVE; which of the two labels
        // produces that is decided inside EnsureDialog2.
        new EnsureDialog2(this, "操作：\n\n是否撤回该消息？", "撤回", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    delMessage(messageModel);
                }
            }
        }).show();
    }

    /**
     * 删除消息
     *
     * @param messageModel
     */
    private void delMessage(MessageModel messageModel) {
        // The body is a JSON object holding only the message id, passed through
        // PopParamsUtils.addPOPParams before being sent as application/json.
        JsonObject obj = new JsonObject();
        obj.addProperty("id", messageModel.getId());

        String string = PopParamsUtils.addPOPParams(obj).toString();
        RetrofitRequest.getInstance()
                .getMessageRetrofitService()
                .deleteMessage(RequestBody.create(MediaType.parse("application/json"), string))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew response) {
                        ToastUtils.show("撤回成功");
                        // Broadcasts "refreshMessageList" so listening screens reload, then closes
                        // this screen; a failure is ignored and the screen stays open without any
                        // message.
                        sendBroadcast(new Intent("refreshMessageList"));
                        finish();


                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }


    //添加附件
    private void attachToolInit() {
        attachTool = new AttachTool(this);
        attachTool.setMaxNum(1);
        // Item width is a third of the screen width less 140 pixels, using integer division; for
        // example 1080 gives 940 / 3 = 313 pixels.
        int width = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 140;
        attachTool.setItemWidth(width / 3);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(false);
        attachTool.initAdd();

    }

    /**
     * 刷新messageModel
     */
    public void messageDataBind() {
        // On success the model is replaced and the header is redrawn; on failure the header keeps
        // its layout defaults.
        RetrofitRequest.getInstance().getMessageRetrofitService().getMsgInfoDetail(messageModel.getMsgCode()).enqueue(new BaseCallback<BaseResponseNew<MessageModel>>() {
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
     * Horizontal strip of classes; this activity handles its clicks in onRecyclerItemClick.
     */
    private void classRecyclerInit() {
        classAdapter = new MessageContentHWSelectClassAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(MessageHWContentActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewClass.setLayoutManager(manager);
        recyclerViewClass.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(this);
    }

    /**
     * 学生列表
     */
    private void studentInit() {
        // Before the first class list arrives, a tab click only restyles the tabs, but the chosen
        // selectType is kept for when the list arrives.
        if (selectClass == null) {
            typeBtnInit();
            return;
        }
        // Tabs 1 and 2 use the same adapter type and differ only in which list of the selected
        // class they show.
        if (selectType == 1) {
            clockAdapter = new MessageContentStudentHWListAdapter(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(clockAdapter);
            clockAdapter.setNewData(selectClass.getUnCheckList(), messageModel, false);
            clockAdapter.setOnItemClickListener(this);
        } else if (selectType == 2) {
            clockAdapter = new MessageContentStudentHWListAdapter(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(clockAdapter);
            clockAdapter.setNewData(selectClass.getPassList(), messageModel, false);
            clockAdapter.setOnItemClickListener(this);
        } else {
            // The third tab merges two lists into unCommitList before handing that list to a
            // different adapter type.
            unCommitListInit();
            unClockAdapter = new MessageContentStudentHWunAdapter(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(unClockAdapter);
            unClockAdapter.setNewData(unCommitList);
            unClockAdapter.setOnItemClickListener(this);
        }
        // Runs last so the tab styling matches whichever branch filled the list.
        typeBtnInit();
    }


    /**
     * Clears the buffer, then adds the not-submitted entries followed by the not-amended ones,
     * skipping a null list and not removing duplicates; for example 2 and 1 entries give 3, with
     * the not-submitted ones first.
     */
    private void unCommitListInit() {
        unCommitList.clear();
        if (selectClass.getUnCommitList() != null) {
            unCommitList.addAll(selectClass.getUnCommitList());
        }
        if (selectClass.getUnAmendList() != null) {
            unCommitList.addAll(selectClass.getUnAmendList());
        }
    }

    /**
     * type按钮点击
     */
    private void typeBtnInit() {
        // Highlights the selected tab's text and shows only its underline view, giving the other
        // two tabs the standard dark color.
        if (selectType == 1) {
            tagBtn1.setTextColor(Color.parseColor("#83BDFD"));
            tagBtn2.setTextColor(ViewUtils.getBlackParseColor1());
            tagBtn3.setTextColor(ViewUtils.getBlackParseColor1());

            spLab1.setVisibility(View.VISIBLE);
            spLab2.setVisibility(View.GONE);
            spLab3.setVisibility(View.GONE);
        } else if (selectType == 2) {
            tagBtn1.setTextColor(ViewUtils.getBlackParseColor1());
            tagBtn2.setTextColor(Color.parseColor("#83BDFD"));
            tagBtn3.setTextColor(ViewUtils.getBlackParseColor1());
            spLab1.setVisibility(View.GONE);
            spLab2.setVisibility(View.VISIBLE);
            spLab3.setVisibility(View.GONE);
        } else {
            tagBtn1.setTextColor(ViewUtils.getBlackParseColor1());
            tagBtn2.setTextColor(ViewUtils.getBlackParseColor1());
            tagBtn3.setTextColor(Color.parseColor("#83BDFD"));


            spLab1.setVisibility(View.GONE);
            spLab2.setVisibility(View.GONE);
            spLab3.setVisibility(View.VISIBLE);
        }
    }

    private void viewInit() {
        titleLab.setText(messageModel.getMsgName());

        // Frequency minus days already clocked; for example 10 - 3 shows "剩余7天". The value is not
        // clamped, so it can go negative.
        int remainDays = messageModel.getMsgFrequencyNum() - messageModel.getClockedNum();

        // Notices show only the creator and date, with no remaining days and no frequency line.
        if (messageModel.getMsgType().equals("notice")) {

            try {
                // Parses the start time with minutes and keeps only the day part; if parsing
                // fails, timeLab keeps its previous text and the stack trace is printed.
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = format1.parse(messageModel.getStartTime());
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = format2.format(date);
                timeLab.setText(messageModel.getCreateName() + " | " + dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            try {
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = format1.parse(messageModel.getStartTime());
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = format2.format(date);

                // Only the "clock" and "healthClock" types get the remaining-days suffix.
                if (messageModel.getMsgType().equals("clock") || messageModel.getMsgType().equals("healthClock")) {
                    timeLab.setText(messageModel.getCreateName() + " | " + dateStr + " | 剩余" + remainDays + "天");
                } else {
                    timeLab.setText(messageModel.getCreateName() + " | " + dateStr);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A list of all seven days reads as every day; otherwise ViewUtils.weekToString names
            // the days, joined with "、". When weekDays is null, weekLab is left unchanged.
            if (messageModel.getWeekDays() != null) {
                if (messageModel.getWeekDays().size() == 7) {
                    weekLab.setText("频次：每天");
                } else {
                    ArrayList weekList = ViewUtils.weekToString(messageModel.getWeekDays());

                    weekLab.setText("频次：" + TextUtils.join("、", weekList));
                }
            }


        }
        descLab.setText(messageModel.getMsgDesc());


        //附件
        Gson gson = new Gson();
        // msgUrl holds a JSON array of MediaResBean; Gson returns null for a null string, and that
        // case leaves the attachments empty.
        ArrayList<MediaResBean> mediaList = gson.fromJson(messageModel.getMsgUrl(), new TypeToken<List<MediaResBean>>() {
        }.getType());
        if (mediaList != null) {
            attachTool.addDataList(mediaList);
        }
    }


    /**
     * Bound through the annotation rather than a listener set in onCreate.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {

        finish();

    }

    /**
     * Fetches each class's student lists. After a reload, the previously selected class is matched
     * again by classCode, so the same class stays selected.
     */
    private void dataBind() {

        JsonObject obj = new JsonObject();
        obj.addProperty("msgCode", messageModel.getMsgCode());
        obj.addProperty("msgType", messageModel.getMsgType());


        String string = PopParamsUtils.addPOPParams(obj).toString();
        RetrofitRequest.getInstance()
                .getMessageRetrofitService()
                .readMessageInfoDetail(RequestBody.create(MediaType.parse("application/json"), string))
                .enqueue(new BaseCallback<BaseListResponseNew<ClassInfoModel>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<ClassInfoModel> response) {
                        classArr = response.getData();
                        // An empty response leaves the old classes, selection and student list on
                        // screen.
                        if (classArr.size() > 0) {
                            if (selectClass == null) {
                                selectClass = classArr.get(0);
                            } else {
                                // Every class is checked and the last code match wins; if none
                                // matches, selectClass keeps the stale object from the previous
                                // response.
                                for (ClassInfoModel classModel : classArr) {
                                    if (classModel.getClassCode().equals(selectClass.getClassCode())) {
                                        selectClass = classModel;
                                    }
                                }
                            }
                            classAdapter.setNewData(classArr);
                            classAdapter.setSelectClass(selectClass);
                            studentInit();
                        }

                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                });


    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
        // A class was chosen in the class strip; its lists replace the current ones under the same
        // tab.
        if (pos == 2) {
            selectClass = (ClassInfoModel) object;
            classAdapter.setSelectClass(selectClass);
            studentInit();
        }
        // From tab 1 the correction screen opens for result 100 so the lists reload when it
        // closes; from tab 2 it opens without reloading; tab 3 ignores this action.
        if (pos == 8) { //订正作业
            if (selectType == 1) {
                MessageClockModel clockModel = (MessageClockModel) object;
                Intent intent = new Intent(this, MessageHWCorrectActivity.class);
                intent.putExtra("messageModel", messageModel);
                intent.putExtra("work", clockModel);
                startActivityForResult(intent, 100);
            }
            if (selectType == 2) {
                MessageClockModel clockModel = (MessageClockModel) object;
                Intent intent = new Intent(this, MessageHWCorrectActivity.class);
                intent.putExtra("messageModel", messageModel);
                intent.putExtra("work", clockModel);
                startActivity(intent);
            }
        }

        // Opens a student's history, except for notice and survey messages; only the id and name
        // are copied into the UserBean.
        if (pos == 9) {  //item点击
            if (!messageModel.getMsgType().equals("notice") && !messageModel.getMsgType().equals("survey")) {
                MessageClockModel clockModel = (MessageClockModel) object;
                UserBean userBean = new UserBean();
                userBean.setUserId(clockModel.getUserId());
                userBean.setUserName(clockModel.getUserName());
                Intent intent = new Intent(this, MessageStudentClockHistoryListActivity.class);
                intent.putExtra("messageModel", messageModel);
                intent.putExtra("student", userBean);
                startActivity(intent);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for request 100 whatever the resultCode is, including when the user backs out.
        if (requestCode == 100) {
            dataBind();
        }
    }
}

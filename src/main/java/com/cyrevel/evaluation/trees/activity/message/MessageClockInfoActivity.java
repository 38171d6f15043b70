/*
 * Shows the details of one task message (clock, healthClock or survey) and lets its creator change
 * settings or end it. onCreate reads the message extra, prepares a read-only attachment list,
 * hides the optional rows and calls dataBind. The server reply replaces messageModel, and viewInit
 * fills the fields, reveals rows according to msgType, and shows either editable switches or plain
 * labels depending on whether the current user created the message. Switch toggles go to
 * updateClockSet. Ending goes through a confirmation dialog to messageEnd, which broadcasts
 * refreshMessageList.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lornevik.play.R;
import com.lornevik.tool.AttachTool;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.EnsureDialog2;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageClockInfoActivity extends BaseActivity {
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    @BindView(com.cyrevel.evaluation.trees.R.id.titleLab)
    TextView titleLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.timeLab)
    TextView timeLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.weekLab)
    TextView weekLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.descLab)
    TextView descLab;
    @BindView(R.id.recyclerViewAttach)
    RecyclerView recyclerViewAttach;

    @BindView(com.cyrevel.evaluation.trees.R.id.starTimeLab)
    TextView starTimeLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.endTimeLab)
    TextView endTimeLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.visibleSwitch)
    Switch visibleSwitch;
    @BindView(com.cyrevel.evaluation.trees.R.id.visibleLab)
    TextView visibleLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.anonymousView)
    RelativeLayout anonymousView;
    @BindView(com.cyrevel.evaluation.trees.R.id.anonymousLab)
    TextView anonymousLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.replacemenSwitch)
    Switch replacemenSwitch;
    @BindView(com.cyrevel.evaluation.trees.R.id.replacemenLab)
    TextView replacemenLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.visibleTitleLab)
    TextView visibleTitleLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.subjectView)
    RelativeLayout subjectView;
    @BindView(com.cyrevel.evaluation.trees.R.id.covidView)
    RelativeLayout covidView;
    @BindView(com.cyrevel.evaluation.trees.R.id.covidLab)
    TextView covidLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.messageEndView)
    RelativeLayout messageEndView;
    @BindView(com.cyrevel.evaluation.trees.R.id.replacemenView)
    RelativeLayout replacemenView;
    /**
     * Starts as the intent extra, of which only msgCode is used before the reply. After that it
     * holds the full server record that every later call reads.
     */
    private MessageModel messageModel;
    private ArrayList<ClassInfoModel> selectClassArr = new ArrayList<>();
    private AttachTool attachTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_message_clock_info);
        ButterKnife.bind(this);
        messageModel = getIntent().getParcelableExtra("messageModel");
        // The attachment tool must exist before the reply arrives, because viewInit adds the
        // message images to it.
        attachToolInit();
        dataBind();
        action_bar_title.setText("任务详情");
        // All optional rows start hidden; viewInit only ever turns them on for the matching
        // message type.
        subjectView.setVisibility(View.GONE);
        anonymousView.setVisibility(View.GONE);
        replacemenView.setVisibility(View.GONE);
        covidView.setVisibility(View.GONE);
        messageEndView.setVisibility(View.GONE);
        // Opens the health check-in page with request code 2. Its result passes through
        // onActivityResult to the attachment tool.
        subjectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MessageClockInfoActivity.this, Stu_MessageHCActivity.class);
                intent.putExtra("messageModel", messageModel);
                startActivityForResult(intent, 2);

            }
        });

        // For non-teachers a contact action is wired to open a chat with the message creator,
        // built from createBy and createName. The menu view itself is set to GONE here.
        if (!getUser_Bean().isTeacher()) {
            tv_menu.setVisibility(View.GONE);
            tv_menu.setText("联系老师");
            tv_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MessageClockInfoActivity.this, ChatInfoActivity.class);
                    UserBean friendBean = new UserBean();
                    friendBean.setUserId(messageModel.getCreateBy());
                    friendBean.setUserName(messageModel.getCreateName());
                    intent.putExtra("userBean", friendBean);
                    startActivity(intent);

                }
            });
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Allows one attachment and hides delete buttons. The item width is a third of the screen
     * width minus 140 px, using integer division; for example, 1080 px gives 940 / 3 = 313 px.
     */
    private void attachToolInit() {
        attachTool = new AttachTool(this);
        attachTool.setMaxNum(1);
        int imgW = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 140;
        attachTool.setItemWidth((imgW / 3));
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(false);
        attachTool.initAdd();

    }

    private void viewInit() {
        titleLab.setText(messageModel.getMsgName());
        int msgFrequencyNum = messageModel.getMsgFrequencyNum();
        int clockedNum = messageModel.getClockedNum();
        try {
            // The remaining count is the target frequency minus the check-ins already made; for
            // example, 30 - 12 gives 18. It is shown with a day suffix only for clock and
            // healthClock messages.
            int remainDays = msgFrequencyNum - clockedNum;
            // startTime must match yyyy-MM-dd HH:mm, and only its date part is displayed. On a
            // parse failure the time line stays unset, but the rest of viewInit still runs.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date startDate = df.parse(messageModel.getStartTime());
            SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
            String startDay = df2.format(startDate);
            if (messageModel.getMsgType().equals("clock") || messageModel.getMsgType().equals("healthClock")) {

                timeLab.setText(messageModel.getCreateName() + " | " + startDay + " | " + remainDays + "天");
            } else {
                timeLab.setText(messageModel.getCreateName() + " | " + startDay);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Seven weekdays are shown as every day. Any other set is converted to names by ViewUtils
        // and joined with the enumeration comma. Null weekDays leaves the label blank.
        if (messageModel.getWeekDays() != null) {
            if (messageModel.getWeekDays().size() == 7) {
                weekLab.setText("频次：每天");
            } else {
                ArrayList<String> weekArr = ViewUtils.weekToString(messageModel.getWeekDays());
                weekLab.setText("频次：" + TextUtils.join("、", weekArr));
            }
        }
        descLab.setText(messageModel.getMsgDesc());
        // msgUrl is parsed as a JSON list of media entries. A null result, for example from a null
        // msgUrl, adds nothing.
        Gson gson = new Gson();
        ArrayList<MediaResBean> imageArr = gson.fromJson(messageModel.getMsgUrl(), new TypeToken<List<MediaResBean>>() {
        }.getType());
        if (imageArr != null) {
            attachTool.addDataList(imageArr);

        }

        starTimeLab.setText(messageModel.getStartTime());
        endTimeLab.setText(messageModel.getEndTIme());
        // Only the value 1 counts as visible; any other value shows the switch off.
        if (messageModel.getIsVisible() == 1) {
            visibleSwitch.setChecked(true);
            visibleLab.setText("可见");
        } else {
            visibleSwitch.setChecked(false);
            visibleLab.setText("不可见");
        }
        // clock and healthClock both show the replacement row, and healthClock additionally shows
        // the subject and COVID rows. survey instead shows the anonymous row and relabels the
        // visibility text.
        if (messageModel.getMsgType().equals("healthClock") || messageModel.getMsgType().equals("clock")) {
            replacemenView.setVisibility(View.VISIBLE);
            if (messageModel.getMsgType().equals("healthClock")) {
                subjectView.setVisibility(View.VISIBLE);
                covidView.setVisibility(View.VISIBLE);
            }

            if (messageModel.getIsReplacement() == 1) {
                replacemenSwitch.setChecked(true);
                replacemenLab.setText("允许");
            } else {
                replacemenSwitch.setChecked(false);
                replacemenLab.setText("不允许");
            }
            if (messageModel.getIsCovid19() == 1) {
                covidLab.setText("开启");
            } else {
                covidLab.setText("关闭");
            }
        } else if (messageModel.getMsgType().equals("survey")) {
            anonymousView.setVisibility(View.VISIBLE);
            if (messageModel.getIsAnonymous() == 1) {
                anonymousLab.setText("是");
            } else {
                anonymousLab.setText("否");
            }
            visibleLab.setText("参与者结果相互可见");
        }
        // The creator gets live switches and, except for surveys, the end row. Everyone else sees
        // the same settings as read-only labels.
        if (getUser_Bean().getUserId().equals(messageModel.getCreateBy())) {
            replacemenLab.setVisibility(View.GONE);
            replacemenSwitch.setVisibility(View.VISIBLE);
            visibleLab.setVisibility(View.GONE);
            visibleSwitch.setVisibility(View.VISIBLE);
            if (!messageModel.getMsgType().equals("survey")) {
                messageEndView.setVisibility(View.VISIBLE);
            }
        } else {
            replacemenLab.setVisibility(View.VISIBLE);
            replacemenSwitch.setVisibility(View.GONE);
            visibleLab.setVisibility(View.VISIBLE);
            visibleSwitch.setVisibility(View.GONE);
        }
        // Listeners are attached after setChecked, so filling in the server state does not send
        // updates. Replacement changes are sent with updateItem 1.
        replacemenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    updateClockSet(1, 1);
                } else {
                    updateClockSet(0, 1);
                }
            }
        });
        // Visibility changes are sent with updateItem 0.
        visibleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    updateClockSet(1, 0);
                } else {
                    updateClockSet(0, 0);
                }
            }
        });
        messageEndView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only BUTTON2 from the confirmation dialog ends the task; any other button just
                // closes it.
                EnsureDialog2 dialog = new EnsureDialog2(MessageClockInfoActivity.this, "是否结束该打卡？", "结束", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        if (i == DialogInterface.BUTTON2) {
                            messageEnd();
                        }
                    }
                });
                dialog.show();

            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the attachment tool so it can handle the requests it started.
        attachTool.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Fetches the full message by msgCode and renders it. On failure the screen keeps its hidden
     * rows and empty fields.
     */
    public void dataBind() {
        RetrofitRequest.getInstance().getMessageRetrofitService().getMsgInfoDetail(messageModel.getMsgCode()).enqueue(new BaseCallback<BaseResponseNew<MessageModel>>() {
            @Override
            public void onSuccess(BaseResponseNew<MessageModel> messageModelBaseResponseNew) {
                messageModel = messageModelBaseResponseNew.getData();
                viewInit();
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Sends the message id, the new status (1 on, 0 off) and which setting changed. The reply is
     * ignored, so a switch stays where the user left it even if the server rejects the change.
     */
    public void updateClockSet(int status, int updateItem) {
        JsonObject params = new JsonObject();
        params.addProperty("id", messageModel.getId());
        params.addProperty("status", status);
        params.addProperty("updateItem", updateItem);
        String paramsJson = PopParamsUtils.addPOPParams(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), paramsJson);
        RetrofitRequest.getInstance().getMessageRetrofitService().
                updateClockSet(requestBody).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {

            }

        });
    }

    /**
     * On success it shows a toast and broadcasts refreshMessageList so that list screens can
     * reload. This screen stays open, and a failure shows nothing.
     */
    public void messageEnd() {
        RetrofitRequest.getInstance().getMessageRetrofitService().terminateClockMsg(messageModel.getMsgCode()).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                ToastUtils.show("打卡已结束");
                Intent intent = new Intent("refreshMessageList");
                sendBroadcast(intent);

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


}

/*
 * Shows a check-in form for one message, where the student types text and picks up to nine images,
 * audio clips or videos, then posts a clock record. onCreate reads the "messageModel" and optional
 * "calendarModel" extras, fills the header labels, sets up AttachTool and wires the buttons.
 * Submitting goes through upload: with no attachments it calls send at once; otherwise AttachTool
 * uploads first and calls onUploadComplete, which then calls send. After a successful post the
 * screen broadcasts "refreshMessageContent" and closes.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageCalendarModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements OnUploadListener so AttachTool can hand control back through onUploadComplete once
 * its uploads finish.
 */
public class Stu_MessageClockActivity extends BaseActivity implements OnUploadListener, OnItemClickListener {


    @BindView(R.id.recyclerViewAttach)
    RecyclerView recyclerViewAttach;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_audio)
    ImageView iv_audio;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    /**
     * Created in attachToolInit; it owns the attachment list shown in recyclerViewAttach and
     * supplies the attachment JSON that send posts as clockUrl.
     */
    private AttachTool attachTool;
    @BindView(R.id.submitBtn)
    TextView submitBtn;
    /**
     * These three labels take their ids from the app's own R class, while the other bound views
     * use com.lornevik.play.R.
     */
    @BindView(com.cyrevel.evaluation.trees.R.id.titleLab)
    TextView titleLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.timeLab)
    TextView timeLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.weekLab)
    TextView weekLab;
    /**
     * Read from the intent in onCreate and used without a null check in viewInit and send, so the
     * launching screen must supply it.
     */
    private MessageModel messageModel;
    /**
     * May be null; its clock date is added to the request as clockDate only when it is present.
     */
    private MessageCalendarModel calendarModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_stu_message_clock);
        // Binding has to come before attachToolInit and viewInit, because both use the bound
        // views.
        ButterKnife.bind(this);
        messageModel = getIntent().getParcelableExtra("messageModel");
        calendarModel = getIntent().getParcelableExtra("calendarModel");
        attachToolInit();
        viewInit();
        ViewUtils.setViewBGColor(submitBtn, "#83BDFD", 69.0F);
        action_bar_title.setText("打卡");
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attachTool.addImage();
            }
        });
        iv_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attachTool.addAudio();
            }
        });
        iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attachTool.addVideo();
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upload();
            }
        });
    }

    public void viewInit() {
        titleLab.setText(messageModel.getMsgName());
        // Days still to clock: with a frequency of 10 and 3 already clocked, the label ends in
        // "7天".
        int remainDays = messageModel.getMsgFrequencyNum() - messageModel.getClockedNum();
        try {
            // The start time is parsed as "yyyy-MM-dd HH:mm" and reformatted as a date only; if
            // parsing fails, the stack trace is printed and timeLab keeps its earlier text.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(messageModel.getStartTime());
            String startDay = new SimpleDateFormat("yyyy-MM-dd").format(date);
            timeLab.setText(messageModel.getCreateName() + " | " + startDay+" | "+remainDays+"天");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A list holding all seven week days is shown as every day; any shorter list is turned
        // into names by ViewUtils.weekToString and joined with "、".
        if (messageModel.getWeekDays().size() == 7) {
            weekLab.setText("频次：每天");
        } else {
            ArrayList<String> weekNames = ViewUtils.weekToString(messageModel.getWeekDays());
            weekLab.setText("频次：" + TextUtils.join("、", weekNames));
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void attachToolInit() {
        attachTool = new AttachTool(this);
        attachTool.setMaxNum(9);
        // three attachment items per row
        int width = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 120;
        attachTool.setItemWidth(width / 3);
        attachTool.setOnUploadListener(this);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(true);
        attachTool.initAdd();
    }

    private void upload() {
        // Only a non-null, empty attachment list posts straight away; a non-empty or null list
        // goes through attachTool.upload and reaches send later via onUploadComplete.
        if (attachTool.getAttachList() != null && attachTool.getAttachList().size() == 0) {
            send();
        } else {
            attachTool.upload();
        }
    }

    private void send() {
        String attachJson = attachTool.getAttachJson();
        // The post is refused with a toast only when both the text and the attachment JSON are
        // empty; either one alone is enough.
        if (et_content.getText().toString().isEmpty() && attachJson.isEmpty()) {
            ToastUtils.show("请输入内容");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("msgCode", messageModel.getMsgCode());
        jsonObject.addProperty("msgType", messageModel.getMsgType());
        jsonObject.addProperty("classCode", getUser_Bean().getStudentInfo().getClassCode());
        jsonObject.addProperty("className", getUser_Bean().getStudentInfo().getClassName());
        jsonObject.addProperty("grade", Integer.valueOf(getUser_Bean().getStudentInfo().getGrade()));
        jsonObject.addProperty("gradeName", getUser_Bean().getStudentInfo().getGradeName());
        jsonObject.addProperty("userId", getUser_Bean().getUserId());
        jsonObject.addProperty("userLogo", getUser_Bean().getUserLogo());
        jsonObject.addProperty("userName", getUser_Bean().getUserName());
        jsonObject.addProperty("userType", getUser_Bean().getUserType());
        jsonObject.addProperty("clockText", et_content.getText().toString());
        jsonObject.addProperty("clockUrl", attachJson);
        if (calendarModel != null) {
            jsonObject.addProperty("clockDate", calendarModel.getClockDate());
        }

        // The JSON is passed through PopParamsUtils.addPOPParams and then sent as an
        // application/json body to clockRecord.
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getMessageRetrofitService().clockRecord(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew response) {
                // Any receiver registered for "refreshMessageContent" gets the chance to reload
                // before this screen closes.
                sendBroadcast(new Intent("refreshMessageContent"));
                finish();
            }

            @Override
            public void onFailed(int code, String error) {

            }
        });
    }


    @Override
    public void onUploadComplete(ArrayList<MediaResBean> data) {
        send();
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object item, int position) {

    }

    /**
     * Lets other code pass an activity result into AttachTool, doing the same forwarding as
     * onActivityResult.
     */
    public void refreshAttach(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AttachTool needs the picker results to add the chosen files to its list; without this
        // call, picked media would not appear.
        attachTool.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Shows a health check-in questionnaire for one message and posts the student's answers. onCreate
 * reads the "messageModel" and optional "calendarModel" extras, attaches Stu_MessageHCAdapter to
 * the list and requests the questions with getHealthClockSubject; the reply fills both sujectArr
 * and the adapter. submit walks that same list, collects the answered questions into
 * userAnswerList and posts them to clockHealthyRecord; on success it sets result code 9,
 * broadcasts "refreshMessageContent" and closes. Teachers get a preview only, with the send area
 * hidden.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageCalendarModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageObjectModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Stu_MessageHCActivity extends BaseActivity implements OnItemClickListener {


    @BindView(R.id.rcvBase)
    RecyclerView rcvBase;
    /**
     * Created in viewInit; it displays the questions and also receives the activity results
     * forwarded from onActivityResult.
     */
    private Stu_MessageHCAdapter hcAdapter;
    @BindView(R.id.submitBtn)
    TextView submitBtn;
    /**
     * Filled only in dataBind's success callback. submit does nothing while it is null.
     */
    private ArrayList<MessageObjectModel> sujectArr;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    private MessageModel messageModel;
    private MessageCalendarModel calendarModel;
    @BindView(com.cyrevel.evaluation.trees.R.id.sendView)
    RelativeLayout sendView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_stu_message_hcactivity);
        ButterKnife.bind(this);
        messageModel = getIntent().getParcelableExtra("messageModel");
        calendarModel = getIntent().getParcelableExtra("calendarModel");
        viewInit();
        // viewInit must run first, because the dataBind callback hands the list to hcAdapter.
        dataBind();
        action_bar_title.setText("健康打卡");
        ViewUtils.setViewBGColor(submitBtn, "#83BDFD", 69.0F);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        // Runs after the title was set above, so for teachers the preview title replaces it.
        if (getUser_Bean().isTeacher()) {
            sendView.setVisibility(View.GONE);
            action_bar_title.setText("健康打卡预览");
        }
    }

    public void submit() {
        if (sujectArr == null) {
            return;
        }
        JsonArray jsonArray = new JsonArray();
        for (MessageObjectModel model : sujectArr) {
            // Rows whose subject type is "title" never produce an answer entry and are never
            // checked for being required.
            if (!model.getSubjectType().equals("title")) {
                String answer = model.getAnswer();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("subjectName", model.getSubjectName());
                jsonObject.addProperty("subjectType", model.getSubjectType());
                jsonObject.addProperty("subjectCode", model.getSubjectCode());
                // Questions of type "city" always send the fixed answer "上海市", whatever answer is
                // stored, so a city question never counts as unanswered.
                if (model.getSubjectType().equals("city")) {
                    answer = "上海市";
                }
                // Answered questions are added. An unanswered one with isRequired 1 shows
                // "<name>未完成" and aborts the whole submit, while an unanswered optional one is
                // simply left out. For example, with A answered, B optional and blank, and C
                // required and blank, the loop adds A, skips B and stops at C without sending.
                if (answer != null) {
                    jsonObject.addProperty("answer", answer);
                    jsonArray.add(jsonObject);
                } else if (model.getIsRequired() == 1) {
                    ToastUtils.show(model.getSubjectName() + "未完成");
                    return;
                }

            }

        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("msgCode", messageModel.getMsgCode());
        jsonObject.addProperty("classCode", getUser_Bean().getStudentInfo().getClassCode());
        jsonObject.addProperty("className", getUser_Bean().getStudentInfo().getClassName());
        jsonObject.addProperty("grade", Integer.valueOf(getUser_Bean().getStudentInfo().getGrade()));
        jsonObject.addProperty("gradeName", getUser_Bean().getStudentInfo().getGradeName());
        jsonObject.addProperty("userId", getUser_Bean().getUserId());
        jsonObject.addProperty("userLogo", getUser_Bean().getUserLogo());
        jsonObject.addProperty("userName", getUser_Bean().getUserName());
        jsonObject.addProperty("userType", getUser_Bean().getUserType());
        jsonObject.addProperty("msgType", messageModel.getMsgType());


        jsonObject.add("userAnswerList", jsonArray);
        // If no question produced an answer, the method returns without posting and without any
        // message to the user.
        if (jsonArray.size() == 0) {
            return;
        }
        // clockDate is sent only when a calendar entry was passed in.
        if (calendarModel != null) {
            jsonObject.addProperty("clockDate", calendarModel.getClockDate());
        }
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();


        RetrofitRequest.getInstance().getMessageRetrofitService().clockHealthyRecord(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew response) {
                // Result code 9 tells the launching activity that a record was posted.
                setResult(9);
                sendBroadcast(new Intent("refreshMessageContent"));
                finish();
            }

            @Override
            public void onFailed(int code, String error) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void viewInit() {
        hcAdapter = new Stu_MessageHCAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(hcAdapter);
        hcAdapter.setOnItemClickListener(this);
    }

    private void dataBind() {
        // The question set requested depends on messageModel's isCovid19 value and the user's
        // school code.
        RetrofitRequest.getInstance().getMessageRetrofitService().getHealthClockSubject(messageModel.getIsCovid19(), getUser_Bean().getSchoolCode()).enqueue(new BaseCallback<BaseListResponseNew<MessageObjectModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<MessageObjectModel> response) {
                // submit later reads each model's answer from this same list, which is also the
                // one handed to the adapter.
                sujectArr = response.getData();
                hcAdapter.setNewData(sujectArr);
            }

            @Override
            public void onFailed(int code, String error) {

            }
        });
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object item, int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to hcAdapter after the base class has seen it.
        hcAdapter.onActivityResult(requestCode, resultCode, data);
    }
}

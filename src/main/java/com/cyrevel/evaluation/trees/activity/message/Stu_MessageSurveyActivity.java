/*
 * Shows a survey message as a list of questions, lets the user pick options when editing is
 * allowed, and posts the answers back. onCreate reads the message, the user and the edit flag from
 * the intent and builds the list. dataBind then fetches the questions, pre-marks the options
 * already answered and hands them to Stu_MessageSurveyAdapter. Option taps in the adapters write a
 * comma-joined string of option codes into each question's answer, and submit reads those answers
 * from the shared sujectArr list to build the request. On success it sets result code 9, sends a
 * refresh broadcast and closes the screen.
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
import com.cyrevel.evaluation.trees.activity.message.bean.MessageOptionModel;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Stu_MessageSurveyActivity extends BaseActivity implements OnItemClickListener {


    @BindView(R.id.rcvBase)
    RecyclerView rcvBase;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    private Stu_MessageSurveyAdapter surveyAdapter;


    /**
     * Message taken from the intent; its msgCode keys both the question fetch and the submission.
     */
    private MessageModel messageModel;
    /**
     * Questions returned by the server. It stays null until the fetch succeeds, and it is shared
     * by reference with the adapters, which write answers into its elements.
     */
    private ArrayList<MessageObjectModel> sujectArr;
    @BindView(R.id.submitBtn)
    TextView submitBtn;
    /**
     * Comes from the intent extra. When it is false, the default, the send bar is hidden and
     * option taps are ignored.
     */
    public boolean isEdit = false;
    @BindView(com.cyrevel.evaluation.trees.R.id.sendView)
    RelativeLayout sendView;
    /**
     * When set, its clockDate is added to the submission.
     */
    private MessageCalendarModel calendarModel;
    UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_stu_message_hcactivity);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        messageModel = intent.getParcelableExtra("messageModel");
        userBean = getIntent().getParcelableExtra("userBean");
        // Falls back to the logged-in user when the intent carries none; this user's id is used to
        // fetch the questions.
        if (userBean == null) {
            userBean = getUser_Bean();
        }
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // viewInit must run before dataBind, because the fetch callback hands its data to
        // surveyAdapter.
        viewInit();
        dataBind();
        action_bar_title.setText("调查");
        ViewUtils.setViewBGColor(submitBtn, "#83BDFD", 69.0f);
        if (isEdit) {
            sendView.setVisibility(View.VISIBLE);
        } else {
            sendView.setVisibility(View.GONE);
        }
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void submit() {
        // Nothing is sent until the questions have loaded.
        if (sujectArr == null) {
            return;
        }
        JsonArray jsonArray = new JsonArray();
        for (MessageObjectModel objectModel : sujectArr) {
            // Title rows are headings rather than questions, so they carry no answer and are
            // skipped.
            if (objectModel.getSubjectType().equals("title")) {
                continue;
            }
            // The answer holds the comma-joined codes of the selected options, as written by the
            // option adapter's click handler.
            String value = objectModel.getAnswer();
            JsonObject jsonObj = new JsonObject();
            jsonObj.addProperty("subjectName", objectModel.getSubjectName());
            jsonObj.addProperty("subjectType", objectModel.getSubjectType());
            jsonObj.addProperty("subjectCode", objectModel.getSubjectCode());
            // City questions are always submitted with a fixed literal value, whatever answer they
            // hold.
            if (objectModel.getSubjectType().equals("city")) {
                value = "上海市";
            }
            // Unanswered optional questions are left out of the list. An unanswered required one
            // (isRequired == 1) shows a toast naming it and aborts the whole submission.
            if (value != null) {
                jsonObj.addProperty("answer", value);
                jsonArray.add(jsonObj);
            } else {
                if (objectModel.getIsRequired() == 1) {
                    ToastUtils.show(objectModel.getSubjectName() + "未完成");
                    return;
                }
            }
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("msgCode", messageModel.getMsgCode());
        // The class, grade and user fields come from getUser_Bean, not from the userBean passed in
        // the intent. grade is parsed to an integer, so a non-numeric grade throws
        // NumberFormatException.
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
        // If every question was optional and left unanswered, nothing is posted and the screen
        // stays open.
        if (jsonArray.size() == 0) {
            return;
        }
        if (calendarModel != null) {
            jsonObject.addProperty("clockDate", calendarModel.getClockDate());
        }

        // The object passes through PopParamsUtils.addPOPParams before it is serialised and sent
        // as the JSON request body.
        String json = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getMessageRetrofitService().doSurvey(RequestBody.create(MediaType.parse("application/json"), json)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                // Result code 9 marks a sent survey for the caller, and the refreshMessageContent
                // broadcast goes to any registered receivers.
                setResult(9);
                sendBroadcast(new Intent("refreshMessageContent"));
                finish();
            }

            @Override
            public void onFailed(int i, String s) {
                // On failure the server's message is shown and the screen stays open, so the user
                // can submit again.
                ToastUtils.show(s);
            }
        });
    }

    @OnClick(R.id.action_bar_back)
    public void onViewClicked() {
        finish();
    }

    private void viewInit() {
        surveyAdapter = new Stu_MessageSurveyAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(surveyAdapter);
        surveyAdapter.setOnItemClickListener(this);
    }

    private void dataBind() {
        // Fetches the questions for this message and user; any answers already saved come back in
        // each question's answer field.
        RetrofitRequest.getInstance().getMessageRetrofitService().getSubjectOptionList(messageModel.getMsgCode(), userBean.getUserId()).enqueue(new BaseCallback<BaseListResponseNew<MessageObjectModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<MessageObjectModel> baseListResponseNew) {
                sujectArr = baseListResponseNew.getData();
                for (MessageObjectModel objectModel : sujectArr) {
                    if (objectModel.getAnswer() != null) {
                        // mark the options already chosen in the saved answer
                        String[] arr = objectModel.getAnswer().split(",");
                        for (MessageOptionModel optionModel : objectModel.getMsgSubjectOptionDTOList()) {
                            for (String value : arr) {
                                // Matching uses exact option codes, so a saved answer "x,y" marks
                                // the options coded x and y.
                                if (optionModel.getOptionCode().equals(value)) {
                                    optionModel.setSelected(true);
                                }
                            }
                        }
                    }
                }
                // isEdit is passed along so that the option adapters ignore taps in read-only
                // mode.
                surveyAdapter.setNewData(sujectArr, isEdit);
            }

            @Override
            public void onFailed(int i, String s) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that a picker result can reach the adapter's attachment tool.
        surveyAdapter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object msg, int position) {

    }
}

/*
 * Shows the survey result statistics for one message. onCreate reads messageModel from the intent
 * and sets a fixed title. It then installs MessageSurveyResultAdapter in a vertical list and
 * fetches the statistics by message code once. The returned list goes straight to the adapter. A
 * failed request leaves the list empty, and nothing shown here retries it.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageObjectModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;

import java.util.ArrayList;

public class MessageSurveyResultActivity extends AppCompatActivity {

    @BindView(com.cyrevel.evaluation.trees.R.id.rcvBase)
    RecyclerView rcvBase;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    private MessageModel messageModel;
    private ArrayList<MessageObjectModel> sujectArr;
    private MessageSurveyResultAdapter surveyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_message_survey_result);
        ButterKnife.bind(this);

        // The "messageModel" extra must be present, because dataBind dereferences it right away.
        messageModel = getIntent().getParcelableExtra("messageModel");
        action_bar_title.setText("调查结果");
        // viewInit has to run before dataBind so that surveyAdapter exists when the response
        // arrives.
        viewInit();
        dataBind();
    }

    private void viewInit() {
        surveyAdapter = new MessageSurveyResultAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(surveyAdapter);
    }

    /**
     * Fetches the per-question statistics by msgCode and passes the list, along with messageModel,
     * to the adapter; failures are ignored.
     */
    private void dataBind() {
        RetrofitRequest.getInstance()
                .getMessageRetrofitService()
                .surveyResultStatistics(messageModel.getMsgCode())
                .enqueue(new BaseCallback<BaseListResponseNew<MessageObjectModel>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<MessageObjectModel> messageObjectModelBaseListResponseNew) {
                        // Kept in sujectArr as well as being handed to the adapter, which holds
                        // the same list.
                        sujectArr = messageObjectModelBaseListResponseNew.getData();
                        surveyAdapter.setNewData(sujectArr, messageModel);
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
}

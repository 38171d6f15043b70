/*
 * Shows the details of one health check-in record. The activity reads a MessageClockModel from the
 * "messageClockModel" intent extra, requests the full record from the server by its record code,
 * and hands the result, wrapped in a one-item list, to Stu_MessageHCInfoAdapter for display. The
 * back button closes the screen.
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
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;

public class Stu_MessageHCInfoActivity extends AppCompatActivity {


    @BindView(R.id.action_bar_title)
    TextView action_bar_title;

    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;

    @BindView(R.id.tv_menu)
    TextView tv_menu;


    private Stu_MessageHCInfoAdapter infoAdapter;
    private MessageClockModel clockModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding searches the window's
        // view tree for the ids.
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_message_hc_info);
        ButterKnife.bind(this);
        action_bar_title.setText("健康打卡详情");
        // The extra must be present; otherwise clockModel is null and dataBind throws on
        // getRecordCode.
        clockModel = getIntent().getParcelableExtra("messageClockModel");
        // The adapter must exist before the request is sent, since the success callback calls
        // infoAdapter.
        initView();
        dataBind();
    }


    private void initView() {
        infoAdapter = new Stu_MessageHCInfoAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(infoAdapter);
    }

    private void dataBind() {
        RetrofitRequest.getInstance().getMessageRetrofitService().getClockRecordInfoDetail(clockModel.getRecordCode()).enqueue(new BaseCallback<BaseResponseNew<MessageClockModel>>() {

            @Override
            public void onSuccess(BaseResponseNew<MessageClockModel> messageClockModelBaseResponseNew) {
                // Replaces the model passed in the intent with the server's copy; the one-item
                // list makes the adapter draw one card.
                clockModel = messageClockModelBaseResponseNew.getData();
                ArrayList<MessageClockModel> clockModels = new ArrayList<>();
                clockModels.add(clockModel);
                infoAdapter.setNewData(clockModels);
            }

            @Override
            public void onFailed(int code, String error) {

            }
        });
    }

    @OnClick(R.id.action_bar_back_ll)
    public void onViewClicked() {
        finish();
    }
}

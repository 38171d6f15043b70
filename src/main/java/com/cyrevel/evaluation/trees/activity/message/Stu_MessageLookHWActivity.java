/*
 * Shows a read-only homework thread: it fetches the work record named in the Intent and lists it
 * with its replies, with no reply form. The message and work record arrive as Intent extras;
 * without a work record the list stays empty. Unlike Stu_MessageHWActivity, it sets no item
 * listener and passes the adapter an empty record code.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;

public class Stu_MessageLookHWActivity extends BaseActivity {

    @BindView(com.cyrevel.evaluation.trees.R.id.recyclerViewWork)
    RecyclerView recyclerViewWork;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;

    private MessageHWCorrectAdapter myAdapter;
    private MessageModel messageModel;
    private ArrayList<MessageClockModel> replyList = new ArrayList<>();
    private MessageClockModel work;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_stu_message_look_hw);
        ButterKnife.bind(this);

        messageModel = getIntent().getParcelableExtra("messageModel");
        work = getIntent().getParcelableExtra("work");
        viewInit();
    }

    public void viewInit() {
        myAdapter = new MessageHWCorrectAdapter(this);
        recyclerViewWork.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewWork.setAdapter(myAdapter);
        queryData();
    }

    private void queryData() {
        if (work == null)
            return;

        // Uses the work record code and the message code, so messageModel must be present whenever
        // work is.
        RetrofitRequest.getInstance().getMessageRetrofitService().getWorkInfoDetail(work.getRecordCode(), messageModel.getMsgCode()).enqueue(new BaseCallback<BaseResponseNew<MessageClockModel>>() {
            @Override
            public void onSuccess(BaseResponseNew<MessageClockModel> messageClockModelBaseResponseNew) {
                work = messageClockModelBaseResponseNew.getData();
                replyList = work.getReplyList();
                if (replyList == null)
                    replyList = new ArrayList<>();

                // The parent work goes to the front so it is listed above its replies; a missing
                // reply list becomes a list holding only the parent.
                replyList.add(0, work);
                // An empty record code is passed where the reply screen passes the last student
                // entry's code.
                myAdapter.setNewData(replyList, "");
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @OnClick(com.cyrevel.evaluation.trees.R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

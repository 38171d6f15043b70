/*
 * Shows one student's day-by-day calendar for a single message in a three-column grid. The message
 * and student arrive as intent extras and are used to fetch the calendar through the message
 * Retrofit service, which then feeds the adapter. Day clicks forwarded by the adapter open a
 * follow-up screen, chosen by message type, for request code 2. Returning from that screen
 * triggers a full reload so the calendar reflects any new check-in.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageCalendarModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

public class MessageStudentCalendarActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.rcvBase)
    RecyclerView rcvBase;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    MessageStudentCalendarAdapter studentCalendarAdapter;
    private MessageModel messageModel;
    private UserBean student;
    /**
     * Last calendar list received, also handed to the adapter.
     */
    private ArrayList<MessageCalendarModel> dayArr;
    private String starTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_message_class_calendar);
        ButterKnife.bind(this);

        // Both extras are required, since dataBind dereferences them without checks.
        messageModel = getIntent().getParcelableExtra("messageModel");
        student = getIntent().getParcelableExtra("student");
        // The adapter is created before the request starts, so it already exists when the response
        // arrives.
        initView();
        action_bar_title.setText("日历");
        dataBind();
    }

    private void initView() {
        studentCalendarAdapter = new MessageStudentCalendarAdapter(this);
        rcvBase.setLayoutManager(new GridLayoutManager(this, 3));
        rcvBase.setAdapter(studentCalendarAdapter);
        studentCalendarAdapter.setOnItemClickListener(this);
    }

    /**
     * Requests the calendar by message code and student id. On success the adapter's data is
     * replaced. On failure nothing happens and the previous list stays on screen.
     */
    private void dataBind() {
        RetrofitRequest.getInstance().getMessageRetrofitService()
                .getMyCalendarInfo(messageModel.getMsgCode(), student.getUserId()).enqueue(new BaseCallback<BaseListResponseNew<MessageCalendarModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<MessageCalendarModel> messageCalendarModelBaseListResponseNew) {
                dayArr = messageCalendarModelBaseListResponseNew.getData();
                studentCalendarAdapter.setNewData(dayArr, messageModel);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @OnClick(R.id.backBtn)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the one used when opening a day. The calendar is reloaded
        // whatever the result code is.
        if (requestCode == 2) {
            dataBind();
        }
    }


    /**
     * Routes by message type. "survey" does nothing, "clock" opens Stu_MessageClockActivity, and
     * every other type opens Stu_MessageHCActivity. Both screens receive the message and the
     * clicked day.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter mAdapter, Object object, int position) {
        MessageCalendarModel day = (MessageCalendarModel) object;
        if (messageModel.getMsgType().equals("survey")) {
            return;
        } else if (messageModel.getMsgType().equals("clock")) {
            Intent intent = new Intent(MessageStudentCalendarActivity.this, Stu_MessageClockActivity.class);
            intent.putExtra("messageModel", messageModel);
            intent.putExtra("calendarModel", day);
            startActivityForResult(intent, 2);
        } else {
            Intent intent = new Intent(MessageStudentCalendarActivity.this, Stu_MessageHCActivity.class);
            intent.putExtra("messageModel", messageModel);
            intent.putExtra("calendarModel", day);
            startActivityForResult(intent, 2);
        }
    }
}

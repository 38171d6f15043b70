/*
 * Shows a message's days for one class and opens the clock history of a day when it is tapped.
 * onCreate reads both extras, installs ClassCalendarAdapter and calls dataBind. dataBind requests
 * the calendar by message code and class code and gives the days and the message to the adapter.
 * The adapter keeps its own handle on the day list so that, after the parent has drawn a cell, it
 * can decide whether that cell gets a click.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageCalendarModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;

import java.util.List;

/**
 * A class's days for a message, in the same three-column grid as MessageStudentCalendarActivity.
 * Every day that has started (an earlier day or today) opens that day's clock list for the class.
 * Both "messageModel" and "classInfoModel" extras are required.
 */
public class MessageClassCalendarActivity extends BaseActivity {

    private MessageModel messageModel;
    private ClassInfoModel classInfoModel;
    private ClassCalendarAdapter calendarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_class_calendar);
        messageModel = getIntent().getParcelableExtra("messageModel");
        classInfoModel = getIntent().getParcelableExtra("classInfoModel");
        ((TextView) findViewById(R.id.action_bar_title)).setText("日历");
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rcvBase = findViewById(R.id.rcvBase);
        calendarAdapter = new ClassCalendarAdapter(this);
        rcvBase.setLayoutManager(new GridLayoutManager(this, 3));
        rcvBase.setAdapter(calendarAdapter);
        // Runs once per onCreate, and the grid stays empty until the request returns.
        dataBind();
    }

    private void dataBind() {
        RetrofitRequest.getInstance().getMessageRetrofitService()
                .getClassCalendarInfo(messageModel.getMsgCode(), classInfoModel.getClassCode())
                .enqueue(new BaseCallback<BaseListResponseNew<MessageCalendarModel>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<MessageCalendarModel> response) {
                        // The day list reaches the parent and, through the override below, dayArr,
                        // so positions in both refer to the same days.
                        calendarAdapter.setNewData(response.getData(), messageModel);
                    }

                    // A failed request leaves the grid as it was.
                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }

    private void openDay(MessageCalendarModel day) {
        // The history screen gets the message, the tapped day and the class, all three from this
        // screen's state.
        Intent intent = new Intent(this, MessageClockHistoryListActivity.class);
        intent.putExtra("messageModel", messageModel);
        intent.putExtra("calendarModel", day);
        intent.putExtra("classInfoModel", classInfoModel);
        startActivity(intent);
    }

    /**
     * The student calendar's cells, but every started day (getIsToday 0 or 1) is clickable; days
     * not yet started stay inert.
     */
    private class ClassCalendarAdapter extends MessageStudentCalendarAdapter {
        /**
         * This is the same list object given to the parent, kept so that onBindViewHolder can read
         * each day's getIsToday by position.
         */
        private List<MessageCalendarModel> dayArr;

        ClassCalendarAdapter(Context context) {
            super(context);
        }

        @Override
        public void setNewData(List<MessageCalendarModel> dayArr, MessageModel messageModel) {
            // Set before super.setNewData, so dayArr is ready if that call leads straight to a
            // bind.
            this.dayArr = dayArr;
            super.setNewData(dayArr, messageModel);
        }

        @Override
        public void onBindViewHolder(MessageClassCalendarHolder holder, int position) {
            // The parent draws the cell first; this override only adds the click afterwards.
            super.onBindViewHolder(holder, position);
            final MessageCalendarModel day = dayArr.get(position);
            // Only the values 0 and 1 pass. For example, a day with getIsToday 1 gets a listener,
            // while any other value gets none from this adapter.
            if (day.getIsToday() == 0 || day.getIsToday() == 1) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDay(day);
                    }
                });
            }
        }
    }
}

/*
 * Shows one day's health check-in statistics for the user's school. It starts on today's date,
 * requests the figures for that date and school, flattens each grade into a grade row, its class
 * rows and each class's abnormal entries, and sums the grade counts into a summary label. The
 * calendar menu picks another date and repeats the request. Each request resets the counters and
 * builds a new list before the asynchronous callback fills them, so the screen shows only the
 * latest successful response.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.activity.message.bean.GradeModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jsc.lib.datetimepicker.widget.DateTimePicker;

public class MessageHealthClockStatisticsActivity extends BaseActivity {

    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    /**
     * Resolved from the app's own R, while the other ids come from the imported
     * com.lornevik.play.R.
     */
    @BindView(com.cyrevel.evaluation.trees.R.id.allLab)
    TextView allLab;
    private ArrayList<MessageClockModel> clockArr = new ArrayList<>();
    private String clockDate;
    /**
     * Totals summed over all grades in the latest response, used only by the summary label.
     */
    private int abnormalNum = 0, receiverNum = 0, clockerNum = 0;
    private ArrayList<GradeModel> gradeArr;

    MessageHealthClockStatisticsAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_message_health_clock_statistics);
        ButterKnife.bind(this);
        action_bar_title.setText("健康打卡统计");
        tv_menu.setText("日历");
        tv_menu.setVisibility(View.VISIBLE);
        tv_menu.setTextColor(Color.parseColor("#83BDFD"));
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // The date string has a four-digit year and two-digit month and day; it is sent to the
        // server and shown in the label.
        clockDate = formatter.format(cal.getTime());

        // The adapter must exist before dataBind, whose callback uses it. allLabInit shows zero
        // totals until the response arrives.
        viewInit();
        dataBind();
        allLabInit();
        tv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTime();
            }
        });
    }

    private void allLabInit() {
        // For example, grades with 10 of 11 and 8 of 10 checked in and 1 and 2 abnormal show
        // "本日打卡18/21人    异常3人".
        allLab.setText("本日打卡" + clockerNum + "/" + receiverNum + "人    异常" + abnormalNum + "人\n" + clockDate + "健康打卡数据");
    }

    @OnClick(R.id.btn_base_back)
    public void onViewClicked() {
        finish();
    }


    private void viewInit() {

        myAdapter = new MessageHealthClockStatisticsAdapter(this);
        rcvBase.setAdapter(myAdapter);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
    }

    public void showTime() {
        // Picking a date replaces clockDate and reruns the request.
        DateTimePicker picker = new DateTimePicker(this, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Date date) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                clockDate = formatter.format(cal.getTime());
                dataBind();
            }
        }, new Date(Calendar.getInstance().getTime().getYear() - 10, 11, 30), Calendar.getInstance().getTime());
        picker.showTime(false);
        picker.show(new Date());
    }

    private void dataBind() {
        // A new list is built instead of clearing the old one, so the list the adapter holds stays
        // unchanged until setNewData replaces it.
        clockArr = new ArrayList<>();
        abnormalNum = 0;
        receiverNum = 0;
        clockerNum = 0;
        RetrofitRequest.getInstance().getMessageRetrofitService().healthClockStatistics(clockDate, getUser_Bean().getSchoolCode()).enqueue(new BaseCallback<BaseListResponseNew<GradeModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<GradeModel> baseListRespone) {
                // getData and every grade's getClassList are iterated without null checks; only
                // getAbnormalList is checked.
                gradeArr = baseListRespone.getData();
                for (GradeModel gradeModel : gradeArr) {
                    MessageClockModel tempModel = new MessageClockModel();

                    abnormalNum = abnormalNum + gradeModel.getAbnormalNum();
                    receiverNum = receiverNum + gradeModel.getReceiverNum();
                    clockerNum = clockerNum + gradeModel.getClockerNum();

                    tempModel.setClockText(gradeModel.getGradeName());
                    tempModel.setClockerNum(gradeModel.getClockerNum());
                    tempModel.setReceiverNum(gradeModel.getReceiverNum());
                    tempModel.setAbnormalNum(gradeModel.getAbnormalNum());
                    // Grade and class summaries are tagged "grade" and "class" in recordCode;
                    // abnormal entries keep the recordCode they arrived with.
                    tempModel.setRecordCode("grade");
                    clockArr.add(tempModel);

                    for (ClassInfoModel cim : gradeModel.getClassList()) {
                        MessageClockModel classRow = new MessageClockModel();
                        classRow.setClockText(cim.getClassName());
                        classRow.setGradeName(cim.getGradeName());
                        classRow.setClockerNum(cim.getClockerNum());
                        classRow.setReceiverNum(cim.getReceiverNum());
                        classRow.setAbnormalNum(cim.getAbnormalNum());
                        classRow.setRecordCode("class");
                        clockArr.add(classRow);
                        if (cim.getAbnormalList() != null) {
                            for (MessageClockModel mcm : cim.getAbnormalList()) {
                                clockArr.add(mcm);
                            }
                        }
                    }
                }

                // The list and label are updated once, after every grade has been added.
                myAdapter.setNewData(clockArr);
                allLabInit();
            }

            @Override
            public void onFailed(int errorCode, String error) {

            }
        });
    }
}

/*
 * Calendar dialog for choosing a date up to today and reporting it to a listener. initData caps
 * the calendar at the current time, preselects the day seven days earlier, and stores it as
 * "yyyy-MM-dd". Picking a day replaces timeStr with an unpadded year-month-day. Clear reports
 * null, and save reports timeStr; neither button closes the dialog.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;

import com.lornevik.update.BaseDialog;
import com.lornevik.utils.DateUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.interfance.onEvalSelectTimeListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EvalSelectTimeDialog extends BaseDialog implements onEvalSelectTimeListener {

    private CalendarView calendarView;

    /**
     * Set by initData and then by every day change. A picked month index of 2 and day 5 yields a
     * string ending in "-3-5", without zero padding, unlike the initial value.
     */
    private String timeStr;

    private Button clearBtn;
    private Button saveBtn;
    private EvalSelectTimeFragment eva_fragment_in_dialog;
    /**
     * Null until setListener is called; both buttons dereference it.
     */
    private onEvalSelectTimeListener listener;

    public EvalSelectTimeDialog(Context context) {
        // findView must run before viewInit because initData uses calendarView.
        super(context, R.layout.dialog_eval_select_time, R.style.dialogSelf);
        findView();
        viewInit();
    }

    private void findView() {
        calendarView = mRootView.findViewById(R.id.calendarView);
        clearBtn = mRootView.findViewById(R.id.clearBtn);
        saveBtn = mRootView.findViewById(R.id.saveBtn);
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selctTime(null);
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selctTime(timeStr);

            }
        });
    }

    @Override
    public void initData() {
        Calendar calendar = Calendar.getInstance();

        calendarView.setMaxDate(calendar.getTimeInMillis());

        // preselect the date one week back
        calendar.setTimeInMillis(calendar.getTimeInMillis()-1000*60*60*24*7);

        timeStr = DateUtils.getDateStr(new Date(calendar.getTimeInMillis()),"yyyy-MM-dd");

        calendarView.setDate(calendar.getTimeInMillis());
    }

    private void viewInit() {
        initData();
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                timeStr =year+"-"+(month+1)+"-"+dayOfMonth;
            }
        });
    }

    /**
     * Builds a new formatter for each call and throws ParseException when strTime does not match
     * formatType.
     */
    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        return formatter.parse(strTime);
    }

    public void setListener(onEvalSelectTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void selctTime(String time) {
        listener.selctTime(time);
        dismiss();
    }
}

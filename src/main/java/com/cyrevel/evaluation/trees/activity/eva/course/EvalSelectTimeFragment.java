/*
 * Lets the user pick a day on a CalendarView that ends at the current moment and passes the choice
 * to an onEvalSelectTimeListener. The save button sends the current date string and the clear
 * button sends null. onViewCreated first wires the buttons, then viewInit sets the calendar and
 * timeStr to one week ago and follows later taps. setListener must be called before either button
 * is tapped.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;

import com.lornevik.utils.DateUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.interfance.onEvalSelectTimeListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EvalSelectTimeFragment extends BaseFragment {
    private CalendarView calendarView;
    private Button clearBtn;
    private Button saveBtn;

    private int type = 0;
    private onEvalSelectTimeListener listener;

    /**
     * Date text sent on save. initData fills it with zero-padded yyyy-MM-dd, but each tap replaces
     * it with unpadded numbers.
     */
    private String timeStr;

    public EvalSelectTimeFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView();
        viewInit();
    }

    /**
     * Runs from onViewCreated, after onCreateView has inflated the layout that holds these IDs.
     */
    private void findView() {
        calendarView = (CalendarView) findViewById(R.id.calendarView);
        clearBtn = (Button) findViewById(R.id.clearBtn);
        saveBtn = (Button) findViewById(R.id.saveBtn);
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null tells the listener that the selection was cleared.
                listener.selctTime(null);
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selctTime(timeStr);
            }
        });
    }

    @Override
    public void initData() {
        Calendar instance = Calendar.getInstance();
        // Caps the calendar at the current moment, so future days cannot be picked.
        calendarView.setMaxDate(instance.getTimeInMillis());
        // Steps back one week. 1000*60*60*24*7 is 604,800,000 ms, which still fits in an int
        // before it is subtracted from the long.
        instance.setTimeInMillis(instance.getTimeInMillis()-1000*60*60*24*7);
        timeStr = DateUtils.getDateStr(new Date(instance.getTimeInMillis()), "yyyy-MM-dd");
        // The calendar and timeStr start on the same day, so saving without a tap returns the date
        // one week back.
        calendarView.setDate(instance.getTimeInMillis());
    }

    public void setListener(onEvalSelectTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_eval_select_time, container, false);
    }

    private void viewInit(){
        initData();
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // 0 代表一月 自增1
                timeStr = year + "-" + (month+1) + "-" + dayOfMonth;
            }
        });
    }

    /**
     * Builds a new SimpleDateFormat on each call and lets ParseException reach the caller when
     * strTime does not match formatType.
     */
    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = formatter.parse(strTime);
        return date;
    }

}

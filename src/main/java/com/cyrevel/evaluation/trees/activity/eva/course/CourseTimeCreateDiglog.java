/*
 * Dialog for creating a lesson of a course: the user types a name and picks a date, a start time
 * and an end time, and the result is posted to the server. The constructor inflates the layout
 * through BaseDialog and wires all views at once, and initData fills in default values. Tapping
 * any of the three fields opens one shared picker panel, and selectTimeType records which field it
 * edits. The pickers write into pending strings; the save button copies them into the field, while
 * clear restores them from it. On success the dialog broadcasts refreshCourseTimeList and closes.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lornevik.utils.DateUtils;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.onEvalSelectTimeListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseTimeCreateDiglog extends BaseDialog implements
        onEvalSelectTimeListener {

    private RecyclerView recyclerView;
    /**
     * Supplied by setData. submitClick reads its class code, so setData must be called before the
     * user can submit.
     */
    private CourseBean course;

    private Button submitBtn, saveBtn, clearBtn;
    private TextView dayEdit, timeEdit1, timeEdit2, mTVTitle;
    private EditText nameEdit;
    private RelativeLayout selectTimeView;
    private int selectTimeType = 1;// 1--day;2--time1;3--time2;
    private TimePicker timeView;
    private CalendarView calendarView;
    /**
     * submitClick sends these strings rather than the field texts, so the save and clear buttons
     * are what keep them in step with the fields.
     */
    private String dayStr;
    private String timeStr1;
    private String timeStr2;

    /**
     * Views are looked up and defaults filled in right after BaseDialog inflates the layout, so
     * everything is ready before setData is chained on.
     */
    public CourseTimeCreateDiglog(Context context) {
        super(context, R.layout.dialog_course_create, R.style.dialogSelf);
        initView();
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public CourseTimeCreateDiglog setData(CourseBean course) {
        this.course = course;
        return this;
    }

    private void initView() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);

       
        mTVTitle = (TextView) mRootView.findViewById(R.id.titleLab);
        nameEdit = (EditText) mRootView.findViewById(R.id.nameEdit);
        dayEdit = (TextView) mRootView.findViewById(R.id.dayEdit);
        timeEdit1 = (TextView) mRootView.findViewById(R.id.timeEdit1);
        timeEdit2 = (TextView) mRootView.findViewById(R.id.timeEdit2);
        selectTimeView = (RelativeLayout) mRootView.findViewById(R.id.selectTimeView);
        calendarView = (CalendarView) mRootView.findViewById(R.id.calendarView);
        clearBtn = (Button) mRootView.findViewById(R.id.clearBtn);
        saveBtn = (Button) mRootView.findViewById(R.id.saveBtn);
        submitBtn = (Button) mRootView.findViewById(R.id.submitBtn);
        timeView = (TimePicker) mRootView.findViewById(R.id.timeView);
        // 图片文字颜色
        findViewById(R.id.submitBtn).setBackgroundColor(ViewUtils.getThemeParseColor());


        ((ImageView) findViewById(R.id.close)).setImageResource(ViewUtils.closeImage1());
        // The theme colour is applied to the borders of the name, date and two time fields and the
        // clear button, and to the fill of the save button.
        ViewUtils.setViewBorder(nameEdit, ViewUtils.getThemeColorString(), 2, 6);
        ViewUtils.setViewBorder(dayEdit, ViewUtils.getThemeColorString(), 2, 6);
        ViewUtils.setViewBorder(timeEdit1, ViewUtils.getThemeColorString(), 2, 6);
        ViewUtils.setViewBorder(timeEdit2, ViewUtils.getThemeColorString(), 2, 6);
        ViewUtils.setViewBorder(clearBtn, ViewUtils.getThemeColorString(), 2, 6);
        clearBtn.setTextColor(ViewUtils.getThemeParseColor());
        ViewUtils.setViewBGColor(saveBtn, ViewUtils.getThemeColorString(), 6);
        saveBtn.setTextColor(Color.parseColor("#ffffff"));
        mTVTitle.setTextColor(ViewUtils.getThemeParseColor());
        // The picker panel starts hidden. selectDay opens it, and save or clear hide it again.
        selectTimeView.setVisibility(View.GONE);
        dayEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field sets the edit target before opening the panel; the save button and
                // the time listener both branch on this value.
                selectTimeType = 1;
                selectDay();
            }
        });
        timeEdit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTimeType = 2;
                selectDay();
            }
        });
        timeEdit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTimeType = 3;
                selectDay();
            }
        });
        // initData has to run after the lookups above, since it writes into the three fields and
        // the calendar.
        initData();

        calendarView
                .setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                    @Override
                    public void onSelectedDayChange(CalendarView view, int year,
                                                    int month, int dayOfMonth) {
                        // CalendarView months count from 0, hence the +1. For example, 2024, 0, 5
                        // becomes "2024-01-05". `dayStr` changes on every date tap, and the clear
                        // button restores it from the date field.
                        dayStr = year + "-" + top0(month + 1) + "-" + top0(dayOfMonth);
                    }
                });
        // Type 2 writes the start time and any other type the end time; the picker is visible only
        // for types 2 and 3. For hour 9 and minute 5 it yields 09:05.
        timeView.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                if (selectTimeType == 2) {
                    timeStr1 = top0(hourOfDay) + ":" + top0(minute);
                } else {
                    timeStr2 = top0(hourOfDay) + ":" + top0(minute);
                }
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectTimeType == 1) {
                    dayEdit.setText(dayStr);
                }
                if (selectTimeType == 2) {
                    // TimePicker.getHour and getMinute exist from API 23. Below that, the value
                    // last caught by the change listener is used, which is still initData's
                    // default if the picker was never moved.
                    if (Build.VERSION.SDK_INT >= 23) {
                        timeStr1 = top0(timeView.getHour()) + ":" + top0(timeView.getMinute());
                        timeEdit1.setText(timeStr1);
                    } else {
                        timeEdit1.setText(timeStr1);
                    }
                }
                if (selectTimeType == 3) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        timeStr2 = top0(timeView.getHour()) + ":" + top0(timeView.getMinute());
                        timeEdit2.setText(timeStr2);
                    } else {
                        timeEdit2.setText(timeStr2);
                    }
                }
                selectTimeView.setVisibility(View.GONE);
            }
        });
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discards picker changes by copying the shown texts back into the pending
                // strings, so a date tapped in the calendar but not saved is not submitted.
                dayStr = dayEdit.getText().toString();
                timeStr1 = timeEdit1.getText().toString();
                timeStr2 = timeEdit2.getText().toString();
                selectTimeView.setVisibility(View.GONE);
            }
        });
        // A view holds one click listener, so this replaces the dialog-level listener set on the
        // same button at the start of initView; a tap runs submitClick.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitClick();
            }
        });
    }

    /**
     * Posts the class code, the typed lesson name, the date and a dash-joined time range, e.g.
     * lessonDate 2024-01-05 and lessonTime 09:05-10:05.
     */
    private void submitClick() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classCode", course.getClassCode());
        jsonObject.addProperty("lessonName", nameEdit.getText().toString());
        jsonObject.addProperty("lessonDate", dayStr);
        jsonObject.addProperty("lessonTime", timeStr1 + "-" + timeStr2);

        String params = PopParamsUtils.addPOPParams(jsonObject).toString();

        RetrofitRequest.getInstance()
                .getYflNormalRetrofit()
                .saveUserTeacherTaskLesson(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        ToastUtils.show("新建课时成功");
                        // The refreshCourseTimeList broadcast lets any registered receiver reload
                        // its lesson list before the dialog closes.
                        getContext().sendBroadcast(new Intent("refreshCourseTimeList"));
                        dismiss();
                    }

                    @Override
                    public void onFailed(int code, String err) {

                    }
                });

    }


    /**
     * Zero-pads to two digits: 7 gives 07, while 12 stays 12.
     */
    private String top0(int a) {
        if (a < 10) {
            return "0" + a;
        }
        return a + "";
    }

    /**
     * Defaults the lesson to today, starting now and ending one hour later. At 23:30 the end
     * becomes 00:30 while the date stays today's.
     */
    public void initData() {
        Calendar calendar = Calendar.getInstance();
        //获取时间戳
        long timeInMillis = calendar.getTimeInMillis();
        Date time = new Date(timeInMillis);
        dayStr = DateUtils.getDateStr(time, "yyyy-MM-dd");
        // The calendar is moved to the current time so its selection agrees with dayStr.
        calendarView.setDate(calendar.getTimeInMillis());
        timeStr1 = DateUtils.getDateStr(time, "HH:mm");
        calendar.setTimeInMillis(calendar.getTimeInMillis() + 60 * 60 * 1000);
        timeStr2 = DateUtils.getDateStr(new Date(calendar.getTimeInMillis()), "HH:mm");
        dayEdit.setText(dayStr);
        timeEdit1.setText(timeStr1);
        timeEdit2.setText(timeStr2);
    }


    /**
     * Parses strTime with a SimpleDateFormat built from formatType in the default locale; it
     * throws ParseException when the text does not match the pattern.
     */
    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = formatter.parse(strTime);
        return date;
    }

    /**
     * Shows the panel with the calendar for type 1 and the time picker for the other types. The
     * same time picker serves both the start and end fields.
     */
    private void selectDay() {
        // 选择时间
        selectTimeView.setVisibility(View.VISIBLE);
        if (selectTimeType == 1) {
            calendarView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.GONE);
        } else {
            calendarView.setVisibility(View.GONE);
            timeView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        // Closes the dialog from the close icon, which initView wires to this listener.
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.submitBtn:
                eva();
                break;
        }
    }

    public void eva() {

    }

    public void onEvaSuccess(DimensionInfoBean evalInfo, boolean isClick) {
    }

    /**
     * Callback of onEvalSelectTimeListener; the dialog ignores the time it receives.
     */
    @Override
    public void selctTime(String time) {

    }
}

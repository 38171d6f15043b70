// Stands in for the jsc datetimepicker library's DateTimePicker (jsc.lib.datetimepicker.widget),
// which no registry serves. A dialog with a date picker (and a time picker when showTime(true))
// limited to [startDate, endDate]; "确定" hands the chosen Date to the ResultHandler, and, when
// setCancel(true), "清除" hands it null.
package jsc.lib.datetimepicker.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class DateTimePicker {

    public interface ResultHandler {
        void handle(Date date);
    }

    private final Context context;
    private final ResultHandler handler;
    private final Date startDate;
    private final Date endDate;
    private final String title;
    private boolean showTime = true;
    private boolean cancel = false;

    public DateTimePicker(Context context, ResultHandler handler, Date startDate, Date endDate) {
        this(context, handler, startDate, endDate, null);
    }

    /** title: the dialog's title; null shows none. */
    public DateTimePicker(Context context, ResultHandler handler, Date startDate, Date endDate, String title) {
        this.context = context;
        this.handler = handler;
        this.startDate = startDate;
        this.endDate = endDate;
        this.title = title;
    }

    /** Whether hours and minutes are picked as well as the day; with false the time is 00:00. */
    public void showTime(boolean showTime) {
        this.showTime = showTime;
    }

    public boolean isCancel() {
        return cancel;
    }

    /** true adds a "清除" button that hands null to the handler. */
    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    /** Opens the dialog on the given date, moved into [startDate, endDate] when outside it. */
    public void show(Date date) {
        Calendar initial = Calendar.getInstance();
        long time = date == null ? System.currentTimeMillis() : date.getTime();
        if (startDate != null && time < startDate.getTime()) {
            time = startDate.getTime();
        }
        if (endDate != null && time > endDate.getTime()) {
            time = endDate.getTime();
        }
        initial.setTimeInMillis(time);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTime());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTime());
        }
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(initial.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(initial.get(Calendar.MINUTE));
        if (showTime) {
            content.addView(timePicker);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (showTime) {
                            picked.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                            picked.set(Calendar.MINUTE, timePicker.getMinute());
                        }
                        handler.handle(picked.getTime());
                    }
                })
                .setNegativeButton("取消", null);
        if (title != null) {
            builder.setTitle(title);
        }
        if (cancel) {
            builder.setNeutralButton("清除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.handle(null);
                }
            });
        }
        builder.show();
    }
}

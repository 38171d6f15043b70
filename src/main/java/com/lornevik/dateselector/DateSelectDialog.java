package com.lornevik.dateselector;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 * Picks one day. The pick goes to OnDateSelectListener with the dialog itself, so a listener
 * serving several dialogs can tell them apart by their tag. Month is 0-based, as in Calendar.
 */
public class DateSelectDialog extends DatePickerDialog {
    private final OnDateSelectListener onDateSelectListener;
    private Object tag;

    public interface OnDateSelectListener {
        void onDateSelect(DateSelectDialog dialog, int year, int month, int day);
    }

    public DateSelectDialog(Context context, int year, int month, int day, OnDateSelectListener listener) {
        super(context, null, year, month, day);
        this.onDateSelectListener = listener;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Latest day that can be picked, in milliseconds.
     */
    public void setAfterLimit(long time) {
        getDatePicker().setMaxDate(time);
    }

    /**
     * Earliest day that can be picked, in milliseconds.
     */
    public void setBeforeLimit(long time) {
        getDatePicker().setMinDate(time);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && onDateSelectListener != null) {
            DatePicker picker = getDatePicker();
            picker.clearFocus();
            onDateSelectListener.onDateSelect(this, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        }
        super.onClick(dialog, which);
    }
}

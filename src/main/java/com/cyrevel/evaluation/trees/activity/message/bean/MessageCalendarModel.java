/*
 * Holds one calendar day of a clock-in message and can travel in an Intent or Bundle as a
 * Parcelable. The class has only getters and the protected Parcel constructor. It therefore has no
 * public no-arg constructor, and the shown code never changes its fields after creation.
 */
package com.cyrevel.evaluation.trees.activity.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of a clock-in message's calendar. isClock is 1 when clocked in that day, isReplacement 1
 * when clocked in late, isToday 1 for today (0 for past days); clockDate is "yyyy-MM-dd".
 */
public class MessageCalendarModel implements Parcelable {
    private String clockDate;
    private int isClock;
    private int isReplacement;
    private int isToday;

    public String getClockDate() {
        return clockDate;
    }

    public int getIsClock() {
        return isClock;
    }

    public int getIsReplacement() {
        return isReplacement;
    }

    public int getIsToday() {
        return isToday;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the same order the Parcel constructor reads them: the date first,
        // then the three flags.
        dest.writeString(this.clockDate);
        dest.writeInt(this.isClock);
        dest.writeInt(this.isReplacement);
        dest.writeInt(this.isToday);
    }

    protected MessageCalendarModel(Parcel in) {
        this.clockDate = in.readString();
        this.isClock = in.readInt();
        this.isReplacement = in.readInt();
        this.isToday = in.readInt();
    }

    /**
     * Needed so that a list of days can be rebuilt with createTypedArrayList or read back from an
     * extra.
     */
    public static final Creator<MessageCalendarModel> CREATOR = new Creator<MessageCalendarModel>() {
        @Override
        public MessageCalendarModel createFromParcel(Parcel source) {
            return new MessageCalendarModel(source);
        }

        @Override
        public MessageCalendarModel[] newArray(int size) {
            return new MessageCalendarModel[size];
        }
    };
}

/*
 * Holds a report URL and an integer flag, and implements Parcelable so the pair can travel in an
 * Android Parcel. Only the Parcel constructor is shown, and CREATOR is what reaches it.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentGrowthReportBean implements Parcelable {
    private String rptUrl;
    private int isWrite;

    /**
     * Reads the string and then the int, in the same order writeToParcel writes them. Swapping
     * either side misreads both values.
     */
    protected StudentGrowthReportBean(Parcel in) {
        rptUrl = in.readString();
        isWrite = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rptUrl);
        dest.writeInt(isWrite);
    }

    @SuppressWarnings("unused")
    public static final Creator<StudentGrowthReportBean> CREATOR = new Creator<StudentGrowthReportBean>() {
        @Override
        public StudentGrowthReportBean createFromParcel(Parcel in) {
            return new StudentGrowthReportBean(in);
        }

        @Override
        public StudentGrowthReportBean[] newArray(int size) {
            return new StudentGrowthReportBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRptUrl() {
        return rptUrl;
    }

    public void setRptUrl(String rptUrl) {
        this.rptUrl = rptUrl;
    }

    public int getIsWrite() {
        return isWrite;
    }

    public void setIsWrite(int isWrite) {
        this.isWrite = isWrite;
    }
}

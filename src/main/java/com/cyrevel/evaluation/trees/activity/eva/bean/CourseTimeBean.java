/*
 * Extends the lesson model's Parcelable form with three fields, which are written after the
 * parent's and read back in the same order in the Parcel constructor. Its own CREATOR makes
 * unparcelling yield a CourseTimeBean.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import android.os.Parcel;

/**
 * One lesson of a course. Besides the lesson fields it has its date, isSurvey (1 when the lesson
 * has a survey) and the address of its report page.
 */
public class CourseTimeBean extends ExpansionLessonModel {
    private String lessonDate;
    private int isSurvey;
    private String reportUrl;

    public String getLessonDate() {
        return lessonDate;
    }

    public int getIsSurvey() {
        return isSurvey;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A Parcel has no field names, so this string, int, string order must match the reads in
        // the constructor exactly.
        dest.writeString(this.lessonDate);
        dest.writeInt(this.isSurvey);
        dest.writeString(this.reportUrl);
    }

    protected CourseTimeBean(Parcel in) {
        // super(in) runs first so the parent consumes its own fields and leaves the stream
        // positioned at lessonDate.
        super(in);
        this.lessonDate = in.readString();
        this.isSurvey = in.readInt();
        this.reportUrl = in.readString();
    }

    /**
     * Declared on this class so the parcel is rebuilt as a CourseTimeBean and these three fields
     * are read as well.
     */
    public static final Creator<CourseTimeBean> CREATOR = new Creator<CourseTimeBean>() {
        @Override
        public CourseTimeBean createFromParcel(Parcel source) {
            return new CourseTimeBean(source);
        }

        @Override
        public CourseTimeBean[] newArray(int size) {
            return new CourseTimeBean[size];
        }
    };
}

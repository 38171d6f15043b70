/*
 * Adds the teacher and survey lists to the Parcelable data of ExpansionClassModel. writeToParcel
 * writes the parent's fields first and then the two lists, and the Parcel constructor reads them
 * back in that same order through the parent constructor. The two orders must stay in step, or
 * every later field is read from the wrong place.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import android.os.Parcel;

import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.ArrayList;

/**
 * A course of the course-time module. It is an expansion class with, in addition, its teachers
 * (expansionTeacherList) and the surveys set for it (surveyTargetList).
 */
public class CourseBean extends ExpansionClassModel {
    private ArrayList<UserBean> expansionTeacherList;
    private ArrayList<CourseSurveyBean> surveyTargetList;

    public CourseBean() {
    }

    public ArrayList<UserBean> getExpansionTeacherList() {
        return expansionTeacherList;
    }

    public ArrayList<CourseSurveyBean> getSurveyTargetList() {
        return surveyTargetList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes a null list as a marker and createTypedArrayList turns it back
        // into null, so an absent list survives the round trip as null rather than as an empty
        // list.
        dest.writeTypedList(this.expansionTeacherList);
        dest.writeTypedList(this.surveyTargetList);
    }

    protected CourseBean(Parcel in) {
        super(in);
        this.expansionTeacherList = in.createTypedArrayList(UserBean.CREATOR);
        this.surveyTargetList = in.createTypedArrayList(CourseSurveyBean.CREATOR);
    }

    /**
     * Android looks up this static CREATOR by name when rebuilding the object. It is declared here
     * so that unparcelling creates a CourseBean with its lists, not just an ExpansionClassModel.
     */
    public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
        @Override
        public CourseBean createFromParcel(Parcel source) {
            return new CourseBean(source);
        }

        @Override
        public CourseBean[] newArray(int size) {
            return new CourseBean[size];
        }
    };
}

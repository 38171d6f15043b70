/*
 * Holds one class's evaluation result (class and evaluation codes and titles, grade, an integer
 * score and a float score value) and passes it between Android components as a Parcelable.
 * getIconUrl chooses between the two image fields. The write and read methods share one field
 * order that both must keep.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * "className":"三年级(1)班",
 * "evalScore":7,
 * "grade":3,
 * "gradeName":"三年级"
 */

public class ClassReportBean implements Parcelable {
    private String classCode;
    private String className;
    private String evalCode;
    private String evalTitle;
    private String iconUrl;
    private String userLogo;
    private int evalScore;
    private int grade;
    private String gradeName;

    private float scoreValue;

    /**
     * Returns userLogo when iconUrl is null or empty, otherwise iconUrl; for example, iconUrl ""
     * and userLogo "u.png" give "u.png". Both raw fields go into the parcel, so the same choice is
     * made again after unparceling.
     */
    public String getIconUrl() {
        return TextUtils.isEmpty(iconUrl)?userLogo:iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public float getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(float scoreValue) {
        this.scoreValue = scoreValue;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getEvalCode() {
        return evalCode;
    }

    public void setEvalCode(String evalCode) {
        this.evalCode = evalCode;
    }

    public String getEvalTitle() {
        return evalTitle;
    }

    public void setEvalTitle(String evalTitle) {
        this.evalTitle = evalTitle;
    }


    public int getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(int evalScore) {
        this.evalScore = evalScore;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * Leaves every field null or zero until the setters fill it in.
     */
    public ClassReportBean() {
    }

    /**
     * Writes all ten fields (strings, ints and the float) in a fixed order. The Parcel constructor
     * reads them in the same order, so any change on one side must be mirrored on the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classCode);
        dest.writeString(this.className);
        dest.writeString(this.evalCode);
        dest.writeString(this.evalTitle);
        dest.writeString(this.iconUrl);
        dest.writeString(this.userLogo);
        dest.writeInt(this.evalScore);
        dest.writeInt(this.grade);
        dest.writeString(this.gradeName);
        dest.writeFloat(this.scoreValue);
    }

    /**
     * Mirrors writeToParcel step by step. evalScore is read as an int and scoreValue as a float,
     * matching how each was written.
     */
    protected ClassReportBean(Parcel in) {
        this.classCode = in.readString();
        this.className = in.readString();
        this.evalCode = in.readString();
        this.evalTitle = in.readString();
        this.iconUrl = in.readString();
        this.userLogo = in.readString();
        this.evalScore = in.readInt();
        this.grade = in.readInt();
        this.gradeName = in.readString();
        this.scoreValue = in.readFloat();
    }

    public static final Creator<ClassReportBean> CREATOR = new Creator<ClassReportBean>() {
        @Override
        public ClassReportBean createFromParcel(Parcel source) {
            return new ClassReportBean(source);
        }

        @Override
        public ClassReportBean[] newArray(int size) {
            return new ClassReportBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

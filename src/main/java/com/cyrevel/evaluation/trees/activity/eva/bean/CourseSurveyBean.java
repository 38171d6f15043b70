/*
 * Carries survey details for a course object as six strings and lets them cross Android component
 * boundaries as a Parcelable. The only declared constructor reads from a Parcel, and writeToParcel
 * writes the same six fields in the same order, so the two must change together. CREATOR is the
 * hook the framework uses to rebuild single instances and arrays of them.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseSurveyBean implements Parcelable {

    private String platform;
    private String objectCode;
    private String surveyType;
    private String surveyUrl;
    private String reportUrl;
    /**
     * Kept as a String rather than a boolean, so callers compare its text themselves.
     */
    private String isVisible;

    /**
     * Reads fields in exactly the order writeToParcel writes them; inserting or reordering a field
     * on only one side shifts every later value, for example reading surveyUrl before surveyType
     * would put the URL into surveyType.
     */
    protected CourseSurveyBean(Parcel in) {
        this.platform = in.readString();
        this.objectCode = in.readString();
        this.surveyType = in.readString();
        this.surveyUrl = in.readString();
        this.reportUrl = in.readString();
        this.isVisible = in.readString();
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getObjectCode() {
        return objectCode;
    }

    public void setObjectCode(String objectCode) {
        this.objectCode = objectCode;
    }

    public String getSurveyType() {
        return surveyType;
    }

    public void setSurveyType(String surveyType) {
        this.surveyType = surveyType;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }

    public void setSurveyUrl(String surveyUrl) {
        this.surveyUrl = surveyUrl;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.platform);
        dest.writeString(this.objectCode);
        dest.writeString(this.surveyType);
        dest.writeString(this.surveyUrl);
        dest.writeString(this.reportUrl);
        dest.writeString(this.isVisible);
    }

    public static final Creator<CourseSurveyBean> CREATOR = new Creator<CourseSurveyBean>() {
        @Override
        public CourseSurveyBean createFromParcel(Parcel in) {
            return new CourseSurveyBean(in);
        }

        @Override
        public CourseSurveyBean[] newArray(int size) {
            return new CourseSurveyBean[size];
        }
    };
}

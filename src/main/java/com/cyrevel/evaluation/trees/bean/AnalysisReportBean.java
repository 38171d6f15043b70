/*
 * Carries a report's URL and display name and passes them between Android components as a
 * Parcelable. writeToParcel writes reportUrl and then reportName. The Parcel constructor, which
 * CREATOR calls, reads them back in that same order.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnalysisReportBean implements Parcelable {

    /**
     * reportName : 学生报告
     */

    private String reportUrl;
    private String reportName;

    /**
     * Reads the two strings in the exact order writeToParcel writes them. If either side swapped
     * its order, the URL would land in reportName and the name in reportUrl.
     */
    protected AnalysisReportBean(Parcel in) {
        reportUrl = in.readString();
        reportName = in.readString();
    }

    public static final Creator<AnalysisReportBean> CREATOR = new Creator<AnalysisReportBean>() {
        @Override
        public AnalysisReportBean createFromParcel(Parcel in) {
            return new AnalysisReportBean(in);
        }

        @Override
        public AnalysisReportBean[] newArray(int size) {
            return new AnalysisReportBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(reportUrl);
        parcel.writeString(reportName);
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }
}

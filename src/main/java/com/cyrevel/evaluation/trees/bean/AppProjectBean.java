/*
 * Holds an app tile's five strings and passes them between screens as a Parcelable. writeToParcel
 * writes them in a fixed order, and the Parcel constructor reads them back in that same order. No
 * setter exists, so after construction the values come only from a Parcel or from reflection.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app tile of the find page. appType "H5" opens appUrl as a web page; for other apps appUrl is
 * the code of the screen to open (e.g. "growth-handbook").
 */
public class AppProjectBean implements Parcelable {
    private String appCode;
    private String appName;
    private String appType;
    private String appUrl;
    private String iconUrl;

    public AppProjectBean() {
    }

    public String getAppCode() {
        return appCode;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppType() {
        return appType;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in AppProjectBean(Parcel); swapping two lines
        // would silently swap the values.
        dest.writeString(this.appCode);
        dest.writeString(this.appName);
        dest.writeString(this.appType);
        dest.writeString(this.appUrl);
        dest.writeString(this.iconUrl);
    }

    protected AppProjectBean(Parcel in) {
        this.appCode = in.readString();
        this.appName = in.readString();
        this.appType = in.readString();
        this.appUrl = in.readString();
        this.iconUrl = in.readString();
    }

    /**
     * Android calls this to rebuild instances from a Parcel; newArray supports parcelled arrays of
     * tiles.
     */
    public static final Creator<AppProjectBean> CREATOR = new Creator<AppProjectBean>() {
        @Override
        public AppProjectBean createFromParcel(Parcel source) {
            return new AppProjectBean(source);
        }

        @Override
        public AppProjectBean[] newArray(int size) {
            return new AppProjectBean[size];
        }
    };
}

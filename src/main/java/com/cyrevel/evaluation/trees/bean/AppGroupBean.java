/*
 * Groups a list of AppProjectBean items under one classification description and passes the group
 * between Android components as a Parcelable. CREATOR rebuilds a group through the protected
 * Parcel constructor, which reads back what writeToParcel wrote. The getters and setters hand over
 * the list reference itself, so callers share it with this object.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AppGroupBean implements Parcelable{

    /**
     * classifyDesc : 学校应用
     */

    private String classifyDesc;
    private ArrayList<AppProjectBean> appList;

    /**
     * Reads classifyDesc and appList in the order writeToParcel writes them.
     */
    protected AppGroupBean(Parcel in) {
        classifyDesc = in.readString();
        // The AppProjectBean class loader is passed so that the elements writeList stored as
        // generic values can be recreated as AppProjectBean. A list written as null comes back as
        // null.
        appList = in.readArrayList(AppProjectBean.class.getClassLoader());
    }

    public static final Creator<AppGroupBean> CREATOR = new Creator<AppGroupBean>() {
        @Override
        public AppGroupBean createFromParcel(Parcel in) {
            return new AppGroupBean(in);
        }

        @Override
        public AppGroupBean[] newArray(int size) {
            return new AppGroupBean[size];
        }
    };

    public String getClassifyDesc() {
        return classifyDesc;
    }

    public void setClassifyDesc(String classifyDesc) {
        this.classifyDesc = classifyDesc;
    }

    public ArrayList<AppProjectBean> getAppList() {
        return appList;
    }

    public void setAppList(ArrayList<AppProjectBean> appList) {
        this.appList = appList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes classifyDesc, then appList. This must stay in step with the Parcel constructor.
        parcel.writeString(classifyDesc);
        parcel.writeList(appList);
    }
}

/*
 * Represents one selectable community type: a description shown as the item title, a type string
 * returned as the code, and a selection flag that selection lists can toggle. Only the description
 * and the type go into the parcel.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityTypeBean implements Parcelable,SelectBeanInt {

    private String communityDesc;
    private String communityType;
    private boolean isSelect;

    /**
     * isSelect is not written, so a copy rebuilt from a Parcel starts unselected whatever the
     * source's state was.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.communityDesc);
        dest.writeString(this.communityType);
    }

    /**
     * Reads the two strings in the order writeToParcel writes them.
     */
    protected CommunityTypeBean(Parcel in) {
        this.communityDesc = in.readString();
        this.communityType = in.readString();
    }

    public static final Creator<CommunityTypeBean> CREATOR = new Creator<CommunityTypeBean>() {
        @Override
        public CommunityTypeBean createFromParcel(Parcel source) {
            return new CommunityTypeBean(source);
        }

        @Override
        public CommunityTypeBean[] newArray(int size) {
            return new CommunityTypeBean[size];
        }
    };

    public String getCommunityDesc() {
        return communityDesc;
    }

    public void setCommunityDesc(String communityDesc) {
        this.communityDesc = communityDesc;
    }

    public String getCommunityType() {
        return communityType;
    }

    public void setCommunityType(String communityType) {
        this.communityType = communityType;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    /**
     * The selection interface sees this object through two methods: communityDesc for display and
     * communityType as the value.
     */
    @Override
    public String getItemTitle() {
        return communityDesc;
    }

    @Override
    public String getCode() {
        return communityType;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds one honor record as plain fields and lets Android pass it between components as a
 * Parcelable. writeToParcel lays the thirteen fields out in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR is the entry point the platform calls to
 * rebuild an instance. The getters and setters only store and return values; nothing is checked or
 * derived.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RankBean implements Parcelable {
    private int honorLeval;
    private int schoolTerm;
    private int honorMonth;
    private String honorName;
    private int honorYear;
    private String honorType;
    private String createTime;
    private String honorDate;
    private int schoolYear;
    private String honorCode;
    private int id;
    private String honorTitle;
    private String schoolCode;

    public int getHonorLeval() {
        return honorLeval;
    }

    public void setHonorLeval(int honorLeval) {
        this.honorLeval = honorLeval;
    }

    public int getSchoolTerm() {
        return schoolTerm;
    }

    public void setSchoolTerm(int schoolTerm) {
        this.schoolTerm = schoolTerm;
    }

    public int getHonorMonth() {
        return honorMonth;
    }

    public void setHonorMonth(int honorMonth) {
        this.honorMonth = honorMonth;
    }

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public int getHonorYear() {
        return honorYear;
    }

    public void setHonorYear(int honorYear) {
        this.honorYear = honorYear;
    }

    public String getHonorType() {
        return honorType;
    }

    public void setHonorType(String honorType) {
        this.honorType = honorType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHonorDate() {
        return honorDate;
    }

    public void setHonorDate(String honorDate) {
        this.honorDate = honorDate;
    }

    public int getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(int schoolYear) {
        this.schoolYear = schoolYear;
    }

    public String getHonorCode() {
        return honorCode;
    }

    public void setHonorCode(String honorCode) {
        this.honorCode = honorCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHonorTitle() {
        return honorTitle;
    }

    public void setHonorTitle(String honorTitle) {
        this.honorTitle = honorTitle;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }


    /**
     * Returns 0 because no field is a file descriptor, so the parcel needs no special-object flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format. The constructor below reads ints and strings in
        // exactly this sequence, so adding, removing or reordering a field means changing both
        // places together. Otherwise later values come from the wrong slot, for example a string
        // read where an int was written.
        dest.writeInt(this.honorLeval);
        dest.writeInt(this.schoolTerm);
        dest.writeInt(this.honorMonth);
        // writeString accepts null and the matching readString gives null back, so unset string
        // fields come back as null after the round trip.
        dest.writeString(this.honorName);
        dest.writeInt(this.honorYear);
        dest.writeString(this.honorType);
        dest.writeString(this.createTime);
        dest.writeString(this.honorDate);
        dest.writeInt(this.schoolYear);
        dest.writeString(this.honorCode);
        dest.writeInt(this.id);
        dest.writeString(this.honorTitle);
        dest.writeString(this.schoolCode);
    }

    /**
     * Leaves every int at 0 and every string null until the setters fill them.
     */
    public RankBean() {
    }

    /**
     * Rebuilds an instance by reading the parcel in the order writeToParcel wrote it. Because it
     * is protected, code outside this package and its subclasses reaches it through CREATOR.
     */
    protected RankBean(Parcel in) {
        this.honorLeval = in.readInt();
        this.schoolTerm = in.readInt();
        this.honorMonth = in.readInt();
        this.honorName = in.readString();
        this.honorYear = in.readInt();
        this.honorType = in.readString();
        this.createTime = in.readString();
        this.honorDate = in.readString();
        this.schoolYear = in.readInt();
        this.honorCode = in.readString();
        this.id = in.readInt();
        this.honorTitle = in.readString();
        this.schoolCode = in.readString();
    }

    /**
     * Android finds this field by reflection when unparceling, so it must stay public, static and
     * named CREATOR. It only delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<RankBean> CREATOR = new Parcelable.Creator<RankBean>() {
        @Override
        public RankBean createFromParcel(Parcel source) {
            return new RankBean(source);
        }

        @Override
        public RankBean[] newArray(int size) {
            return new RankBean[size];
        }
    };
}

/*
 * Holds one labelled honor with a whole-number total and a fractional score, and makes it
 * Parcelable so Android can pass it between components. writeToParcel and the Parcel constructor
 * walk the eleven fields in one shared order, and CREATOR hands that constructor to the platform.
 * The accessors only store and return values.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentPieLabelBean implements Parcelable {

    private int id;
    private String schoolCode;
    private String honorCode;
    private String honorName;
    private int honorLevel;
    private String honorType;
    private String honorDesc;
    private String iconCode;
    private String status;
    /**
     * totalScore is an int while scoreValue is a float, so the parcel uses writeInt and writeFloat
     * for them. Changing either type means changing the matching read call as well.
     */
    private int totalScore;
    private float scoreValue;

    public float getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(float scoreValue) {
        this.scoreValue = scoreValue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getHonorCode() {
        return honorCode;
    }

    public void setHonorCode(String honorCode) {
        this.honorCode = honorCode;
    }

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public int getHonorLevel() {
        return honorLevel;
    }

    public void setHonorLevel(int honorLevel) {
        this.honorLevel = honorLevel;
    }

    public String getHonorType() {
        return honorType;
    }

    public void setHonorType(String honorType) {
        this.honorType = honorType;
    }

    public String getHonorDesc() {
        return honorDesc;
    }

    public void setHonorDesc(String honorDesc) {
        this.honorDesc = honorDesc;
    }

    public String getIconCode() {
        return iconCode;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the primitive field boxed as an Integer, so the result is never null. For example, a
     * stored 85 comes back as Integer 85, and an unset field gives 0.
     */
    public Integer getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }


    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format and must match the constructor's reads one for one.
        // Reordering here alone would make an int be read from a string slot and shift all later
        // fields.
        dest.writeInt(this.id);
        dest.writeString(this.schoolCode);
        dest.writeString(this.honorCode);
        dest.writeString(this.honorName);
        dest.writeInt(this.honorLevel);
        dest.writeString(this.honorType);
        dest.writeString(this.honorDesc);
        dest.writeString(this.iconCode);
        dest.writeString(this.status);
        dest.writeInt(this.totalScore);
        // scoreValue is written last as a float, so the constructor must end with readFloat.
        dest.writeFloat(this.scoreValue);
    }

    /**
     * Leaves the ints at 0, scoreValue at 0.0 and the strings null until setters run.
     */
    public StudentPieLabelBean() {
    }

    /**
     * Reads each field back in the exact write order. A string written as null comes back as null.
     */
    protected StudentPieLabelBean(Parcel in) {
        this.id = in.readInt();
        this.schoolCode = in.readString();
        this.honorCode = in.readString();
        this.honorName = in.readString();
        this.honorLevel = in.readInt();
        this.honorType = in.readString();
        this.honorDesc = in.readString();
        this.iconCode = in.readString();
        this.status = in.readString();
        this.totalScore = in.readInt();
        this.scoreValue = in.readFloat();
    }

    /**
     * Android finds this field by reflection when unparceling, so it must remain public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<StudentPieLabelBean> CREATOR = new Parcelable.Creator<StudentPieLabelBean>() {
        @Override
        public StudentPieLabelBean createFromParcel(Parcel source) {
            return new StudentPieLabelBean(source);
        }

        @Override
        public StudentPieLabelBean[] newArray(int size) {
            return new StudentPieLabelBean[size];
        }
    };
}

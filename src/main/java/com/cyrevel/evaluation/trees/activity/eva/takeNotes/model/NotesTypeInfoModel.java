/*
 * Holds one note entry's values, a numeric id plus six strings, and lets it pass between Android
 * components as a Parcelable. writeToParcel and the protected Parcel constructor must handle the
 * fields in the same order: id first, then dutyType, title, doingWay, userAnswer, userAnswer1 and
 * userAnswer2. CREATOR is how the platform rebuilds single instances and arrays of them. Instances
 * can also be filled through the setters, so no string field is guaranteed to be non-null.
 */
package com.cyrevel.evaluation.trees.activity.eva.takeNotes.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NotesTypeInfoModel implements Parcelable {
    private int id;
    private String dutyType;
    private String title;
    private String doingWay;
    private String userAnswer;
    private String userAnswer1;
    private String userAnswer2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDutyType() {
        return dutyType;
    }

    public void setDutyType(String dutyType) {
        this.dutyType = dutyType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDoingWay() {
        return doingWay;
    }

    public void setDoingWay(String doingWay) {
        this.doingWay = doingWay;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getUserAnswer1() {
        return userAnswer1;
    }

    public void setUserAnswer1(String userAnswer1) {
        this.userAnswer1 = userAnswer1;
    }

    public String getUserAnswer2() {
        return userAnswer2;
    }

    public void setUserAnswer2(String userAnswer2) {
        this.userAnswer2 = userAnswer2;
    }

    /**
     * Returning 0 states that the parcel holds no file descriptors or other special objects, only
     * flat values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor below. Adding or reordering a
        // field here without the same change there shifts every later read.
        dest.writeInt(this.id);
        dest.writeString(this.dutyType);
        dest.writeString(this.title);
        dest.writeString(this.doingWay);
        dest.writeString(this.userAnswer);
        dest.writeString(this.userAnswer1);
        dest.writeString(this.userAnswer2);
    }


    /**
     * Reads the values back in exactly the order writeToParcel wrote them. A null string written
     * with writeString comes back as null.
     */
    protected NotesTypeInfoModel(Parcel in) {
        this.id = in.readInt();
        this.dutyType = in.readString();
        this.title = in.readString();
        this.doingWay = in.readString();
        this.userAnswer = in.readString();
        this.userAnswer1 = in.readString();
        this.userAnswer2 = in.readString();
    }

    /**
     * Parcel readers such as Intent extras find this public static field to rebuild instances.
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<NotesTypeInfoModel> CREATOR = new Creator<NotesTypeInfoModel>() {
        @Override
        public NotesTypeInfoModel createFromParcel(Parcel source) {
            return new NotesTypeInfoModel(source);
        }

        @Override
        public NotesTypeInfoModel[] newArray(int size) {
            return new NotesTypeInfoModel[size];
        }
    };
}

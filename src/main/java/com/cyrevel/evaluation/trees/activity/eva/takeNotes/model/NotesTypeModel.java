/*
 * Groups a duty category's id, type and description with a list of NotesTypeInfoModel entries, and
 * makes the whole group Parcelable. Writing passes each list element to
 * NotesTypeInfoModel.writeToParcel through writeTypedList. Reading rebuilds the elements with that
 * class's CREATOR, so both classes' parcel layouts are nested in one stream.
 */
package com.cyrevel.evaluation.trees.activity.eva.takeNotes.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NotesTypeModel implements Parcelable {
    private int id;
    private String dutyType;
    private String dutyDesc;
    private ArrayList<NotesTypeInfoModel> dutyTableList;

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

    public String getDutyDesc() {
        return dutyDesc;
    }

    public void setDutyDesc(String dutyDesc) {
        this.dutyDesc = dutyDesc;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this model.
     */
    public ArrayList<NotesTypeInfoModel> getDutyTableList() {
        return dutyTableList;
    }

    public void setDutyTableList(ArrayList<NotesTypeInfoModel> dutyTableList) {
        this.dutyTableList = dutyTableList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, dutyType, dutyDesc, list must match the constructor below.
        dest.writeInt(this.id);
        dest.writeString(this.dutyType);
        dest.writeString(this.dutyDesc);
        // writeTypedList records a null list differently from an empty one, and
        // createTypedArrayList reads that back as null.
        dest.writeTypedList(this.dutyTableList);
    }


    protected NotesTypeModel(Parcel in) {
        this.id = in.readInt();
        this.dutyType = in.readString();
        this.dutyDesc = in.readString();
        this.dutyTableList = in.createTypedArrayList(NotesTypeInfoModel.CREATOR);
    }

    public static final Creator<NotesTypeModel> CREATOR = new Creator<NotesTypeModel>() {
        @Override
        public NotesTypeModel createFromParcel(Parcel source) {
            return new NotesTypeModel(source);
        }

        @Override
        public NotesTypeModel[] newArray(int size) {
            return new NotesTypeModel[size];
        }
    };
}

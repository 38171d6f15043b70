/*
 * Carries one collection piece between Android components as a Parcelable. writeToParcel writes
 * four strings and then two ints, and the Parcel constructor, which CREATOR exposes to the
 * framework, reads them back in the same order. Only the praise flag and count can change after
 * construction; the code, name, description and url have getters alone.
 */
package com.cyrevel.evaluation.trees.activity.museum.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A collection piece of a museum, with its praise state (isPraised 1 when the user praised it).
 */
public class MuseumCollectionModel implements Parcelable {
    private String collectionCode;
    private String collectionName;
    private String collectionDesc;
    private String collectionUrl;
    private int isPraised;
    private int praiseNum;

    public String getCollectionCode() {
        return collectionCode;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public String getCollectionDesc() {
        return collectionDesc;
    }

    public String getCollectionUrl() {
        return collectionUrl;
    }

    public int getIsPraised() {
        return isPraised;
    }

    /**
     * This setter leaves praiseNum untouched, so when the praise is toggled the count needs a
     * separate setPraiseNum call.
     */
    public void setIsPraised(int isPraised) {
        this.isPraised = isPraised;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    @Override
    public int describeContents() {
        // 0 says nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.collectionCode);
        dest.writeString(this.collectionName);
        dest.writeString(this.collectionDesc);
        dest.writeString(this.collectionUrl);
        dest.writeInt(this.isPraised);
        dest.writeInt(this.praiseNum);
    }

    /**
     * Protected, so outside code creates instances through CREATOR; the reads must mirror
     * writeToParcel one for one.
     */
    protected MuseumCollectionModel(Parcel in) {
        this.collectionCode = in.readString();
        this.collectionName = in.readString();
        this.collectionDesc = in.readString();
        this.collectionUrl = in.readString();
        this.isPraised = in.readInt();
        this.praiseNum = in.readInt();
    }

    public static final Creator<MuseumCollectionModel> CREATOR = new Creator<MuseumCollectionModel>() {
        @Override
        public MuseumCollectionModel createFromParcel(Parcel source) {
            return new MuseumCollectionModel(source);
        }

        @Override
        public MuseumCollectionModel[] newArray(int size) {
            return new MuseumCollectionModel[size];
        }
    };
}

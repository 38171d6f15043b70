/*
 * Holds an id, a title and a URL string for one graph entry and carries them through a Parcel. The
 * Parcel constructor is the only constructor and reads the int and the two strings in the order
 * writeToParcel writes them. CREATOR builds instances and arrays from that.
 */
package com.cyrevel.evaluation.trees.activity.museum.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MuseumMapModel implements Parcelable {
    private int id;
    private String graphTitle;
    private String graphUrl;

    /**
     * Reading the strings out of order would put graphUrl into graphTitle without any error, since
     * both are strings and the Parcel does not check.
     */
    protected MuseumMapModel(Parcel in) {
        id = in.readInt();
        graphTitle = in.readString();
        graphUrl = in.readString();
    }

    public static final Creator<MuseumMapModel> CREATOR = new Creator<MuseumMapModel>() {
        @Override
        public MuseumMapModel createFromParcel(Parcel in) {
            return new MuseumMapModel(in);
        }

        @Override
        public MuseumMapModel[] newArray(int size) {
            return new MuseumMapModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(graphTitle);
        dest.writeString(graphUrl);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGraphTitle() {
        return graphTitle;
    }

    public void setGraphTitle(String graphTitle) {
        this.graphTitle = graphTitle;
    }

    public String getGraphUrl() {
        return graphUrl;
    }

    public void setGraphUrl(String graphUrl) {
        this.graphUrl = graphUrl;
    }
}

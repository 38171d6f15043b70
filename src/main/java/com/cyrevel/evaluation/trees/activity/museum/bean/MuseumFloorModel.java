/*
 * Holds one floor entry and carries it through a Parcel: an id, a floor code and description, an
 * exhibition code and a collection count. Its only constructor reads from a Parcel, so instances
 * come from CREATOR, and the setters then change fields on an object that already exists.
 * writeToParcel writes the int, the three strings and the count in the same order the constructor
 * reads them.
 */
package com.cyrevel.evaluation.trees.activity.museum.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MuseumFloorModel implements Parcelable {
    private int id;
    private String floorCode;
    private String floorDesc;
    private String exhibitionCode;
    private int collectionNum;

    /**
     * The read order must stay id, floorCode, floorDesc, exhibitionCode, collectionNum to match
     * writeToParcel.
     */
    protected MuseumFloorModel(Parcel in) {
        id = in.readInt();
        floorCode = in.readString();
        floorDesc = in.readString();
        exhibitionCode = in.readString();
        collectionNum = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFloorCode() {
        return floorCode;
    }

    public void setFloorCode(String floorCode) {
        this.floorCode = floorCode;
    }

    public String getFloorDesc() {
        return floorDesc;
    }

    public void setFloorDesc(String floorDesc) {
        this.floorDesc = floorDesc;
    }

    public String getExhibitionCode() {
        return exhibitionCode;
    }

    public void setExhibitionCode(String exhibitionCode) {
        this.exhibitionCode = exhibitionCode;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public static final Creator<MuseumFloorModel> CREATOR = new Creator<MuseumFloorModel>() {
        @Override
        public MuseumFloorModel createFromParcel(Parcel in) {
            return new MuseumFloorModel(in);
        }

        @Override
        public MuseumFloorModel[] newArray(int size) {
            return new MuseumFloorModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be written here and read in the constructor at the same position, or
     * every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(floorCode);
        dest.writeString(floorDesc);
        dest.writeString(exhibitionCode);
        dest.writeInt(collectionNum);
    }
}

/*
 * A node of a catalog tree, made Parcelable so a whole tree can be passed between screens.
 * writeToParcel writes the scalar fields and then the children. The Parcel constructor reads them
 * back in the same order, recursing through CREATOR for each child. Only isOpen can change after
 * creation.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A growth-handbook catalog. classify picks the screen that edits it (e.g. "moralAndCode",
 * "disciplineEval"); catalogInfoList holds its sub-catalogs. isOpen (1 open, 0 closed) is the
 * expanded state of the row in the list and isMarked is 1 once the catalog has been filled in.
 */
public class CatalogBean implements Parcelable {
    private String catalogCode;
    private String catalogName;
    private String catalogDesc;
    private String classify;
    private String iconUrl;
    private String disciplineCode;
    private String disciplineName;
    private int isMarked;
    private int isOpen;
    /**
     * May be null. writeTypedList writes a null marker for it and createTypedArrayList then
     * returns null, so null survives a round trip.
     */
    private ArrayList<CatalogBean> catalogInfoList;

    public CatalogBean() {
    }

    public String getCatalogCode() {
        return catalogCode;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getCatalogDesc() {
        return catalogDesc;
    }

    public String getClassify() {
        return classify;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDisciplineCode() {
        return disciplineCode;
    }

    public String getDisciplineName() {
        return disciplineName;
    }

    public int getIsMarked() {
        return isMarked;
    }

    public int getIsOpen() {
        return isOpen;
    }

    /**
     * The only setter, so a list can toggle a row's expanded state without changing any other
     * field.
     */
    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public ArrayList<CatalogBean> getCatalogInfoList() {
        return catalogInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the constructor below exactly. A Parcel has no field
        // names, so one mismatch shifts every later value.
        dest.writeString(this.catalogCode);
        dest.writeString(this.catalogName);
        dest.writeString(this.catalogDesc);
        dest.writeString(this.classify);
        dest.writeString(this.iconUrl);
        dest.writeString(this.disciplineCode);
        dest.writeString(this.disciplineName);
        // The 1/0 flags stay ints in both directions, written with writeInt and read with readInt.
        dest.writeInt(this.isMarked);
        dest.writeInt(this.isOpen);
        // Each child is written through its own writeToParcel, which writes that child's children
        // in turn, so the whole subtree is flattened depth-first.
        dest.writeTypedList(this.catalogInfoList);
    }

    protected CatalogBean(Parcel in) {
        this.catalogCode = in.readString();
        this.catalogName = in.readString();
        this.catalogDesc = in.readString();
        this.classify = in.readString();
        this.iconUrl = in.readString();
        this.disciplineCode = in.readString();
        this.disciplineName = in.readString();
        this.isMarked = in.readInt();
        this.isOpen = in.readInt();
        // Rebuilds the children recursively with this same CREATOR, mirroring writeTypedList
        // above.
        this.catalogInfoList = in.createTypedArrayList(CatalogBean.CREATOR);
    }

    public static final Creator<CatalogBean> CREATOR = new Creator<CatalogBean>() {
        @Override
        public CatalogBean createFromParcel(Parcel source) {
            return new CatalogBean(source);
        }

        @Override
        public CatalogBean[] newArray(int size) {
            return new CatalogBean[size];
        }
    };
}

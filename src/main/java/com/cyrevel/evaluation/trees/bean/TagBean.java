/*
 * Tag item that is both parcelled between screens and shown in a selectable list. getItemTitle and
 * getCode give the SelectBeanInt view of name and code, and select holds the checked state.
 * writeToParcel and the protected constructor keep tagCode, tagName, tagScore and select in one
 * fixed order, so the selection survives being passed along.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An activity tag. As a SelectBeanInt it shows tagName, reports tagCode and keeps its selection.
 */
public class TagBean implements Parcelable, SelectBeanInt {
    private String tagCode;
    private String tagName;
    private int tagScore;
    private boolean select;

    public TagBean() {
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * tagScore has a setter but no getter here; it still travels in the parcel.
     */
    public void setTagScore(int tagScore) {
        this.tagScore = tagScore;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getItemTitle() {
        return tagName;
    }

    @Override
    public String getCode() {
        return tagCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tagCode);
        dest.writeString(this.tagName);
        dest.writeInt(this.tagScore);
        // select is stored as one byte, 1 for true and 0 for false; the constructor reads any
        // non-zero byte back as true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    protected TagBean(Parcel in) {
        this.tagCode = in.readString();
        this.tagName = in.readString();
        this.tagScore = in.readInt();
        this.select = in.readByte() != 0;
    }

    public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel source) {
            return new TagBean(source);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };
}

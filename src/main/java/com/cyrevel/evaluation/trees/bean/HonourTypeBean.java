/*
 * Parcelable group of honor details under a numeric type, a title and a child-type string. The
 * details list travels through Parcel's generic list writing. The Parcel constructor reads fields
 * in the order they were written, childType before title.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HonourTypeBean implements Parcelable {
    private int type;
    private String title;
    private String childType;
    /**
     * Package-private, so classes in this package can reach it without the accessors.
     */
    ArrayList<HonourDetailBean> list;

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<HonourDetailBean> getList() {
        return list;
    }

    public void setList(ArrayList<HonourDetailBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.childType);
        dest.writeString(this.title);
        dest.writeList(this.list);
    }

    public HonourTypeBean() {
    }

    protected HonourTypeBean(Parcel in) {
        this.type = in.readInt();
        this.childType = in.readString();
        this.title = in.readString();
        // readList appends into a list, so an empty one is created first; HonourDetailBean's class
        // loader resolves the stored element classes.
        this.list = new ArrayList<HonourDetailBean>();
        in.readList(this.list, HonourDetailBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<HonourTypeBean> CREATOR = new Parcelable.Creator<HonourTypeBean>() {
        @Override
        public HonourTypeBean createFromParcel(Parcel source) {
            return new HonourTypeBean(source);
        }

        @Override
        public HonourTypeBean[] newArray(int size) {
            return new HonourTypeBean[size];
        }
    };
}

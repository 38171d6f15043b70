/*
 * A message type made of a code, a readable description and a selection flag, which is the element
 * type of the message type list in the filter model. As a Parcelable it writes the code, the
 * description and the flag byte in that order, and the Parcel constructor reads them back in the
 * same order.
 */
package com.cyrevel.evaluation.trees.activity.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息类型
 */

public class MsgTypeModel implements Parcelable {
    /**
     * The two string fields start with a capital letter, and their setters assign them without the
     * this qualifier.
     */
    private String MsgType;  //消息类型Code
    private String MsgTypeDesc;  //消息类型值

    private boolean isSelected;    //是否选中

    public MsgTypeModel() {
    }

    protected MsgTypeModel(Parcel in) {
        MsgType = in.readString();
        MsgTypeDesc = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 or 0 written by writeToParcel.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<MsgTypeModel> CREATOR = new Creator<MsgTypeModel>() {
        @Override
        public MsgTypeModel createFromParcel(Parcel in) {
            return new MsgTypeModel(in);
        }

        @Override
        public MsgTypeModel[] newArray(int size) {
            return new MsgTypeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MsgType);
        dest.writeString(MsgTypeDesc);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public String getMsgTypeDesc() {
        return MsgTypeDesc;
    }

    public void setMsgTypeDesc(String msgTypeDesc) {
        MsgTypeDesc = msgTypeDesc;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

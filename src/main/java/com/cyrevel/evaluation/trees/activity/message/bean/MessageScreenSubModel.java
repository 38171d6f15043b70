/*
 * Describes one filter entry or selection. It can carry a message type, a class or a creator,
 * together with an int kind, a selection flag, a title and a start and end time string. Nothing
 * here requires that exactly one of the three objects is set, so any of them may be null. The
 * Parcel constructor restores the three nested Parcelables first and then the plain fields, in the
 * same order that writeToParcel writes them.
 */
package com.cyrevel.evaluation.trees.activity.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrevel.evaluation.trees.bean.UserBean;

/**
 * 消息筛选的子model
 */

public class MessageScreenSubModel implements Parcelable {
    private MsgTypeModel       msgType;  //消息类型
    private ClassInfoModel     classType;  //班级
    private UserBean    creatorType;  //创建者
    /**
     * Int kind of this entry; this class stores the value but gives it no meaning.
     */
    private int type;   //参数类型
    private boolean isSelect; //是否选中
    private String titleName;
    /**
     * Stored as a plain string with no format check; the accessors are named getStarTime and
     * setStarTime.
     */
    private String starTime;  //开始时间
    private String endTime;  //结束时间

    public MessageScreenSubModel() {
    }

    public MsgTypeModel getMsgType() {
        return msgType;
    }

    public void setMsgType(MsgTypeModel msgType) {
        this.msgType = msgType;
    }

    public ClassInfoModel getClassType() {
        return classType;
    }

    public void setClassType(ClassInfoModel classType) {
        this.classType = classType;
    }

    public UserBean getCreatorType() {
        return creatorType;
    }

    public void setCreatorType(UserBean creatorType) {
        this.creatorType = creatorType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getStarTime() {
        return starTime;
    }

    public void setStarTime(String starTime) {
        this.starTime = starTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Reads the three nested objects, then type, the selection byte, titleName, starTime and
     * endTime, which mirrors writeToParcel one field at a time.
     */
    protected MessageScreenSubModel(Parcel in) {
        // Each nested read passes the class loader of its expected type so that Parcel can find
        // that class's CREATOR; a null written by writeParcelable reads back as null.
        msgType = in.readParcelable(MsgTypeModel.class.getClassLoader());
        classType = in.readParcelable(ClassInfoModel.class.getClassLoader());
        creatorType = in.readParcelable(UserBean.class.getClassLoader());
        type = in.readInt();
        isSelect = in.readByte() != 0;
        titleName = in.readString();
        starTime = in.readString();
        endTime = in.readString();
    }

    public static final Creator<MessageScreenSubModel> CREATOR = new Creator<MessageScreenSubModel>() {
        @Override
        public MessageScreenSubModel createFromParcel(Parcel in) {
            return new MessageScreenSubModel(in);
        }

        @Override
        public MessageScreenSubModel[] newArray(int size) {
            return new MessageScreenSubModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on to the nested objects so that they are written under the
        // same conditions as this one.
        dest.writeParcelable(msgType, flags);
        dest.writeParcelable(classType, flags);
        dest.writeParcelable(creatorType, flags);
        dest.writeInt(type);
        // The boolean travels as one byte, 1 or 0, which the constructor turns back into a boolean
        // by testing for nonzero.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(titleName);
        dest.writeString(starTime);
        dest.writeString(endTime);
    }
}

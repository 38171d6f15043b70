/*
 * Bundles the three option lists of the message filter into one Parcelable: message types, classes
 * and creators. Each list is written with writeTypedList and rebuilt with createTypedArrayList
 * using its element type's CREATOR. The order is types, then classes, then creators, on both
 * sides. The accessors only hand out and replace the list references.
 */
package com.cyrevel.evaluation.trees.activity.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.ArrayList;

/**
 * 消息筛选的model
 */

public class MessageScreenModel implements Parcelable {
    private ArrayList<MsgTypeModel> msgTypeList;  //消息类型列表
    private ArrayList<ClassInfoModel> classTypeList;  //班级列表
    private ArrayList<UserBean> creatorTypeList;  //创建者列表

    public MessageScreenModel() {
    }

    /**
     * The read order must match writeToParcel exactly; if two lines were swapped, a list would be
     * decoded with another type's CREATOR.
     */
    protected MessageScreenModel(Parcel in) {
        msgTypeList = in.createTypedArrayList(MsgTypeModel.CREATOR);
        classTypeList = in.createTypedArrayList(ClassInfoModel.CREATOR);
        creatorTypeList = in.createTypedArrayList(UserBean.CREATOR);
    }

    public static final Creator<MessageScreenModel> CREATOR = new Creator<MessageScreenModel>() {
        @Override
        public MessageScreenModel createFromParcel(Parcel in) {
            return new MessageScreenModel(in);
        }

        @Override
        public MessageScreenModel[] newArray(int size) {
            return new MessageScreenModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A typed list writes only the elements' fields and no class names, which is why the
        // reader must name each CREATOR in the same order.
        dest.writeTypedList(msgTypeList);
        dest.writeTypedList(classTypeList);
        dest.writeTypedList(creatorTypeList);
    }

    public ArrayList<MsgTypeModel> getMsgTypeList() {
        return msgTypeList;
    }

    public void setMsgTypeList(ArrayList<MsgTypeModel> msgTypeList) {
        this.msgTypeList = msgTypeList;
    }

    public ArrayList<ClassInfoModel> getClassTypeList() {
        return classTypeList;
    }

    public void setClassTypeList(ArrayList<ClassInfoModel> classTypeList) {
        this.classTypeList = classTypeList;
    }

    public ArrayList<UserBean> getCreatorTypeList() {
        return creatorTypeList;
    }

    public void setCreatorTypeList(ArrayList<UserBean> creatorTypeList) {
        this.creatorTypeList = creatorTypeList;
    }
}

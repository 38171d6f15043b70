/*
 * Holds one member's record or a computed total row, and is passed between screens as a
 * Parcelable. It is nested inside ClassInfoModel's status lists and inside its own replyList. Most
 * fields come in through the Parcel constructor and are read through getters. Setters exist only
 * for recordCode, gradeName, clockText and the three counts, which are the fields a total row
 * built in code fills. writeToParcel and the Parcel constructor share one field order, and replies
 * are parcelled recursively with the same CREATOR.
 */
package com.cyrevel.evaluation.trees.activity.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A member's record for a message: a clock-in, a homework (workId, workStatus) or a reply to one
 * (replyList). The health statistics also use it for a grade or class total row, marked by
 * recordCode "grade" or "class", with clockText holding the name shown. clockUrl is a JSON list of
 * attachments.
 */
public class MessageClockModel implements Parcelable {
    /**
     * Identifies the record in server calls, such as deleteWorkRecord in the student homework
     * screen; on a total row it holds the marker instead.
     */
    private String recordCode;
    /**
     * Compared with the signed-in user's id to decide whether a homework record belongs to the
     * viewer.
     */
    private String userId;
    private String userName;
    private String userLogo;
    private String userType;
    private String classCode;
    private String className;
    private int grade;
    private String gradeName;
    private String clockText;
    private String clockUrl;
    private String clockTime;
    private String createTime;
    private int totalClockNum;
    /**
     * workId and workStatus are plain ints, so they read as 0 on records that never set them, such
     * as clock-ins.
     */
    private int workId;
    private int workStatus;
    /**
     * On a total row these hold the grade or class counts, for example clockerNum 28, receiverNum
     * 30 and abnormalNum 1, which are set with the setters below.
     */
    private int clockerNum;
    private int receiverNum;
    private int abnormalNum;
    private ArrayList<MessageObjectModel> subjectList;
    /**
     * Has the same type as its parent, so replies can nest. Each level is written and read with
     * this class's CREATOR, and a null list stays null.
     */
    private ArrayList<MessageClockModel> replyList;

    /**
     * Lets code build a total row and then fill it through the setters.
     */
    public MessageClockModel() {
    }

    public String getRecordCode() {
        return recordCode;
    }

    public void setRecordCode(String recordCode) {
        this.recordCode = recordCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserType() {
        return userType;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getClassName() {
        return className;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getClockText() {
        return clockText;
    }

    public void setClockText(String clockText) {
        this.clockText = clockText;
    }

    public String getClockUrl() {
        return clockUrl;
    }

    public String getClockTime() {
        return clockTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getTotalClockNum() {
        return totalClockNum;
    }

    public int getWorkId() {
        return workId;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public int getClockerNum() {
        return clockerNum;
    }

    public void setClockerNum(int clockerNum) {
        this.clockerNum = clockerNum;
    }

    public int getReceiverNum() {
        return receiverNum;
    }

    public void setReceiverNum(int receiverNum) {
        this.receiverNum = receiverNum;
    }

    public int getAbnormalNum() {
        return abnormalNum;
    }

    public void setAbnormalNum(int abnormalNum) {
        this.abnormalNum = abnormalNum;
    }

    public ArrayList<MessageObjectModel> getSubjectList() {
        return subjectList;
    }

    public ArrayList<MessageClockModel> getReplyList() {
        return replyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same order as the Parcel constructor; both must change together whenever a
        // field is added.
        dest.writeString(this.recordCode);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userLogo);
        dest.writeString(this.userType);
        dest.writeString(this.classCode);
        dest.writeString(this.className);
        dest.writeInt(this.grade);
        dest.writeString(this.gradeName);
        dest.writeString(this.clockText);
        dest.writeString(this.clockUrl);
        dest.writeString(this.clockTime);
        dest.writeString(this.createTime);
        dest.writeInt(this.totalClockNum);
        dest.writeInt(this.workId);
        dest.writeInt(this.workStatus);
        dest.writeInt(this.clockerNum);
        dest.writeInt(this.receiverNum);
        dest.writeInt(this.abnormalNum);
        dest.writeTypedList(this.subjectList);
        // Written last and recursively: each reply's own fields and replies follow here, so the
        // parcel grows with the depth of the reply chain.
        dest.writeTypedList(this.replyList);
    }

    protected MessageClockModel(Parcel in) {
        this.recordCode = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userLogo = in.readString();
        this.userType = in.readString();
        this.classCode = in.readString();
        this.className = in.readString();
        this.grade = in.readInt();
        this.gradeName = in.readString();
        this.clockText = in.readString();
        this.clockUrl = in.readString();
        this.clockTime = in.readString();
        this.createTime = in.readString();
        this.totalClockNum = in.readInt();
        this.workId = in.readInt();
        this.workStatus = in.readInt();
        this.clockerNum = in.readInt();
        this.receiverNum = in.readInt();
        this.abnormalNum = in.readInt();
        this.subjectList = in.createTypedArrayList(MessageObjectModel.CREATOR);
        // Uses this class's own CREATOR; the static field is already set by the time any instance
        // is being read.
        this.replyList = in.createTypedArrayList(MessageClockModel.CREATOR);
    }

    /**
     * Android finds this field by name when it rebuilds the record from an Intent, a Bundle or an
     * enclosing list.
     */
    public static final Creator<MessageClockModel> CREATOR = new Creator<MessageClockModel>() {
        @Override
        public MessageClockModel createFromParcel(Parcel source) {
            return new MessageClockModel(source);
        }

        @Override
        public MessageClockModel[] newArray(int size) {
            return new MessageClockModel[size];
        }
    };
}

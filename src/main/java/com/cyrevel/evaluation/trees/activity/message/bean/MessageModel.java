/*
 * Holds one message as received and is handed between screens as a Parcelable, for example as the
 * messageModel extra of the homework screens. All fields are exposed through getters only; in the
 * shown code only the Parcel constructor assigns them. writeToParcel and the Parcel constructor
 * share one fixed order of 29 fields. classInfoDTOList is left out of both, so a copy rebuilt from
 * a parcel always has it null.
 */
package com.cyrevel.evaluation.trees.activity.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrevel.evaluation.trees.bean.GradeBean;

import java.util.ArrayList;

/**
 * A message: msgType "notice", "clock", "healthClock", "work" (homework) or "survey". createBy is
 * the sender's user id. startTime and endTIme are "yyyy-MM-dd HH:mm"; weekDays are the clock-in
 * weekdays "1" to "7"; msgFrequencyNum is the number of clock-in days and clockedNum those done. The
 * counts are for the sender's view, the is* flags (1 yes) and status / workStatus for the reader's.
 * msgUrl is a JSON array of attachments. classInfoDTOList is not parcelled.
 */
public class MessageModel implements Parcelable {
    private int id;
    private String msgCode;
    private String msgType;
    private String msgName;
    private String msgDesc;
    private String msgUrl;
    private String discipline;
    private String createBy;
    private String createName;
    private String startTime;
    /**
     * Kept as text, so any comparison with startTime needs parsing first; the fixed, zero-padded
     * format also sorts correctly as plain strings.
     */
    private String endTIme;
    /**
     * The days are strings, so checks must compare text such as "3", not the int 3;
     * writeStringList keeps a null list null after parcelling.
     */
    private ArrayList<String> weekDays;
    /**
     * Together with clockedNum it gives the reader's progress: 12 days clocked out of 20 leaves 8.
     */
    private int msgFrequencyNum;
    private int clockedNum;
    private int clockerNum;
    private int readerNum;
    private int receiverNum;
    private int participateNum;
    private int status;
    private int workId;
    private int workStatus;
    /**
     * The flags are ints rather than booleans, 1 for yes and 0 otherwise, and each one is
     * parcelled with writeInt, not as a byte.
     */
    private int isRead;
    private int isClock;
    private int clockMsg;
    private int isParticipate;
    private int isReplacement;
    private int isAnonymous;
    private int isVisible;
    private int isCovid19;
    /**
     * Never written to the parcel, so a receiving screen can't rely on it; it holds data only on
     * the instance that was filled directly.
     */
    private ArrayList<GradeBean.ClassBean> classInfoDTOList;

    /**
     * Declaring the Parcel constructor removes the default constructor, so this public no-arg one
     * is declared explicitly.
     */
    public MessageModel() {
    }

    public int getId() {
        return id;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMsgName() {
        return msgName;
    }

    public String getMsgDesc() {
        return msgDesc;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public String getDiscipline() {
        return discipline;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateName() {
        return createName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTIme() {
        return endTIme;
    }

    public ArrayList<String> getWeekDays() {
        return weekDays;
    }

    public int getMsgFrequencyNum() {
        return msgFrequencyNum;
    }

    public int getClockedNum() {
        return clockedNum;
    }

    public int getClockerNum() {
        return clockerNum;
    }

    public int getReaderNum() {
        return readerNum;
    }

    public int getReceiverNum() {
        return receiverNum;
    }

    public int getParticipateNum() {
        return participateNum;
    }

    public int getStatus() {
        return status;
    }

    public int getWorkId() {
        return workId;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getIsClock() {
        return isClock;
    }

    public int getClockMsg() {
        return clockMsg;
    }

    public int getIsParticipate() {
        return isParticipate;
    }

    public int getIsReplacement() {
        return isReplacement;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public int getIsCovid19() {
        return isCovid19;
    }

    public ArrayList<GradeBean.ClassBean> getClassInfoDTOList() {
        return classInfoDTOList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here pairs with the read at the same position in the Parcel constructor; a
        // field added to one and not the other shifts every read after it.
        dest.writeInt(this.id);
        dest.writeString(this.msgCode);
        dest.writeString(this.msgType);
        dest.writeString(this.msgName);
        dest.writeString(this.msgDesc);
        dest.writeString(this.msgUrl);
        dest.writeString(this.discipline);
        dest.writeString(this.createBy);
        dest.writeString(this.createName);
        dest.writeString(this.startTime);
        dest.writeString(this.endTIme);
        // writeStringList writes -1 for null, which createStringArrayList turns back into null, so
        // an absent list stays absent.
        dest.writeStringList(this.weekDays);
        dest.writeInt(this.msgFrequencyNum);
        dest.writeInt(this.clockedNum);
        dest.writeInt(this.clockerNum);
        dest.writeInt(this.readerNum);
        dest.writeInt(this.receiverNum);
        dest.writeInt(this.participateNum);
        dest.writeInt(this.status);
        dest.writeInt(this.workId);
        dest.writeInt(this.workStatus);
        dest.writeInt(this.isRead);
        dest.writeInt(this.isClock);
        dest.writeInt(this.clockMsg);
        dest.writeInt(this.isParticipate);
        dest.writeInt(this.isReplacement);
        dest.writeInt(this.isAnonymous);
        dest.writeInt(this.isVisible);
        dest.writeInt(this.isCovid19);
    }

    /**
     * Protected, so instances are rebuilt from a Parcel only via CREATOR or subclasses;
     * classInfoDTOList is left at null here.
     */
    protected MessageModel(Parcel in) {
        this.id = in.readInt();
        this.msgCode = in.readString();
        this.msgType = in.readString();
        this.msgName = in.readString();
        this.msgDesc = in.readString();
        this.msgUrl = in.readString();
        this.discipline = in.readString();
        this.createBy = in.readString();
        this.createName = in.readString();
        this.startTime = in.readString();
        this.endTIme = in.readString();
        this.weekDays = in.createStringArrayList();
        this.msgFrequencyNum = in.readInt();
        this.clockedNum = in.readInt();
        this.clockerNum = in.readInt();
        this.readerNum = in.readInt();
        this.receiverNum = in.readInt();
        this.participateNum = in.readInt();
        this.status = in.readInt();
        this.workId = in.readInt();
        this.workStatus = in.readInt();
        this.isRead = in.readInt();
        this.isClock = in.readInt();
        this.clockMsg = in.readInt();
        this.isParticipate = in.readInt();
        this.isReplacement = in.readInt();
        this.isAnonymous = in.readInt();
        this.isVisible = in.readInt();
        this.isCovid19 = in.readInt();
    }

    /**
     * Android finds this field by name when it reads back the messageModel extra put in by the
     * homework screens.
     */
    public static final Creator<MessageModel> CREATOR = new Creator<MessageModel>() {
        @Override
        public MessageModel createFromParcel(Parcel source) {
            return new MessageModel(source);
        }

        @Override
        public MessageModel[] newArray(int size) {
            return new MessageModel[size];
        }
    };
}

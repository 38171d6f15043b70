/*
 * Holds one subject of a form and carries it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor form a pair. Both walk the same nine fields in the same
 * order: three strings, four ints, then the answer and the option list. The CREATOR hands that
 * constructor to the framework. Any new field must be written and read at the same position in
 * both, or every later read shifts and returns the wrong value.
 */
package com.cyrevel.evaluation.trees.activity.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One subject of a survey or health clock-in. subjectType is "single", "multiple", "city",
 * "fillup", "longfillup", "attach" or "title"; answer holds the user's answer (option codes joined
 * with ",", text, or attachment JSON). optionMax and attachMax limit choices and attachments.
 */
public class MessageObjectModel implements Parcelable {
    /**
     * Has no setter; inside this class only the Parcel constructor assigns it, so a model built
     * with the public constructor keeps it null.
     */
    private String subjectCode;
    private String subjectName;
    private String subjectType;
    private int isRequired;
    private int optionMax;
    private int attachMax;
    private int receiverNum;
    private String answer;
    /**
     * May be null; writeTypedList then writes a -1 count and createTypedArrayList reads that back
     * as null, so a null list comes back as null, not as an empty list.
     */
    private ArrayList<MessageOptionModel> msgSubjectOptionDTOList;

    /**
     * Leaves every field at its default: the strings and the list null, the ints 0.
     */
    public MessageObjectModel() {
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public int getOptionMax() {
        return optionMax;
    }

    public void setOptionMax(int optionMax) {
        this.optionMax = optionMax;
    }

    public int getAttachMax() {
        return attachMax;
    }

    public int getReceiverNum() {
        return receiverNum;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public ArrayList<MessageOptionModel> getMsgSubjectOptionDTOList() {
        return msgSubjectOptionDTOList;
    }

    public void setMsgSubjectOptionDTOList(ArrayList<MessageOptionModel> msgSubjectOptionDTOList) {
        this.msgSubjectOptionDTOList = msgSubjectOptionDTOList;
    }

    @Override
    public int describeContents() {
        // 0 says the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subjectCode);
        dest.writeString(this.subjectName);
        dest.writeString(this.subjectType);
        dest.writeInt(this.isRequired);
        dest.writeInt(this.optionMax);
        dest.writeInt(this.attachMax);
        dest.writeInt(this.receiverNum);
        dest.writeString(this.answer);
        dest.writeTypedList(this.msgSubjectOptionDTOList);
    }

    protected MessageObjectModel(Parcel in) {
        this.subjectCode = in.readString();
        this.subjectName = in.readString();
        this.subjectType = in.readString();
        this.isRequired = in.readInt();
        this.optionMax = in.readInt();
        this.attachMax = in.readInt();
        this.receiverNum = in.readInt();
        this.answer = in.readString();
        this.msgSubjectOptionDTOList = in.createTypedArrayList(MessageOptionModel.CREATOR);
    }

    /**
     * The framework finds this field by its exact name CREATOR; newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<MessageObjectModel> CREATOR = new Creator<MessageObjectModel>() {
        @Override
        public MessageObjectModel createFromParcel(Parcel source) {
            return new MessageObjectModel(source);
        }

        @Override
        public MessageObjectModel[] newArray(int size) {
            return new MessageObjectModel[size];
        }
    };
}

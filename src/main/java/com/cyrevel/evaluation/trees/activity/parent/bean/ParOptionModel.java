/*
 * Holds one answer option of an exercise, with its selection state and a list of user names, and
 * travels as a Parcel nested inside ParObjectModel. The Parcel constructor reads values in exactly
 * the order writeToParcel writes them. Two accessor pairs, getAnswererNum/setAnswererNum and
 * getAnswerNum/setAnswerNum, read and write the same answererNum field.
 */
package com.cyrevel.evaluation.trees.activity.parent.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ParOptionModel implements Parcelable {
    private int id;
    private int isCorrect;
    private String optionName;
    private String optionUrl;
    private String optionCode;
    private String subjectType;
    /**
     * Kept as a boolean in memory but carried through the Parcel as a single byte.
     */
    private boolean isSelected;
    private String answer;
    private int answererNum;
    private int limitNum;
    private ArrayList<String> userNameList;

    public ParOptionModel() {
    }

    protected ParOptionModel(Parcel in) {
        id = in.readInt();
        isCorrect = in.readInt();
        optionName = in.readString();
        optionUrl = in.readString();
        optionCode = in.readString();
        subjectType = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        isSelected = in.readByte() != 0;
        answer = in.readString();
        answererNum = in.readInt();
        limitNum = in.readInt();
        // Returns null when writeStringList was given null; otherwise it returns a new ArrayList
        // holding the strings.
        userNameList = in.createStringArrayList();
    }

    /**
     * The order of writes here is the format that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(isCorrect);
        dest.writeString(optionName);
        dest.writeString(optionUrl);
        dest.writeString(optionCode);
        dest.writeString(subjectType);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(answer);
        dest.writeInt(answererNum);
        dest.writeInt(limitNum);
        dest.writeStringList(userNameList);
    }

    @Override
    public int describeContents() {
        // Returning 0 means there are no file descriptors in the written contents.
        return 0;
    }

    /**
     * ParObjectModel passes this to createTypedArrayList to rebuild its option list.
     */
    public static final Creator<ParOptionModel> CREATOR = new Creator<ParOptionModel>() {
        @Override
        public ParOptionModel createFromParcel(Parcel in) {
            return new ParOptionModel(in);
        }

        @Override
        public ParOptionModel[] newArray(int size) {
            return new ParOptionModel[size];
        }
    };

    public int getAnswererNum() {
        return answererNum;
    }

    public void setAnswererNum(int answererNum) {
        this.answererNum = answererNum;
    }

    public ArrayList<String> getUserNameList() {
        return userNameList;
    }

    public void setUserNameList(ArrayList<String> userNameList) {
        this.userNameList = userNameList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionCode() {
        return optionCode;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * Second name for answererNum, so a value set through setAnswererNum is returned here, and the
     * reverse.
     */
    public int getAnswerNum() {
        return answererNum;
    }

    /**
     * Writes the same field as setAnswererNum, so whichever of the two is called last wins.
     */
    public void setAnswerNum(int answerNum) {
        this.answererNum = answerNum;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getOptionUrl() {
        return optionUrl;
    }

    public void setOptionUrl(String optionUrl) {
        this.optionUrl = optionUrl;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }
}

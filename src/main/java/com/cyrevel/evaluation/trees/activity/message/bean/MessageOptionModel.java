/*
 * Holds one answer option of a message question: its id, correctness flag, name, image address,
 * code, question type, selection state, chosen code, answerer count with answerer names, and a
 * selection limit. It travels between Android components as a Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, so the two must change
 * together. The getters and setters only read and assign fields, and the getAnswerNum and
 * getAnswererNum pairs both work on the same answererNum field.
 */
package com.cyrevel.evaluation.trees.activity.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 消息 选项
 */

public class MessageOptionModel implements Parcelable {
    private int                id;         //	选项ID	Int
    /**
     * Kept as an int flag rather than a boolean; this class never interprets its values.
     */
    private int                isCorrect;  //	是否是正确选项	Int
    private String             optionName; //	选项名称	String	原始选项名称
    private String             optionUrl;  //	选项图片地址
    private String             optionCode; //	选项code	String
    private String             subjectType;  //题目类型
    private boolean            isSelected;   //是否选中
    private String             answer;       //选中的选项code
    private int                answererNum;  //答案人数
    private ArrayList<String> userNameList; //答案的名称列表
    private int limitNum;  //限选个数

    public MessageOptionModel() {
    }

    /**
     * Reads id, isCorrect, the four strings, the selection byte, answer, answererNum, limitNum and
     * then the name list. A field added to writeToParcel must be read here at the same position,
     * or every later value shifts.
     */
    protected MessageOptionModel(Parcel in) {
        id = in.readInt();
        isCorrect = in.readInt();
        optionName = in.readString();
        optionUrl = in.readString();
        optionCode = in.readString();
        subjectType = in.readString();
        // The boolean is carried as a byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        isSelected = in.readByte() != 0;
        answer = in.readString();
        answererNum = in.readInt();
        limitNum = in.readInt();
        // The list is read last because writeToParcel writes it last; createStringArrayList yields
        // an ArrayList to match the field type.
        userNameList = in.createStringArrayList();
    }

    public static final Creator<MessageOptionModel> CREATOR = new Creator<MessageOptionModel>() {
        @Override
        public MessageOptionModel createFromParcel(Parcel in) {
            return new MessageOptionModel(in);
        }

        @Override
        public MessageOptionModel[] newArray(int size) {
            return new MessageOptionModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing in this object is a file descriptor.
        return 0;
    }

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
     * Second accessor for answererNum; it returns the same value as getAnswererNum.
     */
    public int getAnswerNum() {
        return answererNum;
    }

    /**
     * Writes answererNum, so it and setAnswererNum overwrite each other.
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

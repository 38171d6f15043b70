package com.cyrevel.evaluation.trees.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One field of a form (an activity or a growth-handbook table): code, name, type and length,
 * the choices of a select field (optionList) and the user's answer. A range field keeps its two
 * ends in userAnswer1 and userAnswer2.
 */
public class FieldModel implements Parcelable {
    private String code;
    private String name;
    private String type;
    private int length;
    private ArrayList<OptionModel> optionList;
    private String userAnswer;
    private String userAnswer1;
    private String userAnswer2;

    public FieldModel() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public ArrayList<OptionModel> getOptionList() {
        return optionList;
    }

    public void setOptionList(ArrayList<OptionModel> optionList) {
        this.optionList = optionList;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getUserAnswer1() {
        return userAnswer1;
    }

    public void setUserAnswer1(String userAnswer1) {
        this.userAnswer1 = userAnswer1;
    }

    public String getUserAnswer2() {
        return userAnswer2;
    }

    public void setUserAnswer2(String userAnswer2) {
        this.userAnswer2 = userAnswer2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeInt(this.length);
        dest.writeTypedList(this.optionList);
        dest.writeString(this.userAnswer);
        dest.writeString(this.userAnswer1);
        dest.writeString(this.userAnswer2);
    }

    protected FieldModel(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.length = in.readInt();
        this.optionList = in.createTypedArrayList(OptionModel.CREATOR);
        this.userAnswer = in.readString();
        this.userAnswer1 = in.readString();
        this.userAnswer2 = in.readString();
    }

    public static final Creator<FieldModel> CREATOR = new Creator<FieldModel>() {
        @Override
        public FieldModel createFromParcel(Parcel source) {
            return new FieldModel(source);
        }

        @Override
        public FieldModel[] newArray(int size) {
            return new FieldModel[size];
        }
    };
}

package com.cyrevel.evaluation.trees.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of a form field: its code and the value shown.
 */
public class OptionModel implements Parcelable {
    private String code;
    private String value;

    public OptionModel() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.value);
    }

    protected OptionModel(Parcel in) {
        this.code = in.readString();
        this.value = in.readString();
    }

    public static final Creator<OptionModel> CREATOR = new Creator<OptionModel>() {
        @Override
        public OptionModel createFromParcel(Parcel source) {
            return new OptionModel(source);
        }

        @Override
        public OptionModel[] newArray(int size) {
            return new OptionModel[size];
        }
    };
}

/*
 * Parcelable record of one honor entry: identifiers, level, type, status, a list of dimension
 * entries and a flag named addEvaOption. The Parcel constructor mirrors writeToParcel field for
 * field. The dimension list travels as a typed list through DimensionInfoBean.CREATOR, and the
 * boolean travels as a single byte. addDimensionInfoBean grows the dimension list and creates it
 * on first use.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HonorInfoBean implements Parcelable {

    private int id;
    private String schoolCode;
    private String honorCode;
    private String honorName;
    private String honorPcode;
    private int honorLevel;
    private String honorType;
    private String status;
    /**
     * Null until it is set or until the first addDimensionInfoBean call.
     */
    private List<DimensionInfoBean> dimensionInfoVoList;

    private boolean addEvaOption;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getHonorCode() {
        return honorCode;
    }

    public void setHonorCode(String honorCode) {
        this.honorCode = honorCode;
    }

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public String getHonorPcode() {
        return honorPcode;
    }

    public void setHonorPcode(String honorPcode) {
        this.honorPcode = honorPcode;
    }

    public int getHonorLevel() {
        return honorLevel;
    }

    public void setHonorLevel(int honorLevel) {
        this.honorLevel = honorLevel;
    }

    public String getHonorType() {
        return honorType;
    }

    public void setHonorType(String honorType) {
        this.honorType = honorType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DimensionInfoBean> getDimensionInfoVoList() {
        return dimensionInfoVoList;
    }

    public void setDimensionInfoVoList(List<DimensionInfoBean> dimensionInfoVoList) {
        this.dimensionInfoVoList = dimensionInfoVoList;
    }

    public HonorInfoBean() {
    }

    public boolean isAddEvaOption() {
        return addEvaOption;
    }

    public void setAddEvaOption(boolean addEvaOption) {
        this.addEvaOption = addEvaOption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.schoolCode);
        dest.writeString(this.honorCode);
        dest.writeString(this.honorName);
        dest.writeString(this.honorPcode);
        dest.writeInt(this.honorLevel);
        dest.writeString(this.honorType);
        dest.writeString(this.status);
        // writeTypedList writes each element's own parcel data without class names, so reading
        // needs the matching CREATOR for the same element type.
        dest.writeTypedList(this.dimensionInfoVoList);
        // The boolean is written as a byte: 1 for true, 0 for false.
        dest.writeByte(this.addEvaOption ? (byte) 1 : (byte) 0);
    }

    protected HonorInfoBean(Parcel in) {
        this.id = in.readInt();
        this.schoolCode = in.readString();
        this.honorCode = in.readString();
        this.honorName = in.readString();
        this.honorPcode = in.readString();
        this.honorLevel = in.readInt();
        this.honorType = in.readString();
        this.status = in.readString();
        // createTypedArrayList rebuilds the list with DimensionInfoBean.CREATOR; a null list
        // written by writeTypedList comes back as null.
        this.dimensionInfoVoList = in.createTypedArrayList(DimensionInfoBean.CREATOR);
        // Any nonzero byte reads back as true.
        this.addEvaOption = in.readByte() != 0;
    }

    public static final Creator<HonorInfoBean> CREATOR = new Creator<HonorInfoBean>() {
        @Override
        public HonorInfoBean createFromParcel(Parcel source) {
            return new HonorInfoBean(source);
        }

        @Override
        public HonorInfoBean[] newArray(int size) {
            return new HonorInfoBean[size];
        }
    };

    /**
     * Returns true regardless of the honor's fields.
     */
    public boolean isPraise() {
        return true;
    }

    public void addDimensionInfoBean(DimensionInfoBean dimensionInfoBean) {
        // Creates the list lazily; a list supplied through setDimensionInfoVoList is appended to
        // in place.
        if (dimensionInfoVoList == null) {
            dimensionInfoVoList = new ArrayList<>();
        }
        dimensionInfoVoList.add(dimensionInfoBean);
    }
}

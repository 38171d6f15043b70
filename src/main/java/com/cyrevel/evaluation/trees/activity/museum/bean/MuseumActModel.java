/*
 * Holds one activity record and lets it travel between Android components as a Parcelable. The
 * record has texts, time strings, three integer status values, a list of MuseumModel entries and a
 * list of ClassBean entries. The no-argument constructor and the setters fill it field by field,
 * while the Parcel constructor rebuilds it from what writeToParcel wrote. A Parcel holds only
 * values and no field names, so both Parcel paths must handle the fifteen fields in the same
 * order, and a new field must be added at the same position in both.
 */
package com.cyrevel.evaluation.trees.activity.museum.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrevel.evaluation.trees.bean.ClassBean;

import java.util.ArrayList;

public class MuseumActModel implements Parcelable {
    private int id;
    private String activeCode;
    private String activeDesc;
    private String activeFace;
    private String activeName;
    private String authorDate;
    private String startTime;
    private String endTime;
    /**
     * These three ints carry no range check here and stay 0 when never set.
     */
    private int activeStatus;
    private int checkStatus;
    private int isArticle;
    /**
     * Either list may be null; writeTypedList and createTypedArrayList carry null through as null
     * rather than as an empty list.
     */
    private ArrayList<MuseumModel> exhibitionList;
    private ArrayList<ClassBean> targetMapList;
    private String target;
    private String updator;

    /**
     * Leaves every reference field null and every int 0, for callers that fill the object through
     * the setters.
     */
    public MuseumActModel() {
    }

    /**
     * Reads each value in exactly the order writeToParcel writes it: id, seven strings, three
     * ints, the two typed lists, then target and updator. Swapping any two reads would shift every
     * later value into the wrong field or type.
     */
    protected MuseumActModel(Parcel in) {
        id = in.readInt();
        activeCode = in.readString();
        activeDesc = in.readString();
        activeFace = in.readString();
        activeName = in.readString();
        authorDate = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        activeStatus = in.readInt();
        checkStatus = in.readInt();
        isArticle = in.readInt();
        // Each element is rebuilt by its own type's CREATOR, so MuseumModel and ClassBean must
        // also read their fields in the order they write them.
        exhibitionList = in.createTypedArrayList(MuseumModel.CREATOR);
        targetMapList = in.createTypedArrayList(ClassBean.CREATOR);
        target = in.readString();
        updator = in.readString();
    }

    /**
     * Used by the framework and by Parcel.createTypedArrayList to rebuild single instances and
     * arrays of this type.
     */
    public static final Creator<MuseumActModel> CREATOR = new Creator<MuseumActModel>() {
        @Override
        public MuseumActModel createFromParcel(Parcel in) {
            return new MuseumActModel(in);
        }

        @Override
        public MuseumActModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the caller then fills.
            return new MuseumActModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getActiveDesc() {
        return activeDesc;
    }

    public void setActiveDesc(String activeDesc) {
        this.activeDesc = activeDesc;
    }

    public String getActiveFace() {
        return activeFace;
    }

    public void setActiveFace(String activeFace) {
        this.activeFace = activeFace;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public String getAuthorDate() {
        return authorDate;
    }

    public void setAuthorDate(String authorDate) {
        this.authorDate = authorDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getIsArticle() {
        return isArticle;
    }

    public void setIsArticle(int isArticle) {
        this.isArticle = isArticle;
    }

    public ArrayList<MuseumModel> getExhibitionList() {
        return exhibitionList;
    }

    public void setExhibitionList(ArrayList<MuseumModel> exhibitionList) {
        this.exhibitionList = exhibitionList;
    }

    public ArrayList<ClassBean> getTargetMapList() {
        return targetMapList;
    }

    public void setTargetMapList(ArrayList<ClassBean> targetMapList) {
        this.targetMapList = targetMapList;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getUpdator() {
        return updator;
    }

    public void setUpdator(String updator) {
        this.updator = updator;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; the flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(activeCode);
        dest.writeString(activeDesc);
        dest.writeString(activeFace);
        dest.writeString(activeName);
        dest.writeString(authorDate);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(activeStatus);
        dest.writeInt(checkStatus);
        dest.writeInt(isArticle);
        dest.writeTypedList(exhibitionList);
        dest.writeTypedList(targetMapList);
        dest.writeString(target);
        dest.writeString(updator);
    }
}

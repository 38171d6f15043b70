/*
 * Describes one honor entry that can hold child HonorInfoBean entries and can be shown and picked
 * in selection lists. It travels through Android as a Parcelable, with the child list parceled as
 * a typed list. It implements three list-item interfaces, answering with honorName as its text or
 * title and honorCode as its code. Selection state lives only in memory: writeToParcel leaves
 * isSelect and selectPos out, so an unparceled copy starts unselected at position 0.
 * getHonorInfoBean and addHonorInfo search and grow the child list in place.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrevel.evaluation.trees.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

public class StudyConfigBean implements Parcelable, IPopView, SelectDialog.Companion.SelectBeanInt, SelectBeanInt {
    private String honorScene;//      评价场景
    private int id;
    private String schoolCode;//      学校码
    private String honorCode;//      荣誉码
    private String honorName;//      荣誉名称
    private int honorLevel;//      荣誉等级
    private String honorType;//      荣誉类型
    private String honorDesc;//      荣誉描述
    private String iconCode;//      图标码
    private String disciplineCode;
    private String disciplineName;
    private String status;//      状态
    private int isSub;//       是否有下级荣誉
    /**
     * Can be null: the no-argument constructor leaves it so, and a null list is parceled and read
     * back as null. getHonorInfoBean and addHonorInfo both allow for that.
     */
    private List<HonorInfoBean> honorInfoVoList;
    /**
     * isSelect and selectPos change only through the selection methods below and are not written
     * to the parcel.
     */
    private boolean isSelect; // 是否被选中
    private int selectPos;  // 选中了第几个

    /**
     * String codes kept on the class for other code to compare against; nothing in this class
     * reads them.
     */
    public static String EVA_CLASSIFY_GOOD = "good";
    public static String EVA_CLASSIFY_BAD = "bad";

    public static String EVA_TYPE_RATION = "ration";
    public static String EVA_TYPE_QUALITATIVE = "qualitative";

    public static String HONOR_TYPE_USER = "user";
    public static String HONOR_SCENE_DAILY = "daily";

    public String getHonorScene() {
        return honorScene;
    }

    public void setHonorScene(String honorScene) {
        this.honorScene = honorScene;
    }

    public int getIsSub() {
        return isSub;
    }

    public void setIsSub(int isSub) {
        this.isSub = isSub;
    }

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

    public String getHonorDesc() {
        return honorDesc;
    }

    public void setHonorDesc(String honorDesc) {
        this.honorDesc = honorDesc;
    }

    public String getIconCode() {
        return iconCode;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public String getDisciplineCode() {
        return disciplineCode;
    }

    public void setDisciplineCode(String disciplineCode) {
        this.disciplineCode = disciplineCode;
    }

    public String getDisciplineName() {
        return disciplineName;
    }

    public void setDisciplineName(String disciplineName) {
        this.disciplineName = disciplineName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<HonorInfoBean> getHonorInfoVoList() {
        return honorInfoVoList;
    }

    public void setHonorInfoVoList(List<HonorInfoBean> honorInfoVoList) {
        this.honorInfoVoList = honorInfoVoList;
    }


    /**
     * Leaves the strings and the child list null, and isSelect false and selectPos 0.
     */
    public StudyConfigBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.honorScene);
        dest.writeInt(this.id);
        dest.writeString(this.schoolCode);
        dest.writeString(this.honorCode);
        dest.writeString(this.honorName);
        dest.writeInt(this.honorLevel);
        dest.writeString(this.honorType);
        dest.writeString(this.honorDesc);
        dest.writeString(this.iconCode);
        dest.writeString(this.disciplineCode);
        dest.writeString(this.disciplineName);
        dest.writeString(this.status);
        // writeTypedList stores the list length, or -1 for a null list, followed by each
        // HonorInfoBean. createTypedArrayList in the constructor depends on that layout and on
        // HonorInfoBean.CREATOR, so the two calls must stay paired.
        dest.writeTypedList(this.honorInfoVoList);
        // isSub is written after the list, so its read must also come after createTypedArrayList.
        dest.writeInt(this.isSub);
    }

    /**
     * Reads the fields in write order; isSelect and selectPos are not in the parcel and keep their
     * defaults.
     */
    protected StudyConfigBean(Parcel in) {
        this.honorScene = in.readString();
        this.id = in.readInt();
        this.schoolCode = in.readString();
        this.honorCode = in.readString();
        this.honorName = in.readString();
        this.honorLevel = in.readInt();
        this.honorType = in.readString();
        this.honorDesc = in.readString();
        this.iconCode = in.readString();
        this.disciplineCode = in.readString();
        this.disciplineName = in.readString();
        this.status = in.readString();
        this.honorInfoVoList = in.createTypedArrayList(HonorInfoBean.CREATOR);
        this.isSub = in.readInt();
    }

    public static final Parcelable.Creator<StudyConfigBean> CREATOR = new Parcelable.Creator<StudyConfigBean>() {
        @Override
        public StudyConfigBean createFromParcel(Parcel source) {
            return new StudyConfigBean(source);
        }

        @Override
        public StudyConfigBean[] newArray(int size) {
            return new StudyConfigBean[size];
        }
    };

    /**
     * getItemText, getTitle and getItemTitle all return honorName, so every list or popup that
     * uses any of these interfaces shows the same label. A null honorName reaches them unchanged.
     */
    @Override
    public String getItemText() {
        return honorName;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * No bounds check is made here; the caller decides what range selectPos covers.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public int getSelectPos() {
        return selectPos;
    }

    @Override
    public String getTitle() {
        return honorName;
    }

    /**
     * Scans honorInfoVoList from the start and returns the first child whose honorCode equals the
     * argument, or null when the list is null or nothing matches. TextUtils.equals treats two
     * nulls as equal, so passing null finds the first child with no code. For example, with
     * children coded A, B, B, asking for B returns the second element, never the third.
     */
    public HonorInfoBean getHonorInfoBean(String honorCode) {
        if (honorInfoVoList != null) {
            for (int i = 0; i < honorInfoVoList.size(); i++) {
                HonorInfoBean honorInfoBean = honorInfoVoList.get(i);
                if (TextUtils.equals(honorInfoBean.getHonorCode(), honorCode)) {
                    return honorInfoBean;
                }
            }
        }
        return null;
    }

    public void addHonorInfo(HonorInfoBean honorInfoBean) {
        // Creates the list lazily so an instance built with the no-argument constructor can take
        // children. Otherwise it appends to whichever list the setter or parcel supplied. Because
        // the setter keeps the reference it is given, the caller's list sees the addition too.
        if (honorInfoVoList == null) honorInfoVoList = new ArrayList<>();
        honorInfoVoList.add(honorInfoBean);
    }

    @Override
    public String getItemTitle() {
        return honorName;
    }

    /**
     * Returns honorCode as the item's code; it is null when never set.
     */
    @Override
    public String getCode() {
        return honorCode;
    }
}

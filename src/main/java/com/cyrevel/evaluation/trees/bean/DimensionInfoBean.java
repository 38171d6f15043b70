/*
 * Extends the report-entry bean with a dimension's rating settings and the user's choices, and
 * supports two transports. Java serialization uses writeObject and readObject, which add the
 * parent's fields by hand. The Parcelable path, writeToParcel and the Parcel constructor, lets the
 * parent write and read its own part first. In each pair the read order must match the write order
 * exactly. Mode 5 items nest children of this same type, and both transports handle them
 * recursively.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;

import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * An evaluation dimension (an item teachers rate with), as the eval lists return it. The fields
 * shared with report entries come from DimensionInfoVoListBean.
 * evalMode picks how it is rated (1 stars, 2 a level from evalRanks / rankList, 3 text; 5 is a
 * group whose items are in evalDimensionList). userScore, userRank and evalText hold what the user
 * chose on screen. Items with id -1 / -2 are section titles built on the client. addEvaOption
 * marks the "add" tile.
 */
public class DimensionInfoBean extends DimensionInfoVoListBean implements DataBindingAdapter.ItemBeanInt, Serializable {
    private String catalogCode;
    private String catalogName;
    /**
     * No setter exists; the value arrives through deserialization or the Parcel constructor.
     */
    private int evalMode;
    private String menuCode;
    private String menuName;
    private int isMarked;
    /**
     * minScore and maxScore bound the score, but nothing in this class clamps userScore to them.
     */
    private int minScore;
    private int maxScore;
    /**
     * The Parcel constructor never sets this list, so it is null after a Parcel round trip; Java
     * serialization keeps it through defaultWriteObject.
     */
    private ArrayList<TeacherEvalRank> evalRanks;
    private ArrayList<DimensionRankBean> rankList;
    /**
     * Children of a group item. Both transports recurse into them, so nested items survive either
     * round trip.
     */
    private ArrayList<DimensionInfoBean> evalDimensionList;
    /**
     * Starts at 0, the int default, until the screen stores the user's choice.
     */
    private int userScore;
    private String userRank;
    private String evalText;
    /**
     * Set on the client only, yet it still travels through both transports.
     */
    private boolean addEvaOption;

    public DimensionInfoBean() {
    }

    public String getCatalogCode() {
        return catalogCode;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public int getEvalMode() {
        return evalMode;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getIsMarked() {
        return isMarked;
    }

    public int getMinScore() {
        return minScore;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public ArrayList<TeacherEvalRank> getEvalRanks() {
        return evalRanks;
    }

    public ArrayList<DimensionRankBean> getRankList() {
        return rankList;
    }

    public ArrayList<DimensionInfoBean> getEvalDimensionList() {
        return evalDimensionList;
    }

    public int getUserScore() {
        return userScore;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }

    public String getUserRank() {
        return userRank;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public String getEvalText() {
        return evalText;
    }

    public void setEvalText(String evalText) {
        this.evalText = evalText;
    }

    public boolean isAddEvaOption() {
        return addEvaOption;
    }

    public void setAddEvaOption(boolean addEvaOption) {
        this.addEvaOption = addEvaOption;
    }

    /**
     * The fields kept by DimensionInfoVoListBean are not serializable there, so they are written
     * here by hand, after this class's own fields.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // defaultWriteObject first writes this class's own non-transient fields. The parent's
        // values follow in a fixed sequence that readObject repeats.
        out.defaultWriteObject();
        // Ints go through writeInt and strings through writeObject, so a null string comes back as
        // null.
        out.writeInt(getId());
        out.writeObject(getEvalCode());
        out.writeObject(getEvalTitle());
        out.writeObject(getHonorCode());
        out.writeObject(getDisciplineCode());
        out.writeObject(getDisciplineName());
        out.writeObject(getEvalScene());
        out.writeObject(getEvalFrequency());
        out.writeInt(getEvalScore());
        out.writeObject(getEvalScope());
        out.writeObject(getEvalClassify());
        out.writeObject(getEvalDesc());
        out.writeObject(getIconUrl());
        out.writeInt(getStudentScore());
        out.writeInt(getHaveScore());
        out.writeInt(getGoodScore());
        out.writeInt(getBadScore());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // During deserialization the non-serializable parent is built by its no-arg constructor,
        // so these setters restore its fields. The sequence must mirror writeObject exactly, or
        // values land in the wrong fields or reading fails on a type mismatch.
        in.defaultReadObject();
        setId(in.readInt());
        // A null that was written reads back as null, and the String cast accepts it.
        setEvalCode((String) in.readObject());
        setEvalTitle((String) in.readObject());
        setHonorCode((String) in.readObject());
        setDisciplineCode((String) in.readObject());
        setDisciplineName((String) in.readObject());
        setEvalScene((String) in.readObject());
        setEvalFrequency((String) in.readObject());
        setEvalScore(in.readInt());
        setEvalScope((String) in.readObject());
        setEvalClassify((String) in.readObject());
        setEvalDesc((String) in.readObject());
        setIconUrl((String) in.readObject());
        setStudentScore(in.readInt());
        setHaveScore(in.readInt());
        setGoodScore(in.readInt());
        setBadScore(in.readInt());
    }

    /**
     * Writes the DimensionInfoVoListBean fields first, then these. evalRanks is not parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's part goes first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.catalogCode);
        dest.writeString(this.catalogName);
        dest.writeInt(this.evalMode);
        dest.writeString(this.menuCode);
        dest.writeString(this.menuName);
        dest.writeInt(this.isMarked);
        dest.writeInt(this.minScore);
        dest.writeInt(this.maxScore);
        // Each rank is written by DimensionRankBean's own parcel code; a null list reads back as
        // null.
        dest.writeTypedList(this.rankList);
        // Recursive: each child writes its parent part and then its own fields, the same as this
        // object.
        dest.writeTypedList(this.evalDimensionList);
        dest.writeInt(this.userScore);
        dest.writeString(this.userRank);
        dest.writeString(this.evalText);
        // The boolean travels as one byte, 1 for true and 0 for false, and is read back by
        // comparing with 0.
        dest.writeByte(this.addEvaOption ? (byte) 1 : (byte) 0);
    }

    protected DimensionInfoBean(Parcel in) {
        // Reads the parent's part first, matching super.writeToParcel.
        super(in);
        this.catalogCode = in.readString();
        this.catalogName = in.readString();
        this.evalMode = in.readInt();
        this.menuCode = in.readString();
        this.menuName = in.readString();
        this.isMarked = in.readInt();
        this.minScore = in.readInt();
        this.maxScore = in.readInt();
        this.rankList = in.createTypedArrayList(DimensionRankBean.CREATOR);
        // Children are rebuilt through this same CREATOR, so a mode 5 group keeps its nested items
        // and their subtype.
        this.evalDimensionList = in.createTypedArrayList(DimensionInfoBean.CREATOR);
        this.userScore = in.readInt();
        this.userRank = in.readString();
        this.evalText = in.readString();
        this.addEvaOption = in.readByte() != 0;
    }

    /**
     * Builds this subtype from a Parcel. Code reading DimensionInfoBean lists from a Parcel must
     * use this CREATOR, not the parent's.
     */
    public static final Creator<DimensionInfoBean> CREATOR = new Creator<DimensionInfoBean>() {
        @Override
        public DimensionInfoBean createFromParcel(Parcel source) {
            return new DimensionInfoBean(source);
        }

        @Override
        public DimensionInfoBean[] newArray(int size) {
            return new DimensionInfoBean[size];
        }
    };
}

/*
 * Holds one rank entry made of four text codes and titles, a score kept as text, and a selection
 * flag, and moves it between components as a Parcelable. The only constructor reads a Parcel, so
 * outside this class and its subclasses instances come from CREATOR, and fields are then changed
 * through the setters.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DimensionRankBean implements Parcelable {
    private String rankCode;
    private String rankName;
    private String rankEvalCode;
    private String rankEvalTitle;
    private String rankEvalScore;
    /**
     * Selection state is parcelled along with the data, so an entry marked selected stays selected
     * after being passed across.
     */
    private boolean isSelected;


    protected DimensionRankBean(Parcel in) {
        rankCode = in.readString();
        rankName = in.readString();
        rankEvalCode = in.readString();
        rankEvalTitle = in.readString();
        rankEvalScore = in.readString();
        // The flag travels as one byte: writeToParcel puts 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rankCode);
        dest.writeString(rankName);
        dest.writeString(rankEvalCode);
        dest.writeString(rankEvalTitle);
        dest.writeString(rankEvalScore);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    /**
     * Rebuilds entries through the Parcel constructor, whose read order must match writeToParcel.
     */
    public static final Creator<DimensionRankBean> CREATOR = new Creator<DimensionRankBean>() {
        @Override
        public DimensionRankBean createFromParcel(Parcel in) {
            return new DimensionRankBean(in);
        }

        @Override
        public DimensionRankBean[] newArray(int size) {
            return new DimensionRankBean[size];
        }
    };

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getRankCode() {
        return rankCode;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getRankEvalCode() {
        return rankEvalCode;
    }

    public void setRankEvalCode(String rankEvalCode) {
        this.rankEvalCode = rankEvalCode;
    }

    public String getRankEvalTitle() {
        return rankEvalTitle;
    }

    public void setRankEvalTitle(String rankEvalTitle) {
        this.rankEvalTitle = rankEvalTitle;
    }

    public String getRankEvalScore() {
        return rankEvalScore;
    }

    public void setRankEvalScore(String rankEvalScore) {
        this.rankEvalScore = rankEvalScore;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

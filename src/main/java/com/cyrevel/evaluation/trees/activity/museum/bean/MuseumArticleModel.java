/*
 * Carries one visit note between Android components as a Parcelable. writeToParcel and the
 * protected Parcel constructor handle the thirteen fields in one fixed order, with ints and
 * strings interleaved, and CREATOR passes the constructor to the framework. The two lists must
 * stay in step, since a Parcel stores no field names and a single swap would shift every later
 * read. Only isPraised and praiseNum have setters, so praise changes update this object in place.
 */
package com.cyrevel.evaluation.trees.activity.museum.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A visit note (游记) a student wrote for a museum activity. content is a JSON object with the text
 * and its attachment urls; starDetail a JSON array of {"code", "name", "star"} ratings. isPraised is
 * 1 when the current user praised it.
 */
public class MuseumArticleModel implements Parcelable {
    private int id;
    private String articleCode;
    private String userId;
    private String userName;
    private String userLogo;
    /**
     * grade is an int and gradeName a separate string; both travel in the parcel, and neither is
     * derived from the other here.
     */
    private int grade;
    private String gradeName;
    private String className;
    private String createTime;
    /**
     * Kept as the raw string; this class never parses the JSON, so readers must decode content and
     * starDetail themselves.
     */
    private String content;
    private String starDetail;
    private int isPraised;
    private int praiseNum;

    public int getId() {
        return id;
    }

    public String getArticleCode() {
        return articleCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getClassName() {
        return className;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getStarDetail() {
        return starDetail;
    }

    public int getIsPraised() {
        return isPraised;
    }

    /**
     * Neither this setter nor setPraiseNum touches the other field, so a caller that toggles the
     * praise must update both.
     */
    public void setIsPraised(int isPraised) {
        this.isPraised = isPraised;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.articleCode);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userLogo);
        dest.writeInt(this.grade);
        dest.writeString(this.gradeName);
        dest.writeString(this.className);
        dest.writeString(this.createTime);
        dest.writeString(this.content);
        dest.writeString(this.starDetail);
        dest.writeInt(this.isPraised);
        dest.writeInt(this.praiseNum);
    }

    protected MuseumArticleModel(Parcel in) {
        this.id = in.readInt();
        this.articleCode = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userLogo = in.readString();
        this.grade = in.readInt();
        this.gradeName = in.readString();
        this.className = in.readString();
        this.createTime = in.readString();
        this.content = in.readString();
        this.starDetail = in.readString();
        this.isPraised = in.readInt();
        this.praiseNum = in.readInt();
    }

    public static final Creator<MuseumArticleModel> CREATOR = new Creator<MuseumArticleModel>() {
        @Override
        public MuseumArticleModel createFromParcel(Parcel source) {
            return new MuseumArticleModel(source);
        }

        @Override
        public MuseumArticleModel[] newArray(int size) {
            return new MuseumArticleModel[size];
        }
    };
}

/*
 * Holds one dimension record made of codes, titles, descriptive strings, an icon address and
 * several integer scores, and passes it between Android components as a Parcelable. Values come in
 * through the setters after the no-arg constructor. A bean can also be rebuilt from a Parcel by
 * CREATOR, which calls the protected Parcel constructor. writeToParcel and that constructor must
 * handle the seventeen fields in the same sequence and with the same types, because a Parcel
 * carries no field names and is read back purely by position.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DimensionInfoVoListBean implements Parcelable {

    /**
     * Every int field starts at 0 and every String at null until a setter or the Parcel
     * constructor assigns it, so a bean built with the no-arg constructor reports zero scores
     * rather than missing ones.
     */
    private int id;
    private String evalCode;
    private String evalTitle;
    private String honorCode;
    private String disciplineCode;
    private String disciplineName;
    private String evalScene;
    private String evalFrequency;
    private int evalScore;
    private String evalScope;
    private String evalClassify;
    private String evalDesc;
    private String iconUrl;
    private int studentScore;
    private int haveScore;
    private int goodScore;
    private int badScore;

    public int getHaveScore() {
        return haveScore;
    }

    public void setHaveScore(int haveScore) {
        this.haveScore = haveScore;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEvalCode() {
        return evalCode;
    }

    public void setEvalCode(String evalCode) {
        this.evalCode = evalCode;
    }

    public String getEvalTitle() {
        return evalTitle;
    }

    public void setEvalTitle(String evalTitle) {
        this.evalTitle = evalTitle;
    }

    public String getHonorCode() {
        return honorCode;
    }

    public void setHonorCode(String honorCode) {
        this.honorCode = honorCode;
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

    public String getEvalScene() {
        return evalScene;
    }

    public void setEvalScene(String evalScene) {
        this.evalScene = evalScene;
    }

    public String getEvalFrequency() {
        return evalFrequency;
    }

    public void setEvalFrequency(String evalFrequency) {
        this.evalFrequency = evalFrequency;
    }

    public int getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(int evalScore) {
        this.evalScore = evalScore;
    }

    public String getEvalScope() {
        return evalScope;
    }

    public void setEvalScope(String evalScope) {
        this.evalScope = evalScope;
    }

    public String getEvalClassify() {
        return evalClassify;
    }

    public void setEvalClassify(String evalClassify) {
        this.evalClassify = evalClassify;
    }

    public String getEvalDesc() {
        return evalDesc;
    }

    public void setEvalDesc(String evalDesc) {
        this.evalDesc = evalDesc;
    }

    public int getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(int studentScore) {
        this.studentScore = studentScore;
    }

    public int getGoodScore() {
        return goodScore;
    }

    public void setGoodScore(int goodScore) {
        this.goodScore = goodScore;
    }

    public int getBadScore() {
        return badScore;
    }

    public void setBadScore(int badScore) {
        this.badScore = badScore;
    }

    /**
     * Leaves every field at its default value, ready to be filled through the setters.
     */
    public DimensionInfoVoListBean() {
    }

    /**
     * Returns 0 because no field holds a file descriptor that would need special marshalling
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes int fields with writeInt and String fields with writeString in declaration order,
     * from id through iconUrl and then the four trailing scores. A new field must be added here
     * and at the same position in the Parcel constructor, or every later read is shifted into the
     * wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.evalCode);
        dest.writeString(this.evalTitle);
        dest.writeString(this.honorCode);
        dest.writeString(this.disciplineCode);
        dest.writeString(this.disciplineName);
        dest.writeString(this.evalScene);
        dest.writeString(this.evalFrequency);
        dest.writeInt(this.evalScore);
        dest.writeString(this.evalScope);
        dest.writeString(this.evalClassify);
        dest.writeString(this.evalDesc);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.studentScore);
        dest.writeInt(this.haveScore);
        dest.writeInt(this.goodScore);
        dest.writeInt(this.badScore);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; a null String written
     * by writeString comes back as null, so text that was never set survives the round trip
     * unchanged.
     */
    protected DimensionInfoVoListBean(Parcel in) {
        this.id = in.readInt();
        this.evalCode = in.readString();
        this.evalTitle = in.readString();
        this.honorCode = in.readString();
        this.disciplineCode = in.readString();
        this.disciplineName = in.readString();
        this.evalScene = in.readString();
        this.evalFrequency = in.readString();
        this.evalScore = in.readInt();
        this.evalScope = in.readString();
        this.evalClassify = in.readString();
        this.evalDesc = in.readString();
        this.iconUrl = in.readString();
        this.studentScore = in.readInt();
        this.haveScore = in.readInt();
        this.goodScore = in.readInt();
        this.badScore = in.readInt();
    }

    /**
     * Android rebuilds beans from a Parcel through this static CREATOR; createFromParcel delegates
     * to the protected constructor, and newArray sizes typed arrays when a list of beans is
     * unparcelled.
     */
    public static final Parcelable.Creator<DimensionInfoVoListBean> CREATOR = new Parcelable.Creator<DimensionInfoVoListBean>() {
        @Override
        public DimensionInfoVoListBean createFromParcel(Parcel source) {
            return new DimensionInfoVoListBean(source);
        }

        @Override
        public DimensionInfoVoListBean[] newArray(int size) {
            return new DimensionInfoVoListBean[size];
        }
    };
}

/*
 * Carries one record of task, class, grade, discipline, time-range and status fields, and makes it
 * Parcelable so Android can pass it between components. writeToParcel streams all 23 fields in a
 * fixed order and the Parcel constructor reads them back in the same order. CREATOR connects that
 * constructor to the platform. The accessors store and return values as given, with no checks or
 * conversions.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RemarkBean implements Parcelable {

    /**
     * The fields are declared in the same order writeToParcel writes them, which makes the layout
     * easy to check by eye. Only the write and read sequences actually bind the order.
     */
    private String classCode;
    private String gradeName;
    private String creator;
    private String evalScene;
    private int schoolTerm;
    private String className;
    private int taskYear;
    private String taskType;
    private int evalMonth;
    private String createTime;
    private String evalFrequency;
    private int evalWeek;
    private int grade;
    private int evalYear;
    private String startTime;
    private String honorCode;
    private String endTime;
    private int id;
    private String disciplineCode;
    private int taskStatus;
    private String disciplineName;
    private String schoolCode;
    private String taskCode;

    /**
     * taskCode's accessors come first, but the field itself is written and read last. A new field
     * must go at the same chosen position in both writeToParcel and the Parcel constructor, not
     * just next to these accessors.
     */
    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }


    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getEvalScene() {
        return evalScene;
    }

    public void setEvalScene(String evalScene) {
        this.evalScene = evalScene;
    }

    public int getSchoolTerm() {
        return schoolTerm;
    }

    public void setSchoolTerm(int schoolTerm) {
        this.schoolTerm = schoolTerm;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getTaskYear() {
        return taskYear;
    }

    public void setTaskYear(int taskYear) {
        this.taskYear = taskYear;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEvalFrequency() {
        return evalFrequency;
    }

    public void setEvalFrequency(String evalFrequency) {
        this.evalFrequency = evalFrequency;
    }

    public int getEvalYear() {
        return evalYear;
    }

    public void setEvalYear(int evalYear) {
        this.evalYear = evalYear;
    }

    public int getEvalMonth() {
        return evalMonth;
    }

    public void setEvalMonth(int evalMonth) {
        this.evalMonth = evalMonth;
    }

    public int getEvalWeek() {
        return evalWeek;
    }

    public void setEvalWeek(int evalWeek) {
        this.evalWeek = evalWeek;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getHonorCode() {
        return honorCode;
    }

    public void setHonorCode(String honorCode) {
        this.honorCode = honorCode;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisciplineCode() {
        return disciplineCode;
    }

    public void setDisciplineCode(String disciplineCode) {
        this.disciplineCode = disciplineCode;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getDisciplineName() {
        return disciplineName;
    }

    public void setDisciplineName(String disciplineName) {
        this.disciplineName = disciplineName;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the parcel needs no special-object
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here has a matching read at the same position in the constructor. For
        // example, swapping evalMonth and createTime in only one place would make the reader take
        // a string slot as an int and shift every value after it.
        dest.writeString(this.classCode);
        dest.writeString(this.gradeName);
        dest.writeString(this.creator);
        dest.writeString(this.evalScene);
        // schoolTerm, taskYear, evalMonth, evalWeek, grade, evalYear, id and taskStatus are ints,
        // so they default to 0 when unset, never null.
        dest.writeInt(this.schoolTerm);
        dest.writeString(this.className);
        dest.writeInt(this.taskYear);
        dest.writeString(this.taskType);
        dest.writeInt(this.evalMonth);
        dest.writeString(this.createTime);
        dest.writeString(this.evalFrequency);
        dest.writeInt(this.evalWeek);
        dest.writeInt(this.grade);
        dest.writeInt(this.evalYear);
        // startTime and endTime are kept as strings and never parsed here, so whatever format the
        // source used passes through unchanged.
        dest.writeString(this.startTime);
        dest.writeString(this.honorCode);
        dest.writeString(this.endTime);
        dest.writeInt(this.id);
        dest.writeString(this.disciplineCode);
        dest.writeInt(this.taskStatus);
        dest.writeString(this.disciplineName);
        dest.writeString(this.schoolCode);
        // taskCode goes last to match the final readString in the constructor.
        dest.writeString(this.taskCode);
    }

    /**
     * Leaves ints at 0 and strings null until setters run.
     */
    public RemarkBean() {
    }

    /**
     * Restores every field from the parcel in write order. Strings that were null when written
     * come back as null.
     */
    protected RemarkBean(Parcel in) {
        this.classCode = in.readString();
        this.gradeName = in.readString();
        this.creator = in.readString();
        this.evalScene = in.readString();
        this.schoolTerm = in.readInt();
        this.className = in.readString();
        this.taskYear = in.readInt();
        this.taskType = in.readString();
        this.evalMonth = in.readInt();
        this.createTime = in.readString();
        this.evalFrequency = in.readString();
        this.evalWeek = in.readInt();
        this.grade = in.readInt();
        this.evalYear = in.readInt();
        this.startTime = in.readString();
        this.honorCode = in.readString();
        this.endTime = in.readString();
        this.id = in.readInt();
        this.disciplineCode = in.readString();
        this.taskStatus = in.readInt();
        this.disciplineName = in.readString();
        this.schoolCode = in.readString();
        // This last read must stay paired with the last write; anything appended to the layout
        // goes after both.
        this.taskCode = in.readString();
    }

    /**
     * Android looks this field up by reflection when unparceling, so its name, visibility and
     * static modifier must stay as they are.
     */
    public static final Parcelable.Creator<RemarkBean> CREATOR = new Parcelable.Creator<RemarkBean>() {
        @Override
        public RemarkBean createFromParcel(Parcel source) {
            return new RemarkBean(source);
        }

        @Override
        public RemarkBean[] newArray(int size) {
            return new RemarkBean[size];
        }
    };
}

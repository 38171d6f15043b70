/*
 * Student data carried between screens as a Parcelable. writeToParcel and the protected Parcel
 * constructor move all thirteen fields in one fixed order, and CREATOR rebuilds instances from
 * that stream. Setters exist only for the id, name and face fields, so only those change after the
 * bean is built. generateClassInfo copies the four class fields into a ClassBean.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A student as the remark, face-scan and photo screens use it. isMarked is 1 when the student
 * already has a remark; studentNum is the number in class; faceTime is when faceUrl, the face photo,
 * was last updated.
 */
public class StudentInfoBean implements Parcelable {
    private String userId;
    private String userName;
    private String userSex;
    private String userLogo;
    private String faceUrl;
    private String faceTime;
    private String classCode;
    private String className;
    private int grade;
    private String gradeName;
    private int studentNum;
    private int isMarked;
    private String remark;

    /**
     * Leaves strings null and ints 0 until setters fill them.
     */
    public StudentInfoBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFaceTime() {
        return faceTime;
    }

    public void setFaceTime(String faceTime) {
        this.faceTime = faceTime;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getClassName() {
        return className;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public int getIsMarked() {
        return isMarked;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The student's class as a ClassBean: the given one filled in, or a new one when it is null.
     */
    public ClassBean generateClassInfo(ClassBean classBean) {
        if (classBean == null) {
            return new ClassBean(classCode, className, grade, gradeName);
        }
        // The passed bean is changed in place and also returned, so the caller's own reference
        // sees the student's class afterwards; any other ClassBean fields keep their values.
        classBean.setClassCode(classCode);
        classBean.setClassName(className);
        classBean.setGrade(grade);
        classBean.setGradeName(gradeName);
        return classBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field,
        // including the ints grade, studentNum and isMarked between the strings; one mismatch
        // shifts every later value.
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userSex);
        dest.writeString(this.userLogo);
        dest.writeString(this.faceUrl);
        dest.writeString(this.faceTime);
        dest.writeString(this.classCode);
        dest.writeString(this.className);
        dest.writeInt(this.grade);
        dest.writeString(this.gradeName);
        dest.writeInt(this.studentNum);
        dest.writeInt(this.isMarked);
        dest.writeString(this.remark);
    }

    /**
     * Reads in the order writeToParcel writes; writeString and readString both carry null, so null
     * fields survive the round trip.
     */
    protected StudentInfoBean(Parcel in) {
        this.userId = in.readString();
        this.userName = in.readString();
        this.userSex = in.readString();
        this.userLogo = in.readString();
        this.faceUrl = in.readString();
        this.faceTime = in.readString();
        this.classCode = in.readString();
        this.className = in.readString();
        this.grade = in.readInt();
        this.gradeName = in.readString();
        this.studentNum = in.readInt();
        this.isMarked = in.readInt();
        this.remark = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR; the framework calls createFromParcel to rebuild a
     * StudentInfoBean, for example when it is read back from intent extras.
     */
    public static final Creator<StudentInfoBean> CREATOR = new Creator<StudentInfoBean>() {
        @Override
        public StudentInfoBean createFromParcel(Parcel source) {
            return new StudentInfoBean(source);
        }

        @Override
        public StudentInfoBean[] newArray(int size) {
            // Allocates an array of nulls, sized for typed arrays of this type.
            return new StudentInfoBean[size];
        }
    };
}

/*
 * Describes one class with its codes, names, term, flags, scores and several attached lists, and
 * makes it Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor move the scalar fields, teacherTaskList and hobbyDetail in one fixed sequence, and
 * CREATOR uses that constructor to rebuild instances. The other four lists, timeList, lessonList,
 * addressList and attachList, are not part of that sequence, so an instance rebuilt from a Parcel
 * has them null. The no-argument constructor plus setters fill instances by other means.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.ArrayList;

public class ExpansionClassModel implements Parcelable {
    /**
     * evalRank is declared among these strings but is written near the end of the parcel sequence,
     * after isUploadImage, not with the other strings.
     */
    private String fieldCode, fieldName, classCode, className, disciplineCode, classDesc, classLogo, disciplineName, evalRank;
    private ArrayList<ExpansionTimeModel> timeList;
    private ArrayList<ExpansionLessonModel> lessonList;
    private ArrayList<ExpansionAddressModel> addressList;
    private ArrayList<ExpansionFileModel> attachList;
    private ArrayList<UserBean> teacherTaskList;
    /**
     * These is-prefixed values are ints rather than booleans, and each is parcelled with writeInt
     * and readInt.
     */
    private int isEvalAdmin;
    private int isEvalImage;
    private int isEvalVideo;
    private int isUploadVideo;
    private int isUploadImage;
    private int isGraduated, isMy;
    private int evalScore, classType;
    private int schoolYear, schoolTerm, id;
    private String hobbyDetail;

    /**
     * Leaves every reference null and every int 0 until the setters fill them in.
     */
    public ExpansionClassModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes: id, the eight strings from fieldCode to
     * disciplineName, schoolYear, schoolTerm, classType, the six flag ints, evalRank, evalScore,
     * teacherTaskList, hobbyDetail, isMy. A mismatch shifts later values silently; for example
     * reading schoolTerm before schoolYear would swap the two numbers without any error.
     */
    protected ExpansionClassModel(Parcel in) {
        id = in.readInt();
        fieldCode = in.readString();
        fieldName = in.readString();
        classCode = in.readString();
        className = in.readString();
        disciplineCode = in.readString();
        classDesc = in.readString();
        classLogo = in.readString();
        disciplineName = in.readString();
        schoolYear = in.readInt();
        schoolTerm = in.readInt();
        classType = in.readInt();
        isGraduated = in.readInt();
        isEvalAdmin = in.readInt();
        isEvalImage = in.readInt();
        isEvalVideo = in.readInt();
        isUploadVideo = in.readInt();
        isUploadImage = in.readInt();
        evalRank = in.readString();
        evalScore = in.readInt();
        // Pairs with writeTypedList: each UserBean is rebuilt through UserBean.CREATOR, and a null
        // list written on the other side comes back as null, not as an empty list.
        teacherTaskList = in.createTypedArrayList(UserBean.CREATOR);
        hobbyDetail = in.readString();
        // Read last because it is written last; appending any new field at the end of both methods
        // keeps the existing order intact.
        isMy = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getDisciplineCode() {
        return disciplineCode;
    }

    public void setDisciplineCode(String disciplineCode) {
        this.disciplineCode = disciplineCode;
    }

    public String getClassDesc() {
        return classDesc;
    }

    public void setClassDesc(String classDesc) {
        this.classDesc = classDesc;
    }

    public String getClassLogo() {
        return classLogo;
    }

    public void setClassLogo(String classLogo) {
        this.classLogo = classLogo;
    }

    public String getDisciplineName() {
        return disciplineName;
    }

    public void setDisciplineName(String disciplineName) {
        this.disciplineName = disciplineName;
    }

    public int getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(int schoolYear) {
        this.schoolYear = schoolYear;
    }

    public int getSchoolTerm() {
        return schoolTerm;
    }

    public void setSchoolTerm(int schoolTerm) {
        this.schoolTerm = schoolTerm;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public int getIsGraduated() {
        return isGraduated;
    }

    public void setIsGraduated(int isGraduated) {
        this.isGraduated = isGraduated;
    }

    public int getIsEvalAdmin() {
        return isEvalAdmin;
    }

    public void setIsEvalAdmin(int isEvalAdmin) {
        this.isEvalAdmin = isEvalAdmin;
    }

    public int getIsEvalImage() {
        return isEvalImage;
    }

    public void setIsEvalImage(int isEvalImage) {
        this.isEvalImage = isEvalImage;
    }

    public int getIsEvalVideo() {
        return isEvalVideo;
    }

    public void setIsEvalVideo(int isEvalVideo) {
        this.isEvalVideo = isEvalVideo;
    }

    public int getIsUploadVideo() {
        return isUploadVideo;
    }

    public void setIsUploadVideo(int isUploadVideo) {
        this.isUploadVideo = isUploadVideo;
    }

    public int getIsUploadImage() {
        return isUploadImage;
    }

    public void setIsUploadImage(int isUploadImage) {
        this.isUploadImage = isUploadImage;
    }

    public String getEvalRank() {
        return evalRank;
    }

    public void setEvalRank(String evalRank) {
        this.evalRank = evalRank;
    }

    public int getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(int evalScore) {
        this.evalScore = evalScore;
    }

    public ArrayList<UserBean> getTeacherTaskList() {
        return teacherTaskList;
    }

    public void setTeacherTaskList(ArrayList<UserBean> teacherTaskList) {
        this.teacherTaskList = teacherTaskList;
    }

    public String getHobbyDetail() {
        return hobbyDetail;
    }

    public void setHobbyDetail(String hobbyDetail) {
        this.hobbyDetail = hobbyDetail;
    }

    public ArrayList<ExpansionLessonModel> getLessonList() {
        return lessonList;
    }

    public void setLessonList(ArrayList<ExpansionLessonModel> lessonList) {
        this.lessonList = lessonList;
    }

    public ArrayList<ExpansionAddressModel> getAddressList() {
        return addressList;
    }

    public void setAddressList(ArrayList<ExpansionAddressModel> addressList) {
        this.addressList = addressList;
    }

    public ArrayList<ExpansionFileModel> getAttachList() {
        return attachList;
    }

    public void setAttachList(ArrayList<ExpansionFileModel> attachList) {
        this.attachList = attachList;
    }

    public int getIsMy() {
        return isMy;
    }

    public void setIsMy(int isMy) {
        this.isMy = isMy;
    }

    /**
     * Zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract for the Parcel constructor; any field added, removed or
     * moved here must be changed at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(fieldCode);
        dest.writeString(fieldName);
        dest.writeString(classCode);
        dest.writeString(className);
        dest.writeString(disciplineCode);
        dest.writeString(classDesc);
        dest.writeString(classLogo);
        dest.writeString(disciplineName);
        dest.writeInt(schoolYear);
        dest.writeInt(schoolTerm);
        dest.writeInt(classType);
        dest.writeInt(isGraduated);
        dest.writeInt(isEvalAdmin);
        dest.writeInt(isEvalImage);
        dest.writeInt(isEvalVideo);
        dest.writeInt(isUploadVideo);
        dest.writeInt(isUploadImage);
        dest.writeString(evalRank);
        dest.writeInt(evalScore);
        dest.writeTypedList(teacherTaskList);
        dest.writeString(hobbyDetail);
        dest.writeInt(isMy);
    }

    /**
     * Parcelable requires a static field with this name; the framework calls createFromParcel to
     * rebuild one instance and newArray to size typed arrays.
     */
    public static final Creator<ExpansionClassModel> CREATOR = new Creator<ExpansionClassModel>() {
        @Override
        public ExpansionClassModel createFromParcel(Parcel in) {
            return new ExpansionClassModel(in);
        }

        @Override
        public ExpansionClassModel[] newArray(int size) {
            return new ExpansionClassModel[size];
        }
    };

    /**
     * timeList is not in the parcel sequence, so on an instance rebuilt from a Parcel this returns
     * null unless it is set again.
     */
    public ArrayList<ExpansionTimeModel> getTimeList() {
        return timeList;
    }

    public void setTimeList(ArrayList<ExpansionTimeModel> timeList) {
        this.timeList = timeList;
    }
}

/*
 * Carries one lesson record and can flatten it into an Android Parcel so it can be passed between
 * components. A lesson may hold child lessons of the same type in lessonList, which makes the
 * model a tree. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The getters and setters only store
 * and return references; they never validate or copy anything.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ExpansionLessonModel implements Parcelable {
    private int id;
    /**
     * Each child lesson is parcelled recursively through the same CREATOR, so one write covers the
     * whole subtree under this lesson.
     */
    private ArrayList<ExpansionLessonModel> lessonList;
    private String lessonCode;
    private String lessonName;
    private int lessonType;
    private String lessonTypeDesc;
    private String classCode;
    private String className;
    private String disciplineCode;
    private String disciplineName;
    private String lessonTime;
    private String classDesc;
    private String classLogo;
    private String hobbyText;

    private String attachUrl;
    private ArrayList<ExpansionEvalModel> evalList;

    /**
     * A Parcel stores values by position, not by name. This read order has to match writeToParcel
     * exactly; adding, removing or reordering one field on only one side shifts every later value
     * and corrupts the object.
     */
    protected ExpansionLessonModel(Parcel in) {
        id = in.readInt();
        // When the writer recorded a null list, createTypedArrayList returns null, so a null
        // lessonList comes back as null rather than as an empty list.
        lessonList = in.createTypedArrayList(ExpansionLessonModel.CREATOR);
        lessonCode = in.readString();
        lessonName = in.readString();
        // This has to stay readInt to match writeInt on the writer side. Reading a string here
        // would misalign every field after it.
        lessonType = in.readInt();
        lessonTypeDesc = in.readString();
        classCode = in.readString();
        className = in.readString();
        disciplineCode = in.readString();
        disciplineName = in.readString();
        lessonTime = in.readString();
        classDesc = in.readString();
        classLogo = in.readString();
        hobbyText = in.readString();
        attachUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // writeTypedList writes the size and then calls writeToParcel on each child, so a tree of
        // nested lessons costs one recursive call per node.
        dest.writeTypedList(lessonList);
        dest.writeString(lessonCode);
        dest.writeString(lessonName);
        dest.writeInt(lessonType);
        dest.writeString(lessonTypeDesc);
        dest.writeString(classCode);
        dest.writeString(className);
        dest.writeString(disciplineCode);
        dest.writeString(disciplineName);
        dest.writeString(lessonTime);
        dest.writeString(classDesc);
        dest.writeString(classLogo);
        dest.writeString(hobbyText);
        // The last value written must be the last value the constructor reads. Keep the two lists
        // in step when adding fields.
        dest.writeString(attachUrl);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contains no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by reflection when it rebuilds the object, so its
     * name and modifiers must not change. createFromParcel hands off to the protected constructor.
     */
    public static final Creator<ExpansionLessonModel> CREATOR = new Creator<ExpansionLessonModel>() {
        @Override
        public ExpansionLessonModel createFromParcel(Parcel in) {
            return new ExpansionLessonModel(in);
        }

        @Override
        public ExpansionLessonModel[] newArray(int size) {
            // Only allocates the array for typed-array unparcelling; every slot starts null until
            // filled.
            return new ExpansionLessonModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<ExpansionLessonModel> getLessonList() {
        return lessonList;
    }

    public void setLessonList(ArrayList<ExpansionLessonModel> lessonList) {
        this.lessonList = lessonList;
    }

    public String getLessonCode() {
        return lessonCode;
    }

    public void setLessonCode(String lessonCode) {
        this.lessonCode = lessonCode;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public String getLessonTypeDesc() {
        return lessonTypeDesc;
    }

    public void setLessonTypeDesc(String lessonTypeDesc) {
        this.lessonTypeDesc = lessonTypeDesc;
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

    public String getDisciplineName() {
        return disciplineName;
    }

    public void setDisciplineName(String disciplineName) {
        this.disciplineName = disciplineName;
    }

    public String getLessonTime() {
        return lessonTime;
    }

    public void setLessonTime(String lessonTime) {
        this.lessonTime = lessonTime;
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

    public String getHobbyText() {
        return hobbyText;
    }

    public void setHobbyText(String hobbyText) {
        this.hobbyText = hobbyText;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }

    public ArrayList<ExpansionEvalModel> getEvalList() {
        return evalList;
    }

    public void setEvalList(ArrayList<ExpansionEvalModel> evalList) {
        this.evalList = evalList;
    }
}

/*
 * Describes one discipline for a class: its grade code and name, discipline code and name, a
 * teacher count, a class type and the list of teachers as UserBean items. It is a Parcelable, so
 * writeToParcel and the Parcel constructor must keep the same field order, with the teacher list
 * written and read last. userNum is stored separately from teacherInfoList, and nothing in this
 * class keeps the two counts in step.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DisciplineBean implements Parcelable {
    private  int grade;//	班级年级编码
    private  String gradeName;// 	String	班级年级名称
    private  String disciplineCode;//	String	学科编码
    private  String disciplineName;//	    String	学科名称
    private  int userNum; //int 任教该班级老师数量
    private  int classType;
    private ArrayList<UserBean> teacherInfoList;
    public DisciplineBean() {
    }

    protected DisciplineBean(Parcel in) {
        grade = in.readInt();
        gradeName = in.readString();
        disciplineCode = in.readString();
        disciplineName = in.readString();
        userNum = in.readInt();
        classType = in.readInt();
        // createTypedArrayList uses UserBean.CREATOR for each element. A list written as null
        // comes back null and an empty list comes back empty, so callers must still check for
        // null.
        teacherInfoList = in.createTypedArrayList(UserBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(grade);
        dest.writeString(gradeName);
        dest.writeString(disciplineCode);
        dest.writeString(disciplineName);
        dest.writeInt(userNum);
        dest.writeInt(classType);
        // writeTypedList parcels each UserBean with its own writeToParcel, so that class must stay
        // consistent with its own CREATOR for this read to line up.
        dest.writeTypedList(teacherInfoList);
    }
    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }
    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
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

    public ArrayList<UserBean> getTeacherInfoList() {
        return teacherInfoList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this bean and in
     * what gets parcelled.
     */
    public void setTeacherInfoList(ArrayList<UserBean> teacherInfoList) {
        this.teacherInfoList = teacherInfoList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DisciplineBean> CREATOR = new Creator<DisciplineBean>() {
        @Override
        public DisciplineBean createFromParcel(Parcel in) {
            return new DisciplineBean(in);
        }

        @Override
        public DisciplineBean[] newArray(int size) {
            return new DisciplineBean[size];
        }
    };
}

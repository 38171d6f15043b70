/*
 * Carries one class's data between screens as a Parcelable: identity fields, per-message counts,
 * member lists and status lists of MessageClockModel records. The identity fields, member lists
 * and pick flag have setters. The counts and status lists have only getters, so in the shown code
 * they are set only by the Parcel constructor. writeToParcel and the Parcel constructor must list
 * the fields in the same order. The nested lists rely on UserBean and MessageClockModel having
 * their own CREATORs.
 */
package com.cyrevel.evaluation.trees.activity.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.ArrayList;

/**
 * A class a message was sent to, with its members and the message's counts for the class, or a
 * class to send to with the members picked (studentNum "999" means the whole class). The lists
 * split the members by what they did: done / unDone for clock-ins, unCheck / pass / unCommit /
 * unAmend for homework, abnormal for health clock-ins. selected is the pick state on the select
 * screen.
 */
public class ClassInfoModel implements Parcelable {
    private String classCode;
    private String className;
    private int grade;
    private String gradeName;
    /**
     * As a String it is parcelled with writeString and can come back null, where an int field
     * would read 0.
     */
    private String studentNum;
    /**
     * These int counts are 0 whenever they were never set, so a count of 0 can't be told apart
     * from a missing one.
     */
    private int receiverNum;
    private int readerNum;
    private int clockerNum;
    private int participateNum;
    private int abnormalNum;
    private int unCheckNum;
    private ArrayList<UserBean> studentInfoList;
    private ArrayList<UserBean> teacherInfoList;
    private ArrayList<MessageClockModel> doneList;
    private ArrayList<MessageClockModel> unDoneList;
    private ArrayList<MessageClockModel> unCheckList;
    private ArrayList<MessageClockModel> passList;
    private ArrayList<MessageClockModel> unCommitList;
    private ArrayList<MessageClockModel> unAmendList;
    private ArrayList<MessageClockModel> abnormalList;
    /**
     * The pick state is parcelled too, so a class passed to another screen keeps whether it was
     * chosen.
     */
    private boolean selected;

    /**
     * Lets callers build a class to send to and fill it through the setters.
     */
    public ClassInfoModel() {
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

    public String getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
    }

    public int getReceiverNum() {
        return receiverNum;
    }

    public int getReaderNum() {
        return readerNum;
    }

    public int getClockerNum() {
        return clockerNum;
    }

    public int getParticipateNum() {
        return participateNum;
    }

    public int getAbnormalNum() {
        return abnormalNum;
    }

    public int getUnCheckNum() {
        return unCheckNum;
    }

    public ArrayList<UserBean> getStudentInfoList() {
        return studentInfoList;
    }

    public void setStudentInfoList(ArrayList<UserBean> studentInfoList) {
        this.studentInfoList = studentInfoList;
    }

    public ArrayList<UserBean> getTeacherInfoList() {
        return teacherInfoList;
    }

    public void setTeacherInfoList(ArrayList<UserBean> teacherInfoList) {
        this.teacherInfoList = teacherInfoList;
    }

    public ArrayList<MessageClockModel> getDoneList() {
        return doneList;
    }

    public ArrayList<MessageClockModel> getUnDoneList() {
        return unDoneList;
    }

    public ArrayList<MessageClockModel> getUnCheckList() {
        return unCheckList;
    }

    public ArrayList<MessageClockModel> getPassList() {
        return passList;
    }

    public ArrayList<MessageClockModel> getUnCommitList() {
        return unCommitList;
    }

    public ArrayList<MessageClockModel> getUnAmendList() {
        return unAmendList;
    }

    public ArrayList<MessageClockModel> getAbnormalList() {
        return abnormalList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor. Inserting,
        // removing or reordering a field in only one of them shifts every later read onto the
        // wrong field.
        dest.writeString(this.classCode);
        dest.writeString(this.className);
        dest.writeInt(this.grade);
        dest.writeString(this.gradeName);
        dest.writeString(this.studentNum);
        dest.writeInt(this.receiverNum);
        dest.writeInt(this.readerNum);
        dest.writeInt(this.clockerNum);
        dest.writeInt(this.participateNum);
        dest.writeInt(this.abnormalNum);
        dest.writeInt(this.unCheckNum);
        // writeTypedList writes -1 for a null list, so an absent list comes back null rather than
        // empty, and readers must still check for null.
        dest.writeTypedList(this.studentInfoList);
        dest.writeTypedList(this.teacherInfoList);
        dest.writeTypedList(this.doneList);
        dest.writeTypedList(this.unDoneList);
        dest.writeTypedList(this.unCheckList);
        dest.writeTypedList(this.passList);
        dest.writeTypedList(this.unCommitList);
        dest.writeTypedList(this.unAmendList);
        dest.writeTypedList(this.abnormalList);
        // The flag is written as one byte, 1 for true and 0 for false, which matches the
        // readByte() != 0 test in the constructor.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Protected, so only CREATOR and subclasses can rebuild instances from a Parcel; it reads the
     * fields in exactly the order writeToParcel wrote them.
     */
    protected ClassInfoModel(Parcel in) {
        this.classCode = in.readString();
        this.className = in.readString();
        this.grade = in.readInt();
        this.gradeName = in.readString();
        this.studentNum = in.readString();
        this.receiverNum = in.readInt();
        this.readerNum = in.readInt();
        this.clockerNum = in.readInt();
        this.participateNum = in.readInt();
        this.abnormalNum = in.readInt();
        this.unCheckNum = in.readInt();
        // Each list is rebuilt with its element type's CREATOR. A length of -1 gives null; any
        // other length gives a new ArrayList with that many elements.
        this.studentInfoList = in.createTypedArrayList(UserBean.CREATOR);
        this.teacherInfoList = in.createTypedArrayList(UserBean.CREATOR);
        this.doneList = in.createTypedArrayList(MessageClockModel.CREATOR);
        this.unDoneList = in.createTypedArrayList(MessageClockModel.CREATOR);
        this.unCheckList = in.createTypedArrayList(MessageClockModel.CREATOR);
        this.passList = in.createTypedArrayList(MessageClockModel.CREATOR);
        this.unCommitList = in.createTypedArrayList(MessageClockModel.CREATOR);
        this.unAmendList = in.createTypedArrayList(MessageClockModel.CREATOR);
        this.abnormalList = in.createTypedArrayList(MessageClockModel.CREATOR);
        this.selected = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to recreate instances from Intents, Bundles and
     * enclosing lists; newArray creates typed arrays of the class.
     */
    public static final Creator<ClassInfoModel> CREATOR = new Creator<ClassInfoModel>() {
        @Override
        public ClassInfoModel createFromParcel(Parcel source) {
            return new ClassInfoModel(source);
        }

        @Override
        public ClassInfoModel[] newArray(int size) {
            return new ClassInfoModel[size];
        }
    };
}

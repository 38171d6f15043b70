/*
 * Holds one task tied to a course, with its classes and the users who have and have not finished
 * it, and travels as a Parcel. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them, nesting ClassBean and UserBean lists through their CREATOR objects.
 * finishedNum and totalNum are stored apart from the user lists. Nothing in this class derives one
 * from the other, so setting either leaves the other unchanged.
 */
package com.cyrevel.evaluation.trees.activity.parent.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.ArrayList;

public class ParTaskModel implements Parcelable {
    private int id;
    private String courseCode;
    private String courseFace;
    private String courseName;
    private String createTime;
    private String creator;
    private String endDate;
    private String target;
    private String taskCode;
    private int taskStatus;
    private String taskTitle;
    private int finishedNum;
    private int totalNum;
    private ArrayList<ClassBean> taskClassMapList;
    private ArrayList<UserBean> finishedUserList;
    private ArrayList<UserBean> notFinishedUserList;


    /**
     * This is the only constructor of this class, so instances come from CREATOR or a subclass.
     * Each read takes the next value in sequence, and a read out of step with writeToParcel shifts
     * all later fields.
     */
    protected ParTaskModel(Parcel in) {
        id = in.readInt();
        courseCode = in.readString();
        courseFace = in.readString();
        courseName = in.readString();
        createTime = in.readString();
        creator = in.readString();
        endDate = in.readString();
        target = in.readString();
        taskCode = in.readString();
        taskStatus = in.readInt();
        taskTitle = in.readString();
        finishedNum = in.readInt();
        totalNum = in.readInt();
        taskClassMapList = in.createTypedArrayList(ClassBean.CREATOR);
        // Both user lists are read with the same UserBean.CREATOR, so only their position tells
        // them apart. Swapping these two lines, or the two matching writes in writeToParcel, would
        // exchange finished and unfinished users without raising any error.
        finishedUserList = in.createTypedArrayList(UserBean.CREATOR);
        notFinishedUserList = in.createTypedArrayList(UserBean.CREATOR);
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseFace() {
        return courseFace;
    }

    public void setCourseFace(String courseFace) {
        this.courseFace = courseFace;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public int getFinishedNum() {
        return finishedNum;
    }

    public void setFinishedNum(int finishedNum) {
        this.finishedNum = finishedNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public ArrayList<ClassBean> getTaskClassMapList() {
        return taskClassMapList;
    }

    public void setTaskClassMapList(ArrayList<ClassBean> taskClassMapList) {
        this.taskClassMapList = taskClassMapList;
    }

    public ArrayList<UserBean> getFinishedUserList() {
        return finishedUserList;
    }

    public void setFinishedUserList(ArrayList<UserBean> finishedUserList) {
        this.finishedUserList = finishedUserList;
    }

    public ArrayList<UserBean> getNotFinishedUserList() {
        return notFinishedUserList;
    }

    public void setNotFinishedUserList(ArrayList<UserBean> notFinishedUserList) {
        this.notFinishedUserList = notFinishedUserList;
    }

    /**
     * Defines the wire format that the Parcel constructor reads: the scalars first, then the three
     * lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(courseCode);
        dest.writeString(courseFace);
        dest.writeString(courseName);
        dest.writeString(createTime);
        dest.writeString(creator);
        dest.writeString(endDate);
        dest.writeString(target);
        dest.writeString(taskCode);
        dest.writeInt(taskStatus);
        dest.writeString(taskTitle);
        dest.writeInt(finishedNum);
        dest.writeInt(totalNum);
        // Each writeTypedList writes the size, or -1 for null, and then each element's own
        // writeToParcel output, so a null list here reads back as null.
        dest.writeTypedList(taskClassMapList);
        dest.writeTypedList(finishedUserList);
        dest.writeTypedList(notFinishedUserList);
    }

    @Override
    public int describeContents() {
        // Returning 0 means the written contents carry no file descriptors.
        return 0;
    }

    /**
     * Rebuilds tasks from a Parcel; newArray supplies typed arrays for array reads.
     */
    public static final Creator<ParTaskModel> CREATOR = new Creator<ParTaskModel>() {
        @Override
        public ParTaskModel createFromParcel(Parcel in) {
            return new ParTaskModel(in);
        }

        @Override
        public ParTaskModel[] newArray(int size) {
            return new ParTaskModel[size];
        }
    };
}

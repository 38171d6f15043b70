/*
 * Holds one course with its grades and exercises, and carries it between Android components as a
 * Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes them.
 * GradeBean and ParObjectModel lists are nested through their CREATOR objects, so the two methods
 * must always change together. getGradeName turns the grade list into one display string.
 */
package com.cyrevel.evaluation.trees.activity.parent.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrevel.evaluation.trees.bean.GradeBean;

import java.util.ArrayList;
import java.util.List;

public class ParCourseModel implements Parcelable {
    private int id;
    private String courseCode;
    private String collectNum;
    private int isCollect;
    private int praiseNum;
    private int isPraised;
    private String courseDate;
    private String courseDesc;
    private String courseFace;
    private String courseName;
    private String courseType;
    private String courseUrl;
    private String createTime;
    private String creator;
    private ArrayList<GradeBean> gradeMapList;
    private ArrayList<ParObjectModel> exerciseInfoList;


    /**
     * This is the only constructor of this class, so instances come from CREATOR or a subclass. A
     * Parcel stores no field names and each read takes the next value in sequence, so one read out
     * of step with writeToParcel shifts every later field.
     */
    protected ParCourseModel(Parcel in) {
        id = in.readInt();
        courseCode = in.readString();
        collectNum = in.readString();
        isCollect = in.readInt();
        praiseNum = in.readInt();
        isPraised = in.readInt();
        courseDate = in.readString();
        courseDesc = in.readString();
        courseFace = in.readString();
        courseName = in.readString();
        courseType = in.readString();
        courseUrl = in.readString();
        createTime = in.readString();
        creator = in.readString();
        // createTypedArrayList returns null when the writer stored a null list, so a course sent
        // without grades arrives with a null gradeMapList.
        gradeMapList = in.createTypedArrayList(GradeBean.CREATOR);
        exerciseInfoList = in.createTypedArrayList(ParObjectModel.CREATOR);
    }


    /**
     * The order of writes here is the wire format that the Parcel constructor reads back. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(courseCode);
        dest.writeString(collectNum);
        dest.writeInt(isCollect);
        dest.writeInt(praiseNum);
        dest.writeInt(isPraised);
        dest.writeString(courseDate);
        dest.writeString(courseDesc);
        dest.writeString(courseFace);
        dest.writeString(courseName);
        dest.writeString(courseType);
        dest.writeString(courseUrl);
        dest.writeString(createTime);
        dest.writeString(creator);
        // writeTypedList writes the size, or -1 for null, and then each element's own
        // writeToParcel output. For this course to decode, GradeBean and ParObjectModel must each
        // read back exactly what they write.
        dest.writeTypedList(gradeMapList);
        dest.writeTypedList(exerciseInfoList);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the written contents.
        return 0;
    }

    /**
     * Rebuilds courses from a Parcel. newArray supplies typed arrays for array reads such as
     * createTypedArray.
     */
    public static final Creator<ParCourseModel> CREATOR = new Creator<ParCourseModel>() {
        @Override
        public ParCourseModel createFromParcel(Parcel in) {
            return new ParCourseModel(in);
        }

        @Override
        public ParCourseModel[] newArray(int size) {
            return new ParCourseModel[size];
        }
    };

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

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getIsPraised() {
        return isPraised;
    }

    public void setIsPraised(int isPraised) {
        this.isPraised = isPraised;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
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

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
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

    public ArrayList<GradeBean> getGradeMapList() {
        return gradeMapList;
    }

    public void setGradeMapList(ArrayList<GradeBean> gradeMapList) {
        this.gradeMapList = gradeMapList;
    }

    public ArrayList<ParObjectModel> getExerciseInfoList() {
        return exerciseInfoList;
    }

    public void setExerciseInfoList(ArrayList<ParObjectModel> exerciseInfoList) {
        this.exerciseInfoList = exerciseInfoList;
    }

    /**
     * Collects each grade's name and joins the names with "、", so grades named A and B give "A、B",
     * and an empty list gives the empty string. When exactly five names were collected, the joined
     * text is dropped and "全年级" is returned instead; the check looks only at the count, not at
     * which grades they are. gradeMapList must not be null here, because the for-each loop
     * dereferences it and would throw NullPointerException.
     */
    public String getGradeName() {
        String newName = "";
        List<String>gradeNameList = new ArrayList<>();
        for (GradeBean bean : getGradeMapList()) {
            gradeNameList.add(bean.getGradeName());
        }
        // String.join exists only from Android O. Older versions join with TextUtils instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            newName = String.join("、", gradeNameList);
        } else {
            newName = TextUtils.join("、", gradeNameList);
        }
        if (gradeNameList.size()==5){
            return "全年级";
        }
        return newName;
    }
}

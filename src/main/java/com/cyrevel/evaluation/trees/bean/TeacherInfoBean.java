/*
 * Parcelable holder for a user id, school code, logo and two lists of ClassBean, one of class info
 * and one of duties. getTeacherDutyList filters the duty list down to class-leader entries with a
 * class code and fills each one in place with student count, id and icon from the info list;
 * getAllClassList puts that filtered result in front of the full info list. writeToParcel and the
 * Parcel constructor must keep the same field order for a round trip to restore the object.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class TeacherInfoBean implements Parcelable {

    private String userId;
    private String schoolCode;
    private String userLogo;
    private ArrayList<ClassBean> teacherInfoList;
    private ArrayList<ClassBean> teacherDutyList;

    public ArrayList<ClassBean> getTeacherInfoList() {
        return teacherInfoList;
    }

    public void setTeacherInfoList(ArrayList<ClassBean> teacherInfoList) {
        this.teacherInfoList = teacherInfoList;
    }

    /**
     * Returns the classes the teacher leads, filled with student count, id and icon
     * from the first matching entry of the teacher info list.
     */
    public ArrayList<ClassBean> getTeacherDutyList() {
        ArrayList<ClassBean> dataList = new ArrayList<>();
        // If either list is null the result is empty, even when the duty list holds class-leader
        // entries.
        if (this.teacherDutyList != null && this.teacherInfoList != null) {
            for (int i = 0; i < this.teacherDutyList.size(); i++) {
                boolean isHaveData = false;
                ClassBean dutyBean = this.teacherDutyList.get(i);
                // Example: duties [A leader, B other duty, empty-code leader] with info [A] give
                // [A], filled from info A.
                if (!TextUtils.isEmpty(dutyBean.getClassCode()) &&
                        TextUtils.equals(dutyBean.getUserDuty(), UserBean.Duty.CLASS_LEADER.getKey())) {
                    for (ClassBean infoBean : this.teacherInfoList) {
                        // isHaveData makes only the first info entry with a matching class code
                        // win; the loop still scans the rest but skips later duplicates.
                        if (!isHaveData && TextUtils.equals(infoBean.getClassCode(), dutyBean.getClassCode())) {
                            isHaveData = true;
                            // Writes into the stored duty bean itself, so the copied values stay
                            // in teacherDutyList after the call.
                            dutyBean.setStudentNum(infoBean.getStudentNum());
                            dutyBean.setClassId(infoBean.getClassId());
                            dutyBean.setClassIcon(infoBean.getClassIcon());
                        }
                    }
                    // Added even when no info entry matched, keeping whatever student count, id
                    // and icon it already had.
                    dataList.add(dutyBean);
                }

            }
        }
        return dataList;
    }

    public void setTeacherDutyList(ArrayList<ClassBean> teacherDutyList) {
        this.teacherDutyList = teacherDutyList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is the order the Parcel constructor reads; adding a field means
        // changing both in step.
        dest.writeString(this.userId);
        dest.writeString(this.schoolCode);
        dest.writeString(this.userLogo);
        // writeTypedList accepts a null list and createTypedArrayList reads it back as null, so a
        // null list survives a round trip.
        dest.writeTypedList(this.teacherInfoList);
        dest.writeTypedList(this.teacherDutyList);
    }

    public TeacherInfoBean() {
    }

    protected TeacherInfoBean(Parcel in) {
        this.userId = in.readString();
        this.schoolCode = in.readString();
        this.userLogo = in.readString();
        // Each element is rebuilt with ClassBean.CREATOR, so ClassBean must write and read its own
        // fields in matching order.
        this.teacherInfoList = in.createTypedArrayList(ClassBean.CREATOR);
        this.teacherDutyList = in.createTypedArrayList(ClassBean.CREATOR);
    }

    public static final Parcelable.Creator<TeacherInfoBean> CREATOR = new Parcelable.Creator<TeacherInfoBean>() {
        @Override
        public TeacherInfoBean createFromParcel(Parcel source) {
            return new TeacherInfoBean(source);
        }

        @Override
        public TeacherInfoBean[] newArray(int size) {
            return new TeacherInfoBean[size];
        }
    };

    /**
     * Duty entries come first and are the filtered class-leader ones, not the raw duty list; a
     * class that is both led and in the info list appears twice.
     */
    public ArrayList<ClassBean> getAllClassList() {
        ArrayList<ClassBean> allClassList = new ArrayList<>();
        if (teacherDutyList != null) {
            allClassList.addAll(getTeacherDutyList());
        }
        if (teacherInfoList != null) {
            allClassList.addAll(getTeacherInfoList());
        }
        return allClassList;
    }
}

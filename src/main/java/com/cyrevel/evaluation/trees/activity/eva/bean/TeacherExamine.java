/*
 * Groups one evaluator's record with the teacher, grade and class it concerns, the time it was
 * created and its list of TeacherEval items. Only checkStatus can be changed, so a review screen
 * can mark the record locally once it has been passed or refused.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import java.util.ArrayList;

/**
 * A teacher evaluation record waiting for or past review: who evaluated (userId, userName) which
 * teacher, in which class, and the items. checkStatus is 0 waiting, 1 passed, 2 refused.
 */
public class TeacherExamine {
    private int id;
    private String userId;
    private String userName;
    private String teacherId;
    private String teacherName;
    private String teacherLogo;
    private String gradeName;
    private String className;
    private String createTime;
    private int checkStatus;
    private ArrayList<TeacherEval> evalTeacherList;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherLogo() {
        return teacherLogo;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getClassName() {
        return className;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    /**
     * Any int is accepted without a range check, so callers must pass 0, 1 or 2 to keep the
     * meaning given above.
     */
    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public ArrayList<TeacherEval> getEvalTeacherList() {
        return evalTeacherList;
    }
}

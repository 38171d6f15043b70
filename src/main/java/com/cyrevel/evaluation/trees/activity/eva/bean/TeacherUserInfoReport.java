/*
 * A read-only pair of a teacher's name and the TeacherReport entries that make up that teacher's
 * row of the report; nothing here totals or orders the entries.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import java.util.ArrayList;

/**
 * One teacher's row of the teacher evaluation report, with a count per level.
 */
public class TeacherUserInfoReport {
    private String userName;
    private ArrayList<TeacherReport> evalTeacherDetailList;

    public String getUserName() {
        return userName;
    }

    public ArrayList<TeacherReport> getEvalTeacherDetailList() {
        return evalTeacherDetailList;
    }
}

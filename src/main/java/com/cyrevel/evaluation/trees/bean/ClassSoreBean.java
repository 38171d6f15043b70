/*
 * Holds the class's students as UserBean entries. The list is stored and returned as given, so
 * every caller shares the same instance.
 */
package com.cyrevel.evaluation.trees.bean;

import java.util.ArrayList;

/**
 * The students of a class, each carrying the scores the class list shows.
 */
public class ClassSoreBean {
    private ArrayList<UserBean> studentList;

    public ArrayList<UserBean> getStudentList() {
        return studentList;
    }

    public void setStudentList(ArrayList<UserBean> studentList) {
        this.studentList = studentList;
    }
}

/*
 * Groups a student list with two counts. The counts are stored as given and are neither computed
 * from nor checked against the list, which stays null until it is set.
 */
package com.cyrevel.evaluation.trees.bean;

import java.util.List;

public class RemarkStudentListBean {

    private int noMarkNum;
    private int markedNum;
    private List<StudentInfoBean> studentList;

    public int getNoMarkNum() {
        return noMarkNum;
    }

    public void setNoMarkNum(int noMarkNum) {
        this.noMarkNum = noMarkNum;
    }

    public int getMarkedNum() {
        return markedNum;
    }

    public void setMarkedNum(int markedNum) {
        this.markedNum = markedNum;
    }


    public List<StudentInfoBean> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentInfoBean> studentList) {
        this.studentList = studentList;
    }
}

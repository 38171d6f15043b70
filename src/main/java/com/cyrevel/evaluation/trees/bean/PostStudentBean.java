/*
 * Holds the students a remark is posted for: one grade and class code, plus the chosen students as
 * id and name pairs. Unlike the read-only beans it has setters and a StudentListBean constructor,
 * so callers build it field by field.
 */
package com.cyrevel.evaluation.trees.bean;

import java.util.List;

/**
 * The students a remark is written for, with their class and grade.
 */
public class PostStudentBean {
    private int grade;
    private String classCode;
    /**
     * Null until setStudentList is called; getStudentList returns this same list instance, so
     * changes made through it show up in the bean.
     */
    private List<StudentListBean> studentList;

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public List<StudentListBean> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentListBean> studentList) {
        this.studentList = studentList;
    }

    /**
     * Only an id and a name are kept per student, both fixed at construction since there are no
     * setters.
     */
    public static class StudentListBean {
        private String userId;
        private String userName;

        public StudentListBean(String userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}

/*
 * Holds one ranking row with getters only. No value is derived here, so the choice between student
 * and class display is made by whatever code reads the fields.
 */
package com.cyrevel.evaluation.trees.bean;

/**
 * One row of an honour ranking: a student (studentName set) or, when studentName is empty, a
 * class shown with its iconUrl. honorNum is the number of honours.
 */
public class RankShowStudentBean {
    private String studentName;
    private String userLogo;
    private String userSex;
    private String gradeName;
    private String className;
    private String iconUrl;
    /**
     * Plain int, so a row that never had it set reports 0.
     */
    private int honorNum;

    public String getStudentName() {
        return studentName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getClassName() {
        return className;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getHonorNum() {
        return honorNum;
    }
}

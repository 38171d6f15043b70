/*
 * Read-only report row. generateUseBean turns it into a UserBean so the student can be passed to
 * screens built around UserBean.
 */
package com.cyrevel.evaluation.trees.bean;

/**
 * A student's line in the class report: evalScore is the energy total and evalNum the number of
 * evaluations.
 */
public class StudentReportBean {
    private String studentId;
    private String studentName;
    private String userLogo;
    private String userSex;
    private int evalScore;
    private int evalNum;

    public String getStudentName() {
        return studentName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserSex() {
        return userSex;
    }

    public int getEvalScore() {
        return evalScore;
    }

    public int getEvalNum() {
        return evalNum;
    }

    /**
     * The student as a UserBean, for the screens that take one.
     */
    public UserBean generateUseBean() {
        // Builds a new UserBean on each call and copies only id, name, sex and logo. userType is
        // set to "student" so isStudent() on the result is true; evalScore and evalNum are not
        // carried over.
        UserBean userBean = new UserBean();
        userBean.setUserId(studentId);
        userBean.setUserName(studentName);
        userBean.setUserSex(userSex);
        userBean.setUserLogo(userLogo);
        userBean.setUserType("student");
        return userBean;
    }
}

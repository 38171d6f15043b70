/*
 * Read-only record with no setters. A field missing from its source stays null, or 0 for
 * evalScore, and a score of 0 is not negative, so it does not count as a reminder.
 */
package com.cyrevel.evaluation.trees.bean;

/**
 * One class evaluation record: the teacher who gave it, when, and the score (negative for a reminder).
 */
public class EvalInfoDetailBean {
    private String userName;
    private String userLogo;
    private String userSex;
    private String evalDate;
    private int evalScore;

    public String getUserName() {
        return userName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getEvalDate() {
        return evalDate;
    }

    public int getEvalScore() {
        return evalScore;
    }
}

/*
 * Holds one item of a teacher evaluation form, both as received and as edited on the client. The
 * setters let the form store the chosen level, text or selection back into evalResult, evalScore
 * and selected. Setting mode -1 together with a title turns an instance into a section title row.
 * evalScore is a string, so a level's score has to be parsed before any arithmetic.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import java.util.ArrayList;

/**
 * One item of a teacher evaluation. evalMode -1 is a section title built on the client, 0 a
 * check item (selected), 2 a level picked from evalRanks, 3 text and 4 attachments (evalResult holds
 * the text, the level name or the attachment JSON; evalScore the level's score). For the expansion
 * class lists only rankList, the levels, is read.
 */
public class TeacherEvalHonor {
    private String tagCode;
    private String tagName;
    private String evalCode;
    private String evalTitle;
    private int evalMode;
    private String evalResult;
    private String evalScore;
    private boolean selected;
    /**
     * evalRanks feeds the level choice of mode 2 and rankList serves the expansion class lists, so
     * the two are filled and read in different places and are not interchangeable.
     */
    private ArrayList<TeacherEvalRank> evalRanks;
    private ArrayList<TeacherEvalRank> rankList;

    public String getTagCode() {
        return tagCode;
    }

    public String getTagName() {
        return tagName;
    }

    public String getEvalCode() {
        return evalCode;
    }

    public String getEvalTitle() {
        return evalTitle;
    }

    public void setEvalTitle(String evalTitle) {
        this.evalTitle = evalTitle;
    }

    public int getEvalMode() {
        return evalMode;
    }

    public void setEvalMode(int evalMode) {
        this.evalMode = evalMode;
    }

    public String getEvalResult() {
        return evalResult;
    }

    public void setEvalResult(String evalResult) {
        this.evalResult = evalResult;
    }

    public String getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(String evalScore) {
        this.evalScore = evalScore;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ArrayList<TeacherEvalRank> getEvalRanks() {
        return evalRanks;
    }

    public ArrayList<TeacherEvalRank> getRankList() {
        return rankList;
    }
}

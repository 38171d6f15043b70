/*
 * Groups a list of TeacherEval entries under one code and title, with an evalNum that is stored
 * rather than computed. So evalNum can differ from the size of dimensionTeacherList.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import java.util.ArrayList;

public class TeacherEvalDimension {

    private String rankEvalTitle;
    private String rankEvalCode;
    private int evalNum;
    /**
     * Stays null until set, and the getter returns this same reference.
     */
    private ArrayList<TeacherEval> dimensionTeacherList;

    public String getRankEvalCode() {
        return rankEvalCode;
    }

    public void setRankEvalCode(String rankEvalCode) {
        this.rankEvalCode = rankEvalCode;
    }

    public String getRankEvalTitle() {
        return rankEvalTitle;
    }

    public void setRankEvalTitle(String rankEvalTitle) {
        this.rankEvalTitle = rankEvalTitle;
    }

    public int getEvalNum() {
        return evalNum;
    }

    public void setEvalNum(int evalNum) {
        this.evalNum = evalNum;
    }

    public ArrayList<TeacherEval> getDimensionTeacherList() {
        return dimensionTeacherList;
    }

    public void setDimensionTeacherList(ArrayList<TeacherEval> dimensionTeacherList) {
        this.dimensionTeacherList = dimensionTeacherList;
    }
}

/*
 * A mutable node that pairs rank and evaluation codes, titles and two separate integer scores with
 * a selection flag and a rankList of child nodes of the same type. The result is a tree whose
 * nodes code can mark as selected or unselected.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import java.util.ArrayList;

public class TeacherEvalRank {

    private String rankCode;
    private String rankEvalCode;
    /**
     * This score is stored apart from evalScore, and neither field is ever derived from the other
     * inside this class.
     */
    private int rankEvalScore;
    private String rankEvalTitle;
    private int evalScore;
    /**
     * This is the only state here meant to change after loading, through setSelected, which flips
     * this one node. Child nodes in rankList are not touched.
     */
    private boolean isSelected;
    private String evalClassify;
    private String rankName;
    /**
     * A list of nested ranks of the same type. It stays null until set, so recursive walks must
     * check each level.
     */
    private ArrayList<TeacherEvalRank> rankList;

    public String getRankCode() {
        return rankCode;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public String getRankEvalCode() {
        return rankEvalCode;
    }

    public void setRankEvalCode(String rankEvalCode) {
        this.rankEvalCode = rankEvalCode;
    }

    public int getRankEvalScore() {
        return rankEvalScore;
    }

    public void setRankEvalScore(int rankEvalScore) {
        this.rankEvalScore = rankEvalScore;
    }

    public String getRankEvalTitle() {
        return rankEvalTitle;
    }

    public void setRankEvalTitle(String rankEvalTitle) {
        this.rankEvalTitle = rankEvalTitle;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getEvalClassify() {
        return evalClassify;
    }

    public void setEvalClassify(String evalClassify) {
        this.evalClassify = evalClassify;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public ArrayList<TeacherEvalRank> getRankList() {
        return rankList;
    }

    public void setRankList(ArrayList<TeacherEvalRank> rankList) {
        this.rankList = rankList;
    }

    public int getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(int evalScore) {
        this.evalScore = evalScore;
    }
}

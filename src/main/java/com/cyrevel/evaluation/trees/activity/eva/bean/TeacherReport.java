package com.cyrevel.evaluation.trees.activity.eva.bean;

/**
 * Holds an evaluation code, a title and a count, all returned exactly as set. Nothing is checked
 * or computed.
 */
public class TeacherReport {
    private String rankEvalCode;
    private String rankEvalTitle;
    private int evalNum;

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
}

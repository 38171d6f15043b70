/*
 * A plain holder for three integer scores, a float rate and a list of RemarkResultDailyBean
 * entries. Nothing is computed here, so whoever fills it is responsible for any relation between
 * the scores and the rate.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean;

import java.util.List;

public class StudentEvalIndexBen {
    private int badScore;
    private int goodScore;
    private int evalScore;
    private float goodRate;
    /**
     * Stays null until set. The getter returns the stored list itself, so any change a caller
     * makes to it also changes this object.
     */
    private List<RemarkResultDailyBean> evalInfos;

    public int getBadScore() {
        return badScore;
    }

    public void setBadScore(int badScore) {
        this.badScore = badScore;
    }

    public int getGoodScore() {
        return goodScore;
    }

    public void setGoodScore(int goodScore) {
        this.goodScore = goodScore;
    }

    public int getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(int evalScore) {
        this.evalScore = evalScore;
    }

    public float getGoodRate() {
        return goodRate;
    }

    public void setGoodRate(int goodRate) {
        this.goodRate = goodRate;
    }

    public List<RemarkResultDailyBean> getEvalInfos() {
        return evalInfos;
    }

    public void setEvalInfos(List<RemarkResultDailyBean> evalInfos) {
        this.evalInfos = evalInfos;
    }
}

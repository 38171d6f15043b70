/*
 * A plain holder of two point counts with setters. Nothing here checks how they relate, so
 * currScore is not forced to stay within totalScore.
 */
package com.cyrevel.evaluation.trees.bean;

/**
 * A user's points: the total earned and the part not spent yet.
 */
public class CoinBean {
    private int totalScore;
    private int currScore;

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getCurrScore() {
        return currScore;
    }

    public void setCurrScore(int currScore) {
        this.currScore = currScore;
    }
}

/*
 * Holds one title's scores as read-only values. With no setters or constructor arguments, the
 * fields are filled only by code that writes them directly.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

/**
 * A student's totals for one evaluation title: the energy score, the praise and reminder scores,
 * and goodRate, the praise share between 0 and 1.
 */
public class AllScoreBean {
    private String evalTitle;
    private int evalScore;
    private int goodScore;
    private int badScore;
    /**
     * A fraction, not a percent; for example, 3 praise scores out of 4 give 0.75, so showing it as
     * a percentage means multiplying by 100.
     */
    private double goodRate;

    public String getEvalTitle() {
        return evalTitle;
    }

    public int getEvalScore() {
        return evalScore;
    }

    public int getGoodScore() {
        return goodScore;
    }

    public int getBadScore() {
        return badScore;
    }

    public double getGoodRate() {
        return goodRate;
    }
}

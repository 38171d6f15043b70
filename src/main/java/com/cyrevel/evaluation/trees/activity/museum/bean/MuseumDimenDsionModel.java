/*
 * Plain holder of a rating dimension's code, name and score. The code is read-only here, while the
 * name and score can be set. The score starts at 0 until setScore is called.
 */
package com.cyrevel.evaluation.trees.activity.museum.bean;

/**
 * A dimension a visit note is rated on, with the stars given (score).
 */
public class MuseumDimenDsionModel {
    private String dimensionCode;
    private String dimensionName;
    private int score;

    public String getDimensionCode() {
        return dimensionCode;
    }

    public String getDimensionName() {
        return dimensionName;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}

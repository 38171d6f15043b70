/*
 * One health detail item, pairing a data type with its score; both are kept as strings and are
 * never parsed here.
 */
package com.cyrevel.evaluation.trees.activity.health.Bean;

public class HealthSubBean {
    private String dataType;
    private String score;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}

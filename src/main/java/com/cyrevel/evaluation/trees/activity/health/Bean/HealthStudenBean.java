/*
 * Top level of the health result: a final evaluation and a total score, both kept as strings, plus
 * a list of HealthBean entries that in turn hold HealthSubBean details. It has only plain getters
 * and setters, and the list is stored by reference.
 */
package com.cyrevel.evaluation.trees.activity.health.Bean;

import java.util.List;

public class HealthStudenBean {
    private String finalEvaluate;
    private String totalScore;
    private List<HealthBean> evalUserHealthDataVos;

    public String getFinalEvaluate() {
        return finalEvaluate;
    }

    public void setFinalEvaluate(String finalEvaluate) {
        this.finalEvaluate = finalEvaluate;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public List<HealthBean> getEvalUserHealthDataVos() {
        return evalUserHealthDataVos;
    }

    public void setEvalUserHealthDataVos(List<HealthBean> evalUserHealthDataVos) {
        this.evalUserHealthDataVos = evalUserHealthDataVos;
    }
}

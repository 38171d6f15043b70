/*
 * Holds one health category result: a health type, its evaluation text and a list of HealthSubBean
 * detail items, each of which pairs a data type with a score. All values are strings. The setters
 * keep the list reference they are given rather than making a copy.
 */
package com.cyrevel.evaluation.trees.activity.health.Bean;

import java.util.List;

public class HealthBean {
    private String evaluate;
    private String healthType;
    private List<HealthSubBean> evalUserHealthDataDetailsList;

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getHealthType() {
        return healthType;
    }

    public void setHealthType(String healthType) {
        this.healthType = healthType;
    }

    public List<HealthSubBean> getEvalUserHealthDataDetailsList() {
        return evalUserHealthDataDetailsList;
    }

    public void setEvalUserHealthDataDetailsList(List<HealthSubBean> evalUserHealthDataDetailsList) {
        this.evalUserHealthDataDetailsList = evalUserHealthDataDetailsList;
    }
}

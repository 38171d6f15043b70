/*
 * Both times are kept as unparsed strings, so comparing or formatting them is left to whoever
 * reads them.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

/**
 * A time an expansion class meets, from startTime to endTime.
 */
public class ExpansionTimeModel {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}

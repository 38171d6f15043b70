/*
 * Holds one timetable period. The ItemBeanInt view exposes name as the shown text, while getCode,
 * getStartTime and getEndTime give the period's key and its bounds.
 */
package com.cyrevel.evaluation.trees.bean;

/**
 * One period of the school timetable, e.g. name "第一节" from startTime "08:00" to endTime
 * "08:45" (HH:mm). As an ItemBeanInt it shows name and reports code.
 */
public class LessonTimeModel implements ItemBeanInt {
    private String code;
    private String name;
    private String startTime;
    private String endTime;

    public String getCode() {
        return code;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * The shown text is name; code is what identifies the period.
     */
    @Override
    public String getItemTitle() {
        return name;
    }
}

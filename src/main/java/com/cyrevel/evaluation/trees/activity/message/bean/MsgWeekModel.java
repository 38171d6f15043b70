/*
 * Plain holder for one weekday choice: its number, its label and whether it is ticked, each read
 * and changed through a getter and setter.
 */
package com.cyrevel.evaluation.trees.activity.message.bean;

/**
 * A weekday (week 1 Monday to 7 Sunday) that can be ticked for a clock-in message.
 */
public class MsgWeekModel {
    private int week;
    private String weekStr;
    /**
     * Starts false, so a new day is unticked until setSelected(true).
     */
    private boolean selected;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

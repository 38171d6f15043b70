/*
 * Holds one course report as parsed data with no behaviour of its own: four keyed maps, three
 * double scores and a classify string, read and written only through plain getters and setters.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import java.util.Map;

public class CourseReportBean {
    /**
     * Unlike the three Integer maps below, values here are typed Object, so readers must check or
     * cast each value before using it.
     */
    private Map<String, Object> excellent;
    private Map<String, Integer> discipline;
    private Map<String, Integer> sign;
    private Map<String, Integer> hmwk;
    /**
     * Primitive doubles start at 0.0, so a score missing from the source reads the same as a real
     * zero.
     */
    private double c100Score;
    private String classify;
    private double m100Score;
    private double myScore;

    public Map<String, Object> getExcellent() {
        return excellent;
    }

    public void setExcellent(Map<String, Object> excellent) {
        this.excellent = excellent;
    }

    public Map<String, Integer> getDiscipline() {
        return discipline;
    }

    public void setDiscipline(Map<String, Integer> discipline) {
        this.discipline = discipline;
    }

    public Map<String, Integer> getSign() {
        return sign;
    }

    public void setSign(Map<String, Integer> sign) {
        this.sign = sign;
    }

    public Map<String, Integer> getHmwk() {
        return hmwk;
    }

    public void setHmwk(Map<String, Integer> hmwk) {
        this.hmwk = hmwk;
    }

    public double getC100Score() {
        return c100Score;
    }

    public void setC100Score(double c100Score) {
        this.c100Score = c100Score;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public double getM100Score() {
        return m100Score;
    }

    public void setM100Score(double m100Score) {
        this.m100Score = m100Score;
    }

    public double getMyScore() {
        return myScore;
    }

    public void setMyScore(double myScore) {
        this.myScore = myScore;
    }
}

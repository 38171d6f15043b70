/*
 * A read-only homework record. attachUrl is kept as the raw JSON string and must be parsed by
 * whoever reads it to get the attachment entries.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

/**
 * A student's homework or work for a course. attachUrl is a JSON array of {"url", "type"};
 * ranking is the level given, isExcellent 1 when recommended and isShow 1 when shown.
 */
public class CourseHomeWorkBean {
    private int id;
    private String homeworkCode;
    private String studentName;
    private String createTime;
    private String attachUrl;
    private String ranking;
    /**
     * Stored as int flags rather than booleans, so test them against 1 instead of treating them as
     * true or false.
     */
    private int isExcellent;
    private int isShow;

    public int getId() {
        return id;
    }

    public String getHomeworkCode() {
        return homeworkCode;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public String getRanking() {
        return ranking;
    }

    public int getIsExcellent() {
        return isExcellent;
    }

    public int getIsShow() {
        return isShow;
    }
}

/*
 * Read-only holder of one notice: the class has only getters, so its id, title, object code, read
 * flag and time are never changed through it.
 */
package com.cyrevel.evaluation.trees.activity.museum.bean;

/**
 * A museum notice to the user; objectCode is the activity it is about, isRead 1 once read.
 */
public class MuseumMessageModel {
    private int id;
    private String msgTitle;
    private String objectCode;
    private int isRead;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getObjectCode() {
        return objectCode;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getCreateTime() {
        return createTime;
    }
}

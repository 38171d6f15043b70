/*
 * Holds one note record with an int id and five string fields, and exposes them through getters
 * only, so it is filled from outside.
 */
package com.cyrevel.evaluation.trees.activity.eva.takeNotes.model;

/**
 * A duty record written by an administrator. content is a JSON array of its text and
 * attachments; createBy is the id of the writer.
 */
public class TakeNotesBean {
    private int id;
    private String content;
    private String createBy;
    private String createName;
    private String createLogo;
    /**
     * Kept as the string it arrived as; nothing here parses it into a date.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateLogo() {
        return createLogo;
    }

    public String getCreateTime() {
        return createTime;
    }
}

/*
 * Tag code and name are read-only here. classify is the one field the client sets, and the class
 * offers no getter for it.
 */
package com.cyrevel.evaluation.trees.bean;

/**
 * An evaluation tag (e.g. a sport or art speciality). classify is set on the client to "good" or
 * "bad" by EvaGroupBean.
 */
public class EvaBean {
    private String tagCode;
    private String tagName;
    private String classify;

    public String getTagCode() {
        return tagCode;
    }

    public String getTagName() {
        return tagName;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }
}

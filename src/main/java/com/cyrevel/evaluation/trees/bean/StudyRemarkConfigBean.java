/*
 * Wraps a single remarkType string, set at construction and replaceable later, with no value
 * checks.
 */
package com.cyrevel.evaluation.trees.bean;

public class StudyRemarkConfigBean {
    private String remarkType;

    public StudyRemarkConfigBean(String remarkType) {
        this.remarkType = remarkType;
    }

    public String getRemarkType() {
        return remarkType;
    }

    public void setRemarkType(String remarkType) {
        this.remarkType = remarkType;
    }
}

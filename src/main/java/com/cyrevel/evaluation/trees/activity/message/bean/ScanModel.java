/*
 * Read-only holder of one scan's text and creation time; the class itself never assigns either
 * field.
 */
package com.cyrevel.evaluation.trees.activity.message.bean;

/**
 * One scan record: what was scanned and when.
 */
public class ScanModel {
    private String scanText;
    private String createTime;

    public String getScanText() {
        return scanText;
    }

    public String getCreateTime() {
        return createTime;
    }
}

/*
 * Read-only holder of one preset remark text, exposed only through getContent.
 */
package com.cyrevel.evaluation.trees.bean;

/**
 * A ready-made remark phrase.
 */
public class RemarkContentBean {
    private String content;

    public String getContent() {
        return content;
    }
}

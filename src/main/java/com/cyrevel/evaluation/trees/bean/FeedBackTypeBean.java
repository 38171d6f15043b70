/*
 * Holds a feedback category's code and name; both fields have getters but no setters or
 * constructor.
 */
package com.cyrevel.evaluation.trees.bean;

/**
 * A feedback category: its code and display name.
 */
public class FeedBackTypeBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}

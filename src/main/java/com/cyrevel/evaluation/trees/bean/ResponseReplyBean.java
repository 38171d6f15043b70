/*
 * Read-only praise reply: praiseNum is the count after the toggle, and isPraise is an int flag
 * rather than a boolean.
 */
package com.cyrevel.evaluation.trees.bean;

/**
 * Praise state of a reply after a praise toggle: the new count and isPraise (1 praised).
 */
public class ResponseReplyBean {
    private int praiseNum;
    private int isPraise;

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getIsPraise() {
        return isPraise;
    }
}

/*
 * Plain holder for unread counts: notices, activities, chats, messages and announcements, plus a
 * total. It is not Parcelable and has no logic. Its fields are set and read only through the
 * accessors.
 */
package com.cyrevel.evaluation.trees.activity.message.bean;

/**
 * 未读消息数量Model
 */

public class UnReadNumModel {
    private int unNoticeNum; //未读的通知数量
    /**
     * Stored on its own and never computed from the category counts, so changing one category
     * leaves it unchanged.
     */
    private int unNumTotal;  //未读消息的总数量
    private int unActivityNum;  //未读的活动数量
    private int unChatNum;  //未读的聊天数量
    private int unMsgNum;  //未读的消息数量
    /**
     * Separate counter from unNoticeNum, with its own accessors.
     */
    private int unTeaNoticeNum;  //公告

    public int getUnChatNum() {
        return unChatNum;
    }

    public void setUnChatNum(int unChatNum) {
        this.unChatNum = unChatNum;
    }

    public int getUnMsgNum() {
        return unMsgNum;
    }

    public void setUnMsgNum(int unMsgNum) {
        this.unMsgNum = unMsgNum;
    }

    public int getUnNoticeNum() {
        return unNoticeNum;
    }

    public int getUnActivityNum() {
        return unActivityNum;
    }

    public void setUnActivityNum(int unActivityNum) {
        this.unActivityNum = unActivityNum;
    }

    public void setUnNoticeNum(int unNoticeNum) {
        this.unNoticeNum = unNoticeNum;
    }

    public int getUnNumTotal() {
        return unNumTotal;
    }

    public void setUnNumTotal(int unNumTotal) {
        this.unNumTotal = unNumTotal;
    }

    public int getUnTeaNoticeNum() {
        return unTeaNoticeNum;
    }

    public void setUnTeaNoticeNum(int unTeaNoticeNum) {
        this.unTeaNoticeNum = unTeaNoticeNum;
    }
}

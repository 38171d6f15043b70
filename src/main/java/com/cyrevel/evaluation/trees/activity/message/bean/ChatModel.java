/*
 * Holds one chat message, with sender and receiver ids, as a plain bean filled through setters.
 * Unlike the other beans in this package it is not Parcelable, so it can't be put into an Intent
 * extra as it is.
 */
package com.cyrevel.evaluation.trees.activity.message.bean;

/**
 * One chat message. A text message has chatText; an attachment has chatUrl, a JSON object
 * describing the file, and no text.
 */
public class ChatModel {
    private String senderId;
    private String senderName;
    private String senderLogo;
    private String accepterId;
    private String chatText;
    /**
     * Kept as unparsed JSON text; callers must parse it themselves before they can show the
     * attachment.
     */
    private String chatUrl;

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderLogo() {
        return senderLogo;
    }

    public void setSenderLogo(String senderLogo) {
        this.senderLogo = senderLogo;
    }

    public void setAccepterId(String accepterId) {
        this.accepterId = accepterId;
    }

    public String getChatText() {
        return chatText;
    }

    public void setChatText(String chatText) {
        this.chatText = chatText;
    }

    public String getChatUrl() {
        return chatUrl;
    }

    public void setChatUrl(String chatUrl) {
        this.chatUrl = chatUrl;
    }
}

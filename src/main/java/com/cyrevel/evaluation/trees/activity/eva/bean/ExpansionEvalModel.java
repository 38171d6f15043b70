/*
 * Holds one evaluation entry: an id, title, code, free text and attachment URL, plus
 * detailInfoList of ExpansionClassEvalRankModel rows, each of which may nest further rows in its
 * own rankList. It has only getters and setters and is not Parcelable.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import java.util.ArrayList;

public class ExpansionEvalModel {

    private int id;
    /**
     * Null until set, so readers should check it before iterating.
     */
    private ArrayList<ExpansionClassEvalRankModel> detailInfoList;
    private String evalTitle, evalCode, hobbyText, attachUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<ExpansionClassEvalRankModel> getDetailInfoList() {
        return detailInfoList;
    }

    public void setDetailInfoList(ArrayList<ExpansionClassEvalRankModel> detailInfoList) {
        this.detailInfoList = detailInfoList;
    }

    public String getEvalTitle() {
        return evalTitle;
    }

    public void setEvalTitle(String evalTitle) {
        this.evalTitle = evalTitle;
    }

    public String getEvalCode() {
        return evalCode;
    }

    public void setEvalCode(String evalCode) {
        this.evalCode = evalCode;
    }

    public String getHobbyText() {
        return hobbyText;
    }

    public void setHobbyText(String hobbyText) {
        this.hobbyText = hobbyText;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }
}

/*
 * A tag-keyed evaluation node that holds a list of TeacherEvalHonor entries and a detailList of
 * further TeacherEval nodes, so the data forms a tree of any depth. Nothing is derived here:
 * evalNum is stored as given, not counted from either list.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import java.util.ArrayList;

public class TeacherEval {

    private String tagName;
    private String tagCode;
    private String evalTitle;
    private int evalNum;
    private ArrayList<TeacherEvalHonor> evalList;
    /**
     * Children are the same type as their parent, so code that walks this tree must recurse and
     * must expect null at any level.
     */
    private ArrayList<TeacherEval> detailList;

    public String getTagName() {
        return this.tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagCode() {
        return this.tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public int getEvalNum() {
        return this.evalNum;
    }

    public void setEvalNum(int evalNum) {
        this.evalNum = evalNum;
    }

    public ArrayList<TeacherEvalHonor> getEvalList() {
        return evalList;
    }

    public void setEvalList(ArrayList<TeacherEvalHonor> evalList) {
        this.evalList = evalList;
    }

    public ArrayList<TeacherEval> getDetailList() {
        return detailList;
    }

    public void setDetailList(ArrayList<TeacherEval> detailList) {
        this.detailList = detailList;
    }

    public String getEvalTitle() {
        return evalTitle;
    }

    public void setEvalTitle(String evalTitle) {
        this.evalTitle = evalTitle;
    }
}

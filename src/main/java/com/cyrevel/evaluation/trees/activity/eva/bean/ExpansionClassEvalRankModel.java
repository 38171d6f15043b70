/*
 * Plain data holder for evaluation rank information, with no logic beyond getters and setters.
 * rankList holds further instances of this same class, so entries can nest to any depth, and a
 * reader walking them must handle a null list at each level. ExpansionEvalModel keeps a list of
 * these as its detail entries. Unlike ExpansionClassModel it is neither Parcelable nor
 * Serializable, so it cannot be put into a Parcel or Bundle as it stands.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import java.util.ArrayList;

public class ExpansionClassEvalRankModel {

    private String evalClassify;
    private String rankCode;
    private String rankName;
    private int evalMode;
    /**
     * Children of this entry; null until set, and each child may hold its own rankList in turn.
     */
    private ArrayList<ExpansionClassEvalRankModel> rankList;
    private String rankEvalCode;
    /**
     * Primitive int fields such as this one, evalMode, evalScore and id default to 0, so an absent
     * value reads as 0.
     */
    private int rankEvalScore;
    private String rankEvalTitle;
    private String evalCode, evalRank, evalType;
    private int evalScore;

    private int id;

    public String getEvalClassify() {
        return evalClassify;
    }

    public void setEvalClassify(String evalClassify) {
        this.evalClassify = evalClassify;
    }

    public String getRankCode() {
        return rankCode;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public int getEvalMode() {
        return evalMode;
    }

    public void setEvalMode(int evalMode) {
        this.evalMode = evalMode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<ExpansionClassEvalRankModel> getRankList() {
        return rankList;
    }

    public void setRankList(ArrayList<ExpansionClassEvalRankModel> rankList) {
        this.rankList = rankList;
    }

    public String getRankEvalCode() {
        return rankEvalCode;
    }

    public void setRankEvalCode(String rankEvalCode) {
        this.rankEvalCode = rankEvalCode;
    }

    public int getRankEvalScore() {
        return rankEvalScore;
    }

    public void setRankEvalScore(int rankEvalScore) {
        this.rankEvalScore = rankEvalScore;
    }

    public String getRankEvalTitle() {
        return rankEvalTitle;
    }

    public void setRankEvalTitle(String rankEvalTitle) {
        this.rankEvalTitle = rankEvalTitle;
    }

    public String getEvalCode() {
        return evalCode;
    }

    public void setEvalCode(String evalCode) {
        this.evalCode = evalCode;
    }

    public String getEvalRank() {
        return evalRank;
    }

    public void setEvalRank(String evalRank) {
        this.evalRank = evalRank;
    }

    public int getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(int evalScore) {
        this.evalScore = evalScore;
    }

    public String getEvalType() {
        return evalType;
    }

    public void setEvalType(String evalType) {
        this.evalType = evalType;
    }
}

/*
 * Groups EvaBean items into a good list and a bad list. Each getter sets every element's classify
 * to "good" or "bad" on every call. A null list is replaced with a new empty one stored in the
 * field, so callers never get null, and adding to the returned list changes this group.
 */
package com.cyrevel.evaluation.trees.bean;

import java.util.ArrayList;

public class EvaGroupBean {
    private ArrayList<EvaBean> goodList;
    private ArrayList<EvaBean> badList;

    public ArrayList<EvaBean> getGoodList() {
        if (goodList!=null) {
            for (int i = 0; i < goodList.size(); i++) {
                goodList.get(i).setClassify("good");
            }
        }else{
            goodList=new ArrayList<>();
        }
        return goodList;
    }

    public void setGoodList(ArrayList<EvaBean> goodList) {
        this.goodList = goodList;
    }

    public ArrayList<EvaBean> getBadList() {
        if (badList!=null) {
            for (int i = 0; i < badList.size(); i++) {
                badList.get(i).setClassify("bad");
            }
        }else{
            badList=new ArrayList<>();
        }
        return badList;
    }

    public void setBadList(ArrayList<EvaBean> badList) {
        this.badList = badList;
    }
}

/*
 * Holds one grade's counts and its classes behind getters only, with no setters and no constructor
 * logic, so its values come from whatever fills its fields. It is not Parcelable, although the
 * ClassInfoModel entries in its classList are.
 */
package com.cyrevel.evaluation.trees.activity.message.bean;

import java.util.ArrayList;

/**
 * A grade's health clock-in totals for a day, with its classes.
 */
public class GradeModel {
    private String gradeName;
    private int clockerNum;
    private int receiverNum;
    private int abnormalNum;
    private ArrayList<ClassInfoModel> classList;

    public String getGradeName() {
        return gradeName;
    }

    public int getClockerNum() {
        return clockerNum;
    }

    public int getReceiverNum() {
        return receiverNum;
    }

    public int getAbnormalNum() {
        return abnormalNum;
    }

    public ArrayList<ClassInfoModel> getClassList() {
        return classList;
    }
}

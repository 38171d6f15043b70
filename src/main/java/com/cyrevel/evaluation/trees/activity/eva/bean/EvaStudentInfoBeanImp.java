/*
 * Implements EvaStudentInfoBeanInt for list entries that carry no student id of their own. Each
 * constructor fixes a title, icon resource and itemType: the no-argument form builds the add-group
 * entry with itemType 3, the two-score form builds an itemType 1 entry, the title-only form builds
 * itemType 4, and the six-argument form takes any caller-chosen values. After construction the
 * score counters change only through updateScore.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import com.cyrevel.evaluation.trees.R;

public class EvaStudentInfoBeanImp implements EvaStudentInfoBeanInt {
    private int plusScore, minusScore;
    /**
     * -1 marks a count that was not supplied; only the six-argument constructor overwrites it.
     */
    private int studentNum = -1;
    /**
     * icon starts as an empty string so getIcon returns non-null when no icon is set; studentIds
     * stays null until setStudentIds is called.
     */
    private String title, icon = "", studentIds;
    private int iconRes;
    private boolean isAddGroup;
    private int itemType;

    public EvaStudentInfoBeanImp(int plusScore, int minusScore) {
        this.plusScore = plusScore;
        this.minusScore = minusScore;
        this.title = "全班";
        this.iconRes = R.mipmap.icon_class;
        this.itemType = 1;
    }

    public EvaStudentInfoBeanImp() {
        this.isAddGroup = true;
        this.iconRes = R.mipmap.icon_add;
        this.title = "添加小组";
        this.itemType = 3;
    }

    /**
     * Sets only title and itemType, so scores and iconRes stay 0 and studentNum stays -1.
     */
    public EvaStudentInfoBeanImp(String title) {
        this.title = title;
        this.itemType = 4;
    }

    public EvaStudentInfoBeanImp(int plusScore, int minusScore, int studentNum, String title, int iconRes, int itemType) {
        this.plusScore = plusScore;
        this.minusScore = minusScore;
        this.studentNum = studentNum;
        this.title = title;
        this.iconRes = iconRes;
        this.itemType = itemType;
    }

    @Override
    public String getStudentIds() {
        return studentIds;
    }

    @Override
    public int getPlusScore() {
        return plusScore;
    }

    @Override
    public int getMinusScore() {
        return minusScore;
    }

    @Override
    public int getStudentNum() {
        return studentNum;
    }

    /**
     * Fixed at -1 for every instance.
     */
    @Override
    public int getStudentId() {
        return -1;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public boolean isAddGroup() {
        return isAddGroup;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public boolean isGroup() {
        return false;
    }


    /**
     * num is added as given, so a negative num lowers the chosen counter; for example plusScore 3
     * after updateScore(true, 2) becomes 5, and minusScore is left untouched.
     */
    @Override
    public void updateScore(boolean isPraise, int num) {
        if (isPraise) {
            plusScore += num;
        } else {
            minusScore += num;
        }
    }

    public void setStudentIds(String studentIds) {
        this.studentIds = studentIds;
    }

    @Override
    public EvaStudentInfoBeanInt getObject() {
        return this;
    }
}

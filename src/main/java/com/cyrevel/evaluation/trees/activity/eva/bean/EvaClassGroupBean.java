/*
 * Presents a group through the same EvaStudentInfoBeanInt interface as a single student, so the
 * class page's list can hold both. The group answers with its own name, a fixed class icon, item
 * type 2 and student id -1, and counts its members from userInfos. Scores given on the page are
 * added to the local totals through updateScore. getStudentIds turns the members into one
 * comma-separated id string.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import android.text.TextUtils;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.ArrayList;

/**
 * A student group of a grouping scheme, shown as a group row (itemType 2) of the class page. Its
 * members are userInfos; plusScore and minusScore add up the praise and reminder scores given to
 * the group.
 */
public class EvaClassGroupBean implements EvaStudentInfoBeanInt {
    private int id;
    private String groupCode;
    private String groupName;
    private int plusScore;
    private int minusScore;
    private ArrayList<UserBean> userInfos;

    public int getId() {
        return id;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public ArrayList<UserBean> getUserInfos() {
        return userInfos;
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
        // A group without a member list counts as 0 instead of throwing.
        return userInfos == null ? 0 : userInfos.size();
    }

    /**
     * A group is not one student.
     */
    @Override
    public int getStudentId() {
        return -1;
    }

    @Override
    public String getTitle() {
        return groupName;
    }

    @Override
    public String getIcon() {
        return "";
    }

    @Override
    public int getIconRes() {
        return R.mipmap.icon_class;
    }

    @Override
    public boolean isGroup() {
        return true;
    }

    @Override
    public boolean isAddGroup() {
        return false;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * Adds num to one running total. With plusScore 5, updateScore(true, 3) leaves 8, while
     * updateScore(false, 3) raises minusScore by 3 instead. num is not checked, so a negative
     * value lowers the total.
     */
    @Override
    public void updateScore(boolean isPraise, int num) {
        if (isPraise) {
            plusScore += num;
        } else {
            minusScore += num;
        }
    }

    @Override
    public EvaStudentInfoBeanInt getObject() {
        // The group is its own payload, so it returns itself.
        return this;
    }

    /**
     * The members' user ids joined with ",".
     */
    @Override
    public String getStudentIds() {
        // For example, members with ids "12" and "15" give "12,15", and a null or empty member
        // list gives an empty string.
        ArrayList<String> ids = new ArrayList<>();
        if (userInfos != null) {
            for (UserBean userBean : userInfos) {
                ids.add(userBean.getUserId());
            }
        }
        return TextUtils.join(",", ids);
    }
}

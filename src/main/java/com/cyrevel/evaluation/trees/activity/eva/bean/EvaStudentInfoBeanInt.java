/*
 * Common read view of an entry in the evaluation list, with scores, title, icon and type plus the
 * updateScore mutator; it extends Serializable, so every implementation's fields must themselves
 * be serializable for Java serialization to work.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import java.io.Serializable;

public interface EvaStudentInfoBeanInt extends Serializable {

    public abstract int getPlusScore();

    public abstract int getMinusScore();

    public abstract int getStudentNum();

    public abstract int getStudentId();

    public abstract String getTitle();

    public abstract String getIcon();

    public abstract int getIconRes();

    public abstract boolean isGroup();

    public abstract boolean isAddGroup();

    public abstract int getItemType();

    public void updateScore(boolean isPraise, int num);

    public abstract EvaStudentInfoBeanInt getObject();

    public abstract String getStudentIds();
}

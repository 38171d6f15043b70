/*
 * Serializable contract for entries with a title level, class and discipline codes and names,
 * content, a user count and interest flags.
 */
package com.cyrevel.evaluation.trees.bean;

import java.io.Serializable;

public interface IMainBean extends Serializable {
    long serialVersionUID = 20180425172442123L;

    /**
     * Interface fields are implicitly static final, so this is one constant false shared by every
     * implementer.
     */
    boolean isAddInterest = false;

    int getTitleLevel();

    boolean isIsAddInterest();

    String getClassCode();

    String getDisciplineCode();

    String getTitle();

    boolean isText();

    String getContent();

    IMainBean getObject();

    String getDisciplineName();

    String getClassName();

    int getClassId();

    int getUserCount();

    boolean isIsInterest();
}

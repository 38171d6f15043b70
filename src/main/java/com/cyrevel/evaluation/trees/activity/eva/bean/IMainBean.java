/*
 * A getter-only contract that serializable items implement, so callers can read their title,
 * content, discipline and class identity, interest flags and title level without knowing the
 * concrete class.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import java.io.Serializable;

public interface IMainBean extends Serializable{

    final static long serialVersionUID = 20180425172442123L;
    final static boolean isAddInterest = false;


    String getTitle();

    String getContent();

    int getUserCount();

    String getDisciplineCode();

    String getDisciplineName();

    String getClassCode();

    String getClassName();

    int getClassId();

    boolean isIsInterest();

    boolean isIsAddInterest();

    boolean isText();

    int getTitleLevel();

    /**
     * Returns an IMainBean, which may be the item itself or another one, depending on the
     * implementation.
     */
    IMainBean getObject();
}

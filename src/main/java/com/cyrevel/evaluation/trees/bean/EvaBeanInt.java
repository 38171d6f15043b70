/*
 * Contract exposing a title, color, score, icon string, icon resource id and two boolean flags.
 */
package com.cyrevel.evaluation.trees.bean;

public interface EvaBeanInt {

    public abstract String getTitle();

    public abstract int getColor();


    public abstract boolean isAddEvaOption();

    public abstract boolean isPraise();

    public abstract int getScore();

    public abstract String getIcon();

    public abstract int getIconRes();

}

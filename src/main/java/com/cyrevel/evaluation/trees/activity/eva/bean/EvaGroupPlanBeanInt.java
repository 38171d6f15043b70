/*
 * Read-only contract for a plan entry, exposing its numeric id, teacher and title.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

public interface EvaGroupPlanBeanInt {

    public abstract int getPlanId();

    public abstract String getTeacher();

    public abstract String getTitle();

}

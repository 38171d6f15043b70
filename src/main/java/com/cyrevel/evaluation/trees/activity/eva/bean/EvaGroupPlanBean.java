/*
 * Serializable, so a plan can be put into an Intent or Bundle as it is. getTeacher, required by
 * EvaGroupPlanBeanInt, returns the same creatorName as getCreatorName.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import java.io.Serializable;

/**
 * A grouping scheme of a class. userId is the teacher who created it (creatorName); isUse is true
 * for the scheme in use.
 */
public class EvaGroupPlanBean implements EvaGroupPlanBeanInt, Serializable {
    private int planId;
    private String schemeCode;
    private String title;
    private String classCode;
    private String userId;
    private String creatorName;
    private boolean isUse;

    public int getPlanId() {
        return planId;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public String getTitle() {
        return title;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public boolean isUse() {
        return isUse;
    }

    /**
     * The teacher shown for a plan is its creator rather than a separate field.
     */
    @Override
    public String getTeacher() {
        return creatorName;
    }
}

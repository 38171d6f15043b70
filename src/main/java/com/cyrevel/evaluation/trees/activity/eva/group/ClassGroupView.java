/*
 * Callbacks the presenter uses to push the plan title, the group list, empty and error states, and
 * single-row or deleted-plan updates to the screen.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import com.cyrevel.evaluation.trees.activity.eva.bean.EvaStudentInfoBeanInt;

import java.util.List;

public interface ClassGroupView {
    void onShowCurrentPlanName(String currentPlanName);

    void showNullPlan();

    void showNoGroup(boolean fromApply);

    void showGroup(List<EvaStudentInfoBeanInt> groupBeanList);

    void applyClassPlan();

    void updateGroupItem(int pos);

    void onDeletePlanSuccess(int pos);

    void onGetPlansError(int error);
}

/*
 * Reports class-group results: student info, the plan list or an error code, and the success of
 * creating, applying or deleting a plan, with the deleted plan's position.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import com.cyrevel.evaluation.trees.activity.eva.bean.EvaGroupPlanBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaStudentInfoBeanInt;

import java.util.List;

public interface ClassGroupCallback {
    void onGetGroupInfo(List<EvaStudentInfoBeanInt> students);

    void onGetPlans(List<EvaGroupPlanBean> plans);

    void onGetPlansError(int code);

    void onCreatePlanSuccess();

    void onApplyPlanSuccess();

    void onDeletePlanSuccess(int pos);
}

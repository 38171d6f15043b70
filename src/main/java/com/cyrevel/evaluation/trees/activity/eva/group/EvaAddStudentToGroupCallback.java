/*
 * Success hooks through which the add-student model reports request results to its presenter.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.List;

public interface EvaAddStudentToGroupCallback {
    public void onQueryStudentStateSuccess(List<UserBean> userBeans);
    public void onCreateGroupSuccess();
    public void onEditStudentSuccess();
}

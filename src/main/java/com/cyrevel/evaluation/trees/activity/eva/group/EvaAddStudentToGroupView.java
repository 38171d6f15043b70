/*
 * Methods the add-student presenter calls to hand fetched students and finished group changes to
 * the screen.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.List;

public interface EvaAddStudentToGroupView {
    void onGetStudentsSuccess(List<UserBean> studentInfoBeans);

    void onCreateGroupSuccess();

    void onEditGroupSuccess();
}

/*
 * Operations the edit-group screen exposes to EvaEditGroupPresenter for reporting request results.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.ArrayList;

public interface EvaEditGroupView {
    void onDissolveGroupSuccess();
    void onDeleteStudentSuccess(int pos);
    void onGetStudentNoGroup(ArrayList<UserBean> data);
    void onQueryStudentStateError();
}

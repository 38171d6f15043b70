/*
 * Declares the outcomes EvaEditGroupModel reports; EvaEditGroupPresenter implements them and
 * forwards each one to the view.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.ArrayList;

public interface EvaEditGroupCallback {
    void onDissolveGroupSuccess();
    void onDeleteStudentSuccess(int pos);
    void onQueryStudentStateSuccess(ArrayList<UserBean> data);
    void onQueryStudentStateError();
}

/*
 * Connects EvaEditGroupActivity to EvaEditGroupModel. It keeps the plan and group beans passed to
 * initData, builds request arguments from them, and forwards each model callback to the matching
 * view method. initData must be called before dissolveGroup or getStudentsNoGroup, since both read
 * those beans.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import com.cyrevel.evaluation.trees.activity.eva.bean.EvaClassGroupBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaGroupPlanBean;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.ArrayList;

public class EvaEditGroupPresenter implements EvaEditGroupCallback {
    private EvaGroupPlanBean mPlanBean;
    private EvaClassGroupBean mGroupBean;
    private EvaEditGroupView mView;
    private EvaEditGroupModel mModel;

    public EvaEditGroupPresenter(EvaEditGroupView view) {
        mView = view;
        // Passing this wires the model's callbacks back to this presenter.
        mModel = new EvaEditGroupModel(this);
    }

    public void initData(EvaGroupPlanBean planBean, EvaClassGroupBean groupBean) {
        mGroupBean = groupBean;
        mPlanBean = planBean;
    }

    public void dissolveGroup() {
        // The teacher id comes from the signed-in user held by MyApp, and the group is identified
        // by its numeric id.
        mModel.deleteGroup(MyApp.myApp.getUser_id(), mGroupBean.getId());
    }

    @Override
    public void onDissolveGroupSuccess() {
        mView.onDissolveGroupSuccess();
    }

    @Override
    public void onDeleteStudentSuccess(int pos) {
        mView.onDeleteStudentSuccess(pos);
    }

    @Override
    public void onQueryStudentStateSuccess(ArrayList<UserBean> data) {
        // A successful query is handed to the view as the list of ungrouped students, which it
        // uses to open the add screen.
        mView.onGetStudentNoGroup(data);
    }

    @Override
    public void onQueryStudentStateError() {
        mView.onQueryStudentStateError();
    }

    public void deleteStudent(String groupCode, String studentId, int pos) {
        mModel.deleteStudent(groupCode, studentId, pos);
    }

    public void getStudentsNoGroup() {
        // The class code comes from the plan and the group id from the group, both set in
        // initData.
        mModel.queryStudentsNoGroup(mPlanBean.getClassCode(), mGroupBean.getId());
    }
}

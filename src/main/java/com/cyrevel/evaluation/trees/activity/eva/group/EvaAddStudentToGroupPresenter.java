/*
 * Sits between the add-student view and its model. initData stores the plan and group, and it must
 * be called before getStudentsNoGroup, which reads both. Model callbacks are forwarded straight to
 * the view, with onEditStudentSuccess mapped to onEditGroupSuccess.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import com.cyrevel.evaluation.trees.activity.eva.bean.EvaClassGroupBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaGroupPlanBean;
import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class EvaAddStudentToGroupPresenter implements EvaAddStudentToGroupCallback{
    private EvaAddStudentToGroupModel mModel;
    private EvaAddStudentToGroupView mView;
    private EvaClassGroupBean mGroupBean;
    private EvaGroupPlanBean mPlanBean;

    public EvaAddStudentToGroupPresenter(EvaAddStudentToGroupView view) {
        mView = view;
        mModel = new EvaAddStudentToGroupModel(this);
    }

    @Override
    public void onQueryStudentStateSuccess(List<UserBean> userBeans) {
        mView.onGetStudentsSuccess(userBeans);
    }

    @Override
    public void onCreateGroupSuccess() {
        mView.onCreateGroupSuccess();
    }

    @Override
    public void onEditStudentSuccess() {
        mView.onEditGroupSuccess();
    }

    public void initData(EvaGroupPlanBean planBean, EvaClassGroupBean groupBean) {
        mPlanBean = planBean;
        mGroupBean = groupBean;
    }

    /**
     * 获取该群组所属计划中未分组的学生
     */
    public void getStudentsNoGroup() {
        // The query uses the plan's class code together with the group's numeric id.
        mModel.queryStudentsNoGroup(mPlanBean.getClassCode(), mGroupBean.getId());
    }

    public void pullStudentToGroup(EvaClassGroupBean classGroupBean, ArrayList<UserBean> list) {
        // The ids are joined with a comma after each one; students 11, 12 and 13 give "11,12,13,"
        // before trimming.
        String ids = "";
        for (int i = 0; i < list.size(); i++) {
            ids = ids + list.get(i).getStudentId() + ",";
        }
        // The trailing comma is dropped to give "11,12,13"; an empty list leaves "" unchanged.
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        mModel.pullStudentToGroup(classGroupBean, ids);
    }
}

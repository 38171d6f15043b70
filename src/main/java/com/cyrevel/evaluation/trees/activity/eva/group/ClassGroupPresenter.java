/*
 * Sits between the group screen and ClassGroupModel, caching the plan list, the plan in use and
 * that plan's groups. Model results come back through the ClassGroupCallback methods. onGetPlans
 * picks the first plan marked in use and requests its groups, and onGetGroupInfo adjusts that list
 * before handing it to the view. initData must be called before any query, since every query reads
 * the class code from mainBean. Create and apply successes re-query the plans, while a delete
 * reruns the plan pass on the trimmed local list.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import android.content.Intent;

import com.cyrevel.evaluation.trees.activity.eva.bean.ClassGroupModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaClassGroupBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaGroupPlanBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaStudentInfoBeanImp;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaStudentInfoBeanInt;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.IMainBean;
import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassGroupPresenter implements ClassGroupCallback {

    private ClassGroupModel mModel;
    private ClassGroupView mView;

    private IMainBean mainBean;

    private List<EvaGroupPlanBean> planBeanList;

    private EvaGroupPlanBean myPlanBean;
    private List<EvaStudentInfoBeanInt> groupBeanList;

    public ClassGroupPresenter(ClassGroupView view) {
        this.mView = view;
        mModel = new ClassGroupModel(this);
    }

    public void initData(IMainBean mainBean) {
        this.mainBean = mainBean;
    }

    public void queryPlans() {
        mModel.queryPlans(MyApp.myApp.getUser_id(), mainBean.getClassCode());
    }

    public void createPlan(String value) {
        mModel.createPlan(MyApp.myApp.getUser_id(), mainBean.getClassCode(), value, null);
    }

    @Override
    public void onGetPlans(List<EvaGroupPlanBean> evaGroupPlanBeanList) {
        planBeanList = evaGroupPlanBeanList;
        // Both cached fields are reset first so a previous plan's groups never linger. Only the
        // first plan with isUse set becomes current.
        if (planBeanList == null || planBeanList.size() == 0) {
            myPlanBean = null;
            groupBeanList = null;
            mView.showNullPlan();
        } else {
            myPlanBean = null;
            groupBeanList = null;
            for (int i = 0; i < planBeanList.size(); i++) {
                if (planBeanList.get(i).isUse()) {
                    myPlanBean = planBeanList.get(i);
                    break;
                }
            }
            if (myPlanBean != null) {
                mView.onShowCurrentPlanName(myPlanBean.getTitle() + " (创建人:" + myPlanBean.getCreatorName() + ")");
                mModel.queryGroups(mainBean.getClassCode(), mainBean.getDisciplineCode(), myPlanBean.getSchemeCode());
            } else {
                // When plans exist but none is in use, the view gets a single message item instead
                // of groups.
                mView.onShowCurrentPlanName("请创建方案或选择一个方案");
                groupBeanList = new ArrayList<>();
                groupBeanList.add(new EvaStudentInfoBeanImp("未选择方案"));
                mView.showGroup(groupBeanList);
            }
        }
    }

    @Override
    public void onCreatePlanSuccess() {
        queryPlans();
    }

    @Override
    public void onGetGroupInfo(List<EvaStudentInfoBeanInt> groupBeanList) {
        this.groupBeanList = groupBeanList;
        // With no current plan, the list goes to the view unchanged, possibly null.
        if (myPlanBean != null) {
            if (groupBeanList == null) {
                this.groupBeanList = new ArrayList<>();
            }
            // For the plan's owner, an extra EvaStudentInfoBeanImp goes at index 0 while fewer
            // distinct students are grouped than the class holds: 28 of 30 adds it, 30 of 30 does
            // not. Other users get a message item only when there are no groups.
            if (myPlanBean.getUserId().equals(MyApp.myApp.getUser_id())) {
                int userCount = mainBean.getUserCount();
                if (checkGroupStudentNum(this.groupBeanList) < userCount) {
                    this.groupBeanList.add(0, new EvaStudentInfoBeanImp());
                }
            } else {
                if (this.groupBeanList.size() == 0) {
                    this.groupBeanList.add(new EvaStudentInfoBeanImp("创建者还未添加小组"));
                }
            }
        }
        mView.showGroup(this.groupBeanList);
    }

    @Override
    public void onApplyPlanSuccess() {
        queryPlans();
        mView.applyClassPlan();
    }

    @Override
    public void onDeletePlanSuccess(int pos) {
        // Removes the plan locally and reruns onGetPlans on the shorter list instead of querying
        // again, so the current plan may change or the null-plan state may show. The view is told
        // afterwards so an open plan dialog can drop the row.
        planBeanList.remove(pos);
        onGetPlans(planBeanList);
        mView.onDeletePlanSuccess(pos);
    }

    @Override
    public void onGetPlansError(int error) {
        mView.onGetPlansError(error);
    }

    public List<EvaGroupPlanBean> getPlanBeanList() {
        return planBeanList;
    }

    public EvaGroupPlanBean getPlanBean() {
        return myPlanBean;
    }

    /**
     * Counts distinct student ids across group items only. A student in two groups counts once,
     * and non-group entries are skipped.
     */
    private int checkGroupStudentNum(List<EvaStudentInfoBeanInt> groupBeanList) {
        HashMap<Object, Boolean> map = new HashMap<>();
        if (groupBeanList != null) {
            for (int i = 0; i < groupBeanList.size(); i++) {
                EvaStudentInfoBeanInt groupBeanInt = groupBeanList.get(i);
                if (groupBeanInt instanceof EvaClassGroupBean) {
                    List<UserBean> userInfos = ((EvaClassGroupBean) groupBeanInt).getUserInfos();
                    if (userInfos != null) {
                        for (int i1 = 0; i1 < userInfos.size(); i1++) {
                            map.put(userInfos.get(i1).getStudentId(), true);
                        }
                    }
                }
            }
        }
        return map.size();
    }

    public void queryGroups() {
        // Does nothing until a plan is in use.
        if (myPlanBean != null) {
            mModel.queryGroups(mainBean.getClassCode(), mainBean.getDisciplineCode(), myPlanBean.getSchemeCode());
        }
    }

    public void selectPlan(String classCode, String planCode) {
        mModel.onSelectPlan(classCode, planCode);
    }

    public void updateGroupName(Intent intent) {
        // A missing group_id reads as 0. Only the first matching group is renamed, and its index
        // is reported to the view.
        int groupId = intent.getIntExtra("group_id", 0);
        if (groupBeanList != null) {
            for (int i = 0; i < groupBeanList.size(); i++) {
                EvaStudentInfoBeanInt groupBeanInt = groupBeanList.get(i);
                if (groupBeanInt instanceof EvaClassGroupBean) {
                    if (((EvaClassGroupBean) groupBeanInt).getId() == groupId) {
                        ((EvaClassGroupBean) groupBeanList.get(i)).setGroupName(intent.getStringExtra("group_name"));
                        mView.updateGroupItem(i);
                        return;
                    }
                }
            }
        }
    }

    public void deletePlan(int planId, int pos) {
        mModel.deletePlan(MyApp.myApp.getUser_id(), planId, pos);
    }
}

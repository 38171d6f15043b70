/*
 * Connects an EvaView to an EvaModel. The presenter builds the model with itself as the
 * EvaCallback, and it turns a view request into the strings the server expects. Each model
 * callback is relayed unchanged to the matching view method. Control runs from the view into
 * evaStudentOrClass, then into EvaModel.evaDailyEva and the network, and back through onEvaSuccess
 * or onEvaError to the view.
 */
package com.cyrevel.evaluation.trees.model;

import android.text.TextUtils;

import com.lornevik.utils.DataTransUtils;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.StudyConfigBean;
import com.cyrevel.evaluation.trees.view.EvaView;

import java.util.List;

public class EvaPresenter implements EvaCallback {
    private EvaView mView;
    private EvaModel mModel;

    public EvaPresenter(EvaView view) {
        this.mView = view;
        // mView is assigned first, so any callback from the model can already reach the view.
        this.mModel = new EvaModel(this);
    }

    @Override
    public void onEvaSuccess(DimensionInfoBean dimensionInfoBean, boolean isPraise) {
        this.mView.onEvaSuccess(dimensionInfoBean, isPraise);
    }

    @Override
    public void onEvaError() {
        this.mView.onEvaError();
    }

    @Override
    public void onGetEvaList(List<DimensionInfoBean> goodBeans, List<DimensionInfoBean> badBeans) {
        mView.showEvaList(goodBeans, badBeans);
    }

    public void evaStudentOrClass(String students, StudyConfigBean studyConfigBean, DimensionInfoBean dimensionInfoBean, ClassBean currentClassBean, boolean isPraise) {
        // Removes one trailing comma from the joined student list, so "s1,s2," becomes "s1,s2". A
        // null or empty value skips this step and is passed on as is.
        if (!TextUtils.isEmpty(students) && students.endsWith(",")) {
            students = students.substring(0, students.length() - 1);
        }
        String dailyStudentInfos = DataTransUtils.getPostStudentInfo(currentClassBean.getClassName(), currentClassBean.getClassCode(), currentClassBean.getGradeName(), currentClassBean.getGrade(), students);
        // isPraise chooses the classify code: true sends EVA_CLASSIFY_GOOD and false sends
        // EVA_CLASSIFY_BAD.
        String evalInfos = DataTransUtils.getPostEvalInfo(studyConfigBean, dimensionInfoBean, isPraise ? StudyConfigBean.EVA_CLASSIFY_GOOD : StudyConfigBean.EVA_CLASSIFY_BAD);
        // An empty string is always sent as the task id.
        mModel.evaDailyEva(evalInfos, dailyStudentInfos, "", dimensionInfoBean, isPraise);
    }
}

/*
 * Submits a daily evaluation to the server and reports the outcome to the EvaCallback passed in
 * the constructor. evaDailyEva sends the prepared eval info, student info and task id through a
 * Retrofit service fetched once per model. On success it hands back the same dimension bean and
 * praise flag it received, so the receiver can tell which item the result belongs to without
 * keeping its own state. On failure it calls only onEvaError, and no error details are passed on.
 */
package com.cyrevel.evaluation.trees.model;

import android.text.TextUtils;

import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.HonorInfoBean;
import com.cyrevel.evaluation.trees.bean.StudyConfigBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.RetrofitService;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class EvaModel {
    public static final String TAG = "EvaModel";

    /**
     * Receives every submission outcome. It is set once in the constructor.
     */
    private EvaCallback mCallback;
    private RetrofitService mRetrofit;

    public EvaModel(EvaCallback callBack) {
        this.mCallback = callBack;
        mRetrofit = RetrofitRequest.getInstance().getNormalRetrofit();
    }

    /**
     * 提交日常评价
     */
    public void evaDailyEva(String evalInfos, String students, String taskId, DimensionInfoBean dimensionInfoBean, boolean isPraise) {
        // The call is asynchronous, so this method returns before the server answers. Several
        // submissions can be in flight at once, each with its own captured bean and flag.
        mRetrofit
                .saveDailyStudentEvalInfo(evalInfos, students, taskId)
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew classBeanBaseResponseNew) {
                        // The effectively final parameters are captured by the anonymous callback
                        // and passed back unchanged.
                        mCallback.onEvaSuccess(dimensionInfoBean, isPraise);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // errorCode and errorMsg are not forwarded, so the callback only learns
                        // that the submission did not succeed.
                        mCallback.onEvaError();
                    }
                });
    }

    /**
     * 解析数据
     */
    private Callback<BaseResponseNew<StudyConfigBean>> getCallBack() {
        return new BaseCallback<BaseResponseNew<StudyConfigBean>>() {
            @Override
            public void onSuccess(BaseResponseNew<StudyConfigBean> studyConfigBeanBaseResponseNew) {
                List<HonorInfoBean> honorInfoBeans = studyConfigBeanBaseResponseNew.getData().getHonorInfoVoList();
                List<DimensionInfoBean> goodBeans = new ArrayList<>();
                List<DimensionInfoBean> badBeans = new ArrayList<>();
                if (honorInfoBeans != null) {
                    for (int honorIndex = 0; honorIndex < honorInfoBeans.size(); honorIndex++) {
                        List<DimensionInfoBean> dimensionInfoBeans = honorInfoBeans.get(honorIndex).getDimensionInfoVoList();
                        if (dimensionInfoBeans != null) {
                            for (int dimensionIndex = 0; dimensionIndex < dimensionInfoBeans.size(); dimensionIndex++) {
                                DimensionInfoBean dimensionInfoBean = dimensionInfoBeans.get(dimensionIndex);
                                if (TextUtils.equals(dimensionInfoBean.getEvalClassify(), StudyConfigBean.EVA_CLASSIFY_GOOD)) {
                                    goodBeans.add(dimensionInfoBean);
                                } else if (TextUtils.equals(dimensionInfoBean.getEvalClassify(), StudyConfigBean.EVA_CLASSIFY_BAD)) {
                                    badBeans.add(dimensionInfoBean);
                                } else {
                                    goodBeans.add(dimensionInfoBean);
                                    badBeans.add(dimensionInfoBean);
                                }
                            }
                        }
                    }
                }
                mCallback.onGetEvaList(goodBeans, badBeans);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        };
    }

}

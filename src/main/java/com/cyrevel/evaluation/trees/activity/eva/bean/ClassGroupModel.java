/*
 * Wraps the class-plan and group network requests and reports their outcomes through the
 * ClassGroupCallback given to the constructor. Each public method enqueues one asynchronous call
 * on the shared RetrofitService and returns at once, so results reach the caller only later
 * through callback methods, never as return values. Plans can be created, listed, applied and
 * deleted, and the groups under a chosen plan can be fetched. The group list is converted into the
 * EvaStudentInfoBeanInt view the caller consumes. No state besides the callback and service
 * references is kept between calls.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import com.cyrevel.evaluation.trees.activity.eva.group.ClassGroupCallback;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.RetrofitService;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;
import java.util.List;

public class ClassGroupModel {

    /**
     * Receives every result; it is set once in the constructor and then called from inside the
     * request callbacks.
     */
    private ClassGroupCallback mCallback;
    private RetrofitService mRetrofit;

    public ClassGroupModel(ClassGroupCallback callback) {
        mCallback = callback;
        // The service is taken once per model from the RetrofitRequest singleton and reused by
        // every request below.
        mRetrofit = RetrofitRequest.getInstance().getNormalRetrofit();
    }


    public void createPlan(String userId, String classCode, String planName, String planId) {

        // The service call takes planId before classCode and planName, an order that differs from
        // this method's parameter list, so keep the two aligned when editing either side.
        mRetrofit.createOrEditPlan(userId, planId, classCode, planName).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                mCallback.onCreatePlanSuccess();
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });

    }

    public void queryPlans(String userId, String classCode) {

        mRetrofit.queryClassPlans(userId, classCode).enqueue(new BaseCallback<BaseListResponseNew<EvaGroupPlanBean>>(false) {
            @Override
            public void onSuccess(BaseListResponseNew<EvaGroupPlanBean> evaBeanBaseResponse) {
                mCallback.onGetPlans(evaBeanBaseResponse.getData());
            }

            // A failure is routed one of two ways: the known code goes to onGetPlans with null, so
            // the caller handles it like an empty result, while any other code goes to
            // onGetPlansError with only the code.
            @Override
            public void onFailed(int code, String message) {
                // 50001: the class has no plans yet
                if (code == 50001) {
                    mCallback.onGetPlans(null);
                } else {
                    mCallback.onGetPlansError(code);
                }
            }
        });

    }

    public void queryGroups(String classCode, String disciplineCode, String planCode) {

        mRetrofit.queryClassGroupsByPlanId(classCode, disciplineCode, planCode).enqueue(new BaseCallback<BaseListResponseNew<EvaClassGroupBean>>(false) {
            @Override
            public void onSuccess(BaseListResponseNew<EvaClassGroupBean> evaGroupPlanBeanBaseListResponse) {
                // The response list is copied into a new list typed by the interface because Java
                // generics are invariant: an ArrayList<EvaClassGroupBean> cannot be passed where a
                // List<EvaStudentInfoBeanInt> is expected, but addAll accepts its elements.
                ArrayList<EvaClassGroupBean> evaBeans = evaGroupPlanBeanBaseListResponse.getData();
                List<EvaStudentInfoBeanInt> evaStudentInfoBeans = new ArrayList<>();
                evaStudentInfoBeans.addAll(evaBeans);

                mCallback.onGetGroupInfo(evaStudentInfoBeans);
            }

            @Override
            public void onFailed(int code, String message) {
                // Every failure code is reported the same way, as a null group list, so the caller
                // cannot tell error kinds apart here.
                mCallback.onGetGroupInfo(null);
            }
        });
    }

    public void onSelectPlan(String classCode, String planCode) {

        // The user id comes from the application-wide MyApp instance rather than from a parameter,
        // so it must already be set when this runs.
        mRetrofit.applyClassPlan(MyApp.myApp.getUser_id(), classCode, planCode).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew evaBeanBaseResponse) {
                mCallback.onApplyPlanSuccess();
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * pos is final so the anonymous callback can capture it; on success it is handed back
     * unchanged so the caller can match the deletion to the item it came from.
     */
    public void deletePlan(String teacherId, int planId, final int pos) {
        mRetrofit.deleteClassPlan(teacherId, planId).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponse) {
                mCallback.onDeletePlanSuccess(pos);
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }
}

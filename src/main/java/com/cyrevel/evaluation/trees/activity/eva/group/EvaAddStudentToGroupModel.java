/*
 * Runs the two network requests behind the add-student screen and passes their successes to the
 * callback given at construction, in practice the presenter. The Retrofit service is obtained once
 * in the constructor and shared by both requests. Only successes are forwarded; the failure
 * handlers take no action, so the callback hears nothing when a request fails.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import com.cyrevel.evaluation.trees.activity.eva.bean.EvaClassGroupBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.RetrofitService;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

public class EvaAddStudentToGroupModel {

    private EvaAddStudentToGroupCallback mCallback;
    private RetrofitService mRetrofit;

    public EvaAddStudentToGroupModel(EvaAddStudentToGroupCallback callback) {
        mCallback = callback;
        mRetrofit = RetrofitRequest.getInstance().getNormalRetrofit();
    }

    /**
     * 获取未分组的学生
     */
    public void queryStudentsNoGroup(String classCode, int groupId) {
        // The response's data list is forwarded as it comes and may be null or empty, which the
        // view handles with a toast.
        mRetrofit.queryStudentsStateInPlan(classCode, groupId)
                .enqueue(new BaseCallback<BaseListResponseNew<UserBean>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<UserBean> response) {
                        mCallback.onQueryStudentStateSuccess(response.getData());
                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                });
    }

    /**
     * listDataIds is a comma-separated list of student ids; the group is identified by its group
     * code, and the user id comes from ShareUtils.
     */
    public void pullStudentToGroup(EvaClassGroupBean classGroupBean, String listDataIds) {
        mRetrofit.pullStudentToGroup(ShareUtils.getUserBean().getUserId(),
                classGroupBean.getGroupCode(), listDataIds)
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew response) {
                        // The response body is ignored; only the fact of success is reported.
                        mCallback.onEditStudentSuccess();
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }
}

/*
 * Wraps three group-editing requests: dissolving a group, removing one member, and listing the
 * ungrouped students. Each request is enqueued asynchronously on the shared Retrofit service. Each
 * success, and the failure of the student query, is reported to the EvaEditGroupCallback passed to
 * the constructor.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.RetrofitService;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

public class EvaEditGroupModel {

    private RetrofitService mRetrofit;
    private EvaEditGroupCallback mCallback;

    public EvaEditGroupModel(EvaEditGroupCallback callback) {
        mCallback = callback;
        // The service comes from the RetrofitRequest singleton, so every model shares one client
        // configuration.
        mRetrofit = RetrofitRequest.getInstance().getNormalRetrofit();
    }

    /**
     * 删除分组
     */
    public void deleteGroup(String teacherId, int groupBeanId) {
        // Sends the signed-in teacher's id with the group's numeric id; on success the callback
        // leads the activity to broadcast and close.
        mRetrofit.deleteClassGroup(teacherId, groupBeanId)
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew response) {
                        mCallback.onDissolveGroupSuccess();
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }

    /**
     * 删除组员
     */
    public void deleteStudent(String groupCode, final String studentId, final int pos) {
        // groupCode identifies the group and studentId the member; pos plays no part in the
        // request and is only carried through so the caller knows which row to drop.
        mRetrofit.delStudentFromGroup(groupCode, "" + studentId).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                mCallback.onDeleteStudentSuccess(pos);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * 获取没有分组的学生
     */
    public void queryStudentsNoGroup(String classCode, int groupId) {
        // The query takes the class code and the group id, and the result list is passed to the
        // callback as is.
        mRetrofit.queryStudentsStateInPlan(classCode, groupId).enqueue(
                new BaseCallback<BaseListResponseNew<UserBean>>(false) {
                    @Override
                    public void onSuccess(BaseListResponseNew<UserBean> response) {
                        mCallback.onQueryStudentStateSuccess(response.getData());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The error callback runs first so the activity clears its loading
                        // indicator whatever message follows.
                        mCallback.onQueryStudentStateError();
                        // Code 50001 gets a fixed message saying the whole class is already
                        // grouped; any other failure shows the server's own message.
                        if (code == 50001) {
                            ToastUtils.show("当前班级所有学生均已分组");
                        } else {
                            ToastUtils.show(msg);
                        }
                    }
                });
    }
}

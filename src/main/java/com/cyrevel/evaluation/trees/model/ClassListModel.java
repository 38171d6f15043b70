/*
 * Loads one class's details, its teachers and its students from the server, and hands each result
 * to the IClassListModel given at construction. Each public method starts one asynchronous
 * Retrofit call keyed by the bean's class code and class type. The matching onSuccess forwards the
 * response data to one listener method. The three calls are independent, so callers may start them
 * in any order and their results may arrive in any order.
 */
package com.cyrevel.evaluation.trees.model;

import com.google.gson.JsonObject;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.RetrofitService;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.view.IClassListModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClassListModel {
    /**
     * Listener for all three results. It is set once in the constructor and dereferenced in every
     * success callback.
     */
    private IClassListModel iClassListModel;

    public ClassListModel(IClassListModel iClassListModel) {
        this.iClassListModel = iClassListModel;
    }

    /**
     * Field initializers run before the constructor body, so the service is ready before any
     * method is called. getClassInfo and getTeacherList share it, while getStudentList goes
     * through the separate service returned by getYflNormalRetrofit.
     */
    private RetrofitService retrofitService = RetrofitRequest.getInstance().getNormalRetrofit();

    public void getClassInfo(ClassBean classBean) {
        // Code and type go as two separate arguments. enqueue returns at once, and the result
        // arrives later through the anonymous callback.
        retrofitService.getClassInfo(classBean.getClassCode(), classBean.getClassType()).enqueue(new BaseCallback<BaseResponseNew<ClassBean>>() {
            @Override
            public void onSuccess(BaseResponseNew<ClassBean> classBeanBaseListResponseNew) {
                // The response carries a single ClassBean as its data payload, which is passed on
                // as is.
                iClassListModel.onGetClassBean(classBeanBaseListResponseNew.getData());
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    public void getTeacherList(ClassBean classBean) {
        retrofitService.getTeacherListByClassCode(classBean.getClassCode(), classBean.getClassType()).enqueue(new BaseCallback<BaseListResponseNew<UserBean>>() {
            @Override
            public void onSuccess(BaseListResponseNew<UserBean> userBeanBaseListResponseNew) {
                // Here the data payload is already a list of users, so it is forwarded without
                // unwrapping.
                iClassListModel.onGetTeacherList(userBeanBaseListResponseNew.getData());
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    public void getStudentList(ClassBean classBean) {
        // Unlike the other two requests, this one sends its parameters as a JSON body instead of
        // call arguments.
        JsonObject paramObject = new JsonObject();
        // The page is fixed at 1 with size 100, so a class with 150 students yields only the first
        // 100.
        paramObject.addProperty("pageNum", 1);
        paramObject.addProperty("pageSize", 100);
        paramObject.addProperty("classCode", classBean.getClassCode());
        paramObject.addProperty("classType", classBean.getClassType());
        // The parameter object is passed through PopParamsUtils.addPOPParams before being
        // serialized to a JSON string.
        String postContent = PopParamsUtils.addPOPParams(paramObject).toString();
        // The string is wrapped as an application/json request body for the student-list endpoint.
        RetrofitRequest.getInstance().getYflNormalRetrofit().getStudentInfoList(RequestBody.create(MediaType.parse("application/json"), postContent)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<UserBean>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<UserBean>> baseListBeanNewBaseResponseNew) {
                // The list sits one level deeper here, under data and then records, so both levels
                // are unwrapped.
                iClassListModel.onGetStudentList(baseListBeanNewBaseResponseNew.getData().getRecords());
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }
}

/*
 * Declares Retrofit calls for growth-handbook records, evaluation catalogs and dimensions,
 * postcards and community posts. Most calls post a caller-built JSON RequestBody under a JSON
 * Content-Type header. getStudentGrowthReportModule and getRecordMaterialList send a single form
 * field, studentId. getDisciplineGradeList and getStudentCommunityList put their arguments in the
 * URL query. Reads return typed lists, maps or beans; saves and deletes return a bare
 * BaseResponseNew whose result code tells the outcome.
 */
package com.cyrevel.evaluation.trees.http;

import com.cyrevel.evaluation.trees.activity.eva.bean.StudentGrowthReportBean;
import com.cyrevel.evaluation.trees.bean.ActiveBean;
import com.cyrevel.evaluation.trees.bean.CatalogBean;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.model.TableModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GrowthRetrofitService {
    /**
     * The grade goes into the query string. With BaseCallback, an empty class list reaches
     * onFailed as HTTP_RESULT_NO_RESULT rather than onSuccess.
     */
    @GET("growth/handbook/getDisciplineGradeList")
    Call<BaseListResponseNew<ClassBean>> getDisciplineGradeList(@Query("grade") int grade);

    /**
     * Form encoding sends studentId as a URL-encoded field in the POST body, not as JSON.
     */
    @FormUrlEncoded
    @POST("growth/handbook/getStudentGrowthReportModule")
    Call<BaseResponseNew<StudentGrowthReportBean>> getStudentGrowthReportModule(@Field("studentId") String studentId);

    /**
     * The body is passed through unchanged, so the caller must serialise the JSON itself; the
     * header only labels it.
     */
    @Headers({"Content-Type:application/json"})
    @POST("growth/handbook/saveCommunityFollowMap")
    Call<BaseResponseNew> saveCommunityFollowMap(@Body RequestBody params);

    /**
     * A BaseListResponseNew result means an empty student list ends in onFailed when handled by
     * BaseCallback.
     */
    @Headers({"Content-Type:application/json"})
    @POST("growth/handbook/getEvalStudentList")
    Call<BaseListResponseNew<UserBean>> getEvalStudentList(@Body RequestBody params);

    @Headers({"Content-Type:application/json"})
    @POST("growth/catalog/getEvalCatalogInfoList")
    Call<BaseListResponseNew<CatalogBean>> getEvalCatalogInfoList(@Body RequestBody params);

    @Headers({"Content-Type:application/json"})
    @POST("growth/dimension/getEvalDimensionList")
    Call<BaseListResponseNew<DimensionInfoBean>> getEvalDimensionList(@Body RequestBody params);

    @Headers({"Content-Type:application/json"})
    @POST("growth/handbook/getStudentGrowthCommentList")
    Call<BaseListResponseNew<DimensionInfoBean>> getStudentGrowthCommentList(@Body RequestBody params);


    @Headers({"Content-Type:application/json"})
    @POST("growth/handbook/getTableFields")
    Call<BaseListResponseNew<TableModel>> getTableFields(@Body RequestBody params);

    /**
     * The save returns no data, so callers can only check the result code and message.
     */
    @Headers({"Content-Type:application/json"})
    @POST("growth/handbook/saveTableFieldData")
    Call<BaseResponseNew> saveTableFieldData(@Body RequestBody params);

    @Headers({"Content-Type:application/json"})
    @POST("growth/handbook/getTableFieldData")
    Call<BaseListResponseNew<TableModel>> getTableFieldData(@Body RequestBody params);

    @Headers({"Content-Type:application/json"})
    @POST("growth/handbook/deleteTableFieldData")
    Call<BaseResponseNew> deleteTableFieldData(@Body RequestBody params);


    @Headers({"Content-Type:application/json"})
    @POST("growth/handbook/getStudentGrowthPsychicCommList")
    Call<BaseListResponseNew<DimensionInfoBean>> getStudentGrowthPsychicCommList(@Body RequestBody params);

    @Headers({"Content-Type:application/json"})
    @POST("growth/handbook/saveOrUpdateStudentGrowthPsychicComm")
    Call<BaseResponseNew> saveOrUpdateStudentGrowthPsychicComm(@Body RequestBody params);

    @Headers({"Content-Type:application/json"})
    @POST("growth/handbook/getStudentGrowthReadingList")
    Call<BaseListResponseNew<DimensionInfoBean>> getStudentGrowthReadingList(@Body RequestBody params);

    @Headers({"Content-Type:application/json"})
    @POST("growth/handbook/saveOrUpdateStudentGrowthReading")
    Call<BaseResponseNew> saveOrUpdateStudentGrowthReading(@Body RequestBody params);

    /**
     * Map values are typed as Number, so callers convert each status value to the numeric type
     * they need.
     */
    @Headers({"Content-Type:application/json"})
    @POST("growth/handbook/getStudentMenuEvalStatus")
    Call<BaseResponseNew<Map<String, Number>>> getStudentMenuEvalStatus(@Body RequestBody params);

    @Headers({"Content-Type:application/json"})
    @POST("growth/handbook/getClassStudentEvalStatus")
    Call<BaseResponseNew<Map<String, Number>>> getClassStudentEvalStatus(@Body RequestBody params);

    @Headers({"Content-Type:application/json"})
    @POST("growth/handbook/saveOrUpdateStudentGrowthEvalInfo")
    Call<BaseResponseNew> saveOrUpdateStudentGrowthEvalInfo(@Body RequestBody params);

    @Headers({"Content-Type:application/json"})
    @POST("growth/postcard/saveOrUpdatePostcard")
    Call<BaseResponseNew> saveOrUpdatePostcard(@Body RequestBody params);

    /**
     * Form-encoded like the growth report call, but the reply is a flat string-to-string map.
     */
    @FormUrlEncoded
    @POST("growth/postcard/getRecordMaterialList")
    Call<BaseResponseNew<Map<String, String>>> getRecordMaterialList(@Field("studentId") String studentId);

    @Headers({"Content-Type:application/json"})
    @POST("growth/handbook/saveOrUpdateStudentGrowthActivity")
    Call<BaseResponseNew> saveOrUpdateStudentGrowthActivity(@Body RequestBody params);

    /**
     * Paging is passed as query parameters, and the page comes back wrapped in BaseListBeanNew
     * inside BaseResponseNew.
     */
    @GET("community/release/getStudentCommunityList")
    Call<BaseResponseNew<BaseListBeanNew<ActiveBean>>> getStudentCommunityList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("classCode") String classCode);

}

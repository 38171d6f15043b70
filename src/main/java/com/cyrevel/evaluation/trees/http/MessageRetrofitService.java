/*
 * Declares the endpoints of the message service as a Retrofit interface. Each method maps to a
 * relative path and sends either query parameters on GET or a caller-built RequestBody on POST,
 * and it returns a Call that has not run yet. RetrofitRequest.getMessageRetrofitService creates it
 * against RetrofitConfig.BaseUrl2, so every path here resolves under that message base URL. Single
 * results come wrapped in BaseResponseNew, and lists come in BaseListResponseNew or in
 * BaseResponseNew holding a BaseListBeanNew. Methods returning a raw BaseResponseNew declare no
 * data type. The caller must execute or enqueue each Call itself.
 */
package com.cyrevel.evaluation.trees.http;

import com.cyrevel.evaluation.trees.activity.message.bean.ChatModel;
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.activity.message.bean.GradeModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageCalendarModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageObjectModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageScreenModel;
import com.cyrevel.evaluation.trees.activity.message.bean.ScanModel;
import com.cyrevel.evaluation.trees.activity.message.bean.UnReadNumModel;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageRetrofitService{

    //获取消息首页未完成的任务数
    @GET("message/getUnDoneNum")
    Call<BaseResponseNew<UnReadNumModel>> getUnDoneNum(@Query("userId") String userId);

    //查询全部消息列表
    @Headers("Content-Type:application/json")
    @POST("message/getMyMessageList")
    Call<BaseResponseNew<BaseListBeanNew<MessageModel>>> getMyMessageList(@Body RequestBody requestBody);

    //查询my消息详情
    @GET("message/getMsgInfoDetail")
    Call<BaseResponseNew<MessageModel>> getMsgInfoDetail(@Query("msgCode") String msgCode);

    //获取自己发布的家长工作消息被查看的人员信息
    @Headers("Content-Type:application/json")
    @POST("message/readMessageInfoDetail")
    Call<BaseListResponseNew<ClassInfoModel>> readMessageInfoDetail(@Body RequestBody requestBody);

    //label提问前查询问卷题目数据
    @GET("message/survey/getSubjectOptionList")
    Call<BaseListResponseNew<MessageObjectModel>> getSubjectOptionList(@Query("msgCode") String msgCode,
                                                                       @Query("userId") String userId);

    //label提问学生提交作答结果
    @Headers("Content-Type:application/json")
    @POST("message/survey/doSurvey")
    Call<BaseResponseNew> doSurvey(@Body RequestBody requestBody);

    //查询问卷提问结果统计
    @GET("message/survey/surveyResultStatistics")
    Call<BaseListResponseNew<MessageObjectModel>> surveyResultStatistics(@Query("msgCode") String msgCode);

    //老师未投票前,查看这个消息内容
    @GET("message/readNoticeMsg")
    Call<BaseResponseNew> readNoticeMsg(@Query("msgCode") String msgCode,
                                        @Query("msgType") String msgType,
                                        @Query("userId") String userId);

    //老师未投票前,老师查看自己的消息列表
    @GET("message/getMessageInfoConditionTypeList")
    Call<BaseResponseNew<MessageScreenModel>> getMessageInfoConditionTypeList(@Query("userId") String userId);

    //创建消息
    @Headers("Content-Type:application/json")
    @POST("message/releaseMessage")
    Call<BaseResponseNew> releaseMessage(@Body RequestBody requestBody);

    //家长手动终止消息
    @GET("message/terminateClockMsg")
    Call<BaseResponseNew> terminateClockMsg(@Query("msgCode") String msgCode);

    //删除消息
    @Headers("Content-Type:application/json")
    @POST("message/deleteMessage")
    Call<BaseResponseNew> deleteMessage(@Body RequestBody requestBody);

    //修改消息提醒
    @Headers("Content-Type:application/json")
    @POST("message/updateClockSet")
    Call<BaseResponseNew> updateClockSet(@Body RequestBody requestBody);

    //查询家长微信扫码情况
    @Headers("Content-Type:application/json")
    @POST("teacher/getScanInfoList")
    Call<BaseResponseNew<BaseListBeanNew<ScanModel>>> getScanInfoList(@Body RequestBody requestBody);

    //学生答题端我的界面查询消息记录列表
    @Headers("Content-Type:application/json")
    @POST("message/readStuMessageInfoDetail")
    Call<BaseResponseNew<BaseListBeanNew<MessageClockModel>>> readStuMessageInfoDetail(@Body RequestBody requestBody);

    //查询已打卡的打卡详情
    @GET("record/getClockRecordInfoDetail")
    Call<BaseResponseNew<MessageClockModel>> getClockRecordInfoDetail(@Query("recordCode") String recordCode);

    //学生打卡
    @Headers("Content-Type:application/json")
    @POST("record/clockRecord")
    Call<BaseResponseNew> clockRecord(@Body RequestBody requestBody);

    /**
     * isCOVID19 is an int query value, so it is always present in the URL together with
     * schoolCode. The list holds MessageObjectModel items, the same type the survey question
     * endpoints return.
     */
    @GET("message/getHealthClockSubject")
    Call<BaseListResponseNew<MessageObjectModel>> getHealthClockSubject(@Query("isCOVID19") int isCOVID19,
                                                                        @Query("schoolCode") String schoolCode);

    /**
     * Posts a JSON body under the record path, as clockRecord does, rather than under message. It
     * returns an untyped BaseResponseNew, so no data type is declared for the result.
     */
    @Headers("Content-Type:application/json")
    @POST("record/clockHealthyRecord")
    Call<BaseResponseNew> clockHealthyRecord(@Body RequestBody requestBody);

    //学校版获取年级情况
    @GET("message/healthClockStatistics")
    Call<BaseListResponseNew<GradeModel>> healthClockStatistics(@Query("clockDate") String clockDate,
                                                                @Query("schoolCode") String schoolCode);

    /**
     * 发送消息
     *
     * @param requestBody 参数
     * @return result
     */
    @Headers("Content-Type:application/json")
    @POST("chat/sendMessage")
    Call<BaseResponseNew> sendMessage(@Body RequestBody requestBody);

    //获取班级老师列表
    @GET("chat/getTeaChatList")
    Call<BaseListResponseNew<UserBean>> getTeaChatList();

    //获取用户聊天列表信息
    @Headers("Content-Type:application/json")
    @POST("chat/getStuChatList")
    Call<BaseListResponseNew<UserBean>> getStuChatList(@Body RequestBody requestBody);
    /**
     * 获取聊天记录
     *
     * @param requestBody 参数
     * @return result
     */
    @Headers("Content-Type:application/json")
    @POST("chat/getChatInfo")
    Call<BaseResponseNew<BaseListBeanNew<ChatModel>>> getChatInfo(@Body RequestBody requestBody);




    //查询我要上传我要参与列表（老师微信端）
    @Headers("Content-Type:application/json")
    @POST("user/getUserInfoList")
    Call<BaseListResponseNew<ClassInfoModel>> getUserInfoList(@Body RequestBody requestBody);

    //学生提交作业
    @Headers("Content-Type:application/json")
    @POST("message/work/studentCommitWork")
    Call<BaseResponseNew> studentCommitWork(@Body RequestBody requestBody);

    //学生取消提交作业
    @GET("message/work/deleteWorkRecord")
    Call<BaseResponseNew> deleteWorkRecord(@Query("recordCode") String recordCode);

    //查询学生提交作业的详情信息
    @Headers("Content-Type:application/json")
    @POST("message/work/getStuWorkInfoDetailList")
    Call<BaseListResponseNew<MessageClockModel>> getStuWorkInfoDetailList(@Body RequestBody requestBody);

    //查询学生提交作业的详情信息
    @GET("message/work/getWorkInfoDetail")
    Call<BaseResponseNew<MessageClockModel>> getWorkInfoDetail(@Query("recordCode") String recordCode,
                                                               @Query("msgCode") String msgCode);

    //查询所有的作业记录
    @GET("record/getClassCalendarInfo")
    Call<BaseListResponseNew<MessageCalendarModel>> getClassCalendarInfo(@Query("msgCode") String msgCode,
                                                                         @Query("classCode") String classCode);

    //查询我已提交的作业
    @GET("record/getMyCalendarInfo")
    Call<BaseListResponseNew<MessageCalendarModel>> getMyCalendarInfo(@Query("msgCode") String msgCode,
                                                                      @Query("userId") String userId);

    //将学生作业设为精品
    @GET("message/work/setWorkExcellent")
    Call<BaseResponseNew> setWorkExcellent(@Query("workId") int workId);

    //老师点评作业
    @Headers("Content-Type:application/json")
    @POST("message/work/teacherCheckWork")
    Call<BaseResponseNew> teacherCheckWork(@Body RequestBody requestBody);

    //老师批阅作业
    @GET("message/work/teacherPassWork")
    Call<BaseResponseNew> teacherPassWork(@Query("isPass") int isPass,
                                          @Query("workId") int workId);

    //删除某个消息记录、作业打卡
    @Headers("Content-Type:application/json")
    @POST("record/deleteRecord")
    Call<BaseResponseNew> deleteRecord(@Body RequestBody requestBody);


}

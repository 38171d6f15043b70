/*
 * Declares the client-side HTTP contract for the app's evaluation backend. It covers sign-in and
 * tokens, class, student and teacher lookups, daily, task and class evaluations with their
 * reports, honor rankings, community posts and replies, teaching plans and student groups, the
 * points store and orders, parent registration and version checks. Retrofit turns each annotated
 * method into a Call, and no request is sent until the caller runs execute or enqueue on it. Input
 * goes out as query strings, form fields or a JSON RequestBody that the caller builds. Replies
 * come back in one of the envelope types from the response package, so callers unwrap the payload
 * from that envelope rather than reading it directly.
 */
package com.cyrevel.evaluation.trees.http;

import com.lornevik.update.UpdateBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaClassGroupBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaGroupPlanBean;
import com.cyrevel.evaluation.trees.bean.ActiveBean;
import com.cyrevel.evaluation.trees.bean.ActiveErnollBean;
import com.cyrevel.evaluation.trees.bean.ActiveReplyBean;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.ClassReportBean;
import com.cyrevel.evaluation.trees.bean.ClassSoreBean;
import com.cyrevel.evaluation.trees.bean.CoinBean;
import com.cyrevel.evaluation.trees.bean.DisciplineBean;
import com.cyrevel.evaluation.trees.bean.EvalInfoDetailBean;
import com.cyrevel.evaluation.trees.bean.EvalInfoStudentDetailBean;
import com.cyrevel.evaluation.trees.bean.ExchangResultBean;
import com.cyrevel.evaluation.trees.bean.ExchangeBean;
import com.cyrevel.evaluation.trees.bean.ExchangeOrderBean;
import com.cyrevel.evaluation.trees.bean.ExchangeTypeBean;
import com.cyrevel.evaluation.trees.bean.FeedBackTypeBean;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.HonourBean;
import com.cyrevel.evaluation.trees.bean.LessonTimeModel;
import com.cyrevel.evaluation.trees.bean.RankBean;
import com.cyrevel.evaluation.trees.bean.RankShowStudentBean;
import com.cyrevel.evaluation.trees.bean.RemarkBean;
import com.cyrevel.evaluation.trees.bean.RemarkContentBean;
import com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean;
import com.cyrevel.evaluation.trees.bean.RemarkStudentListBean;
import com.cyrevel.evaluation.trees.bean.ResponseReplyBean;
import com.cyrevel.evaluation.trees.bean.StudentInfoBean;
import com.cyrevel.evaluation.trees.bean.StudentPieLabelBean;
import com.cyrevel.evaluation.trees.bean.StudentPingYuBean;
import com.cyrevel.evaluation.trees.bean.StudentRemarkDetailBean;
import com.cyrevel.evaluation.trees.bean.StudentReportBean;
import com.cyrevel.evaluation.trees.bean.StudentStudyBean;
import com.cyrevel.evaluation.trees.bean.StudentStudyDetailBean;
import com.cyrevel.evaluation.trees.bean.StudyConfigBean;
import com.cyrevel.evaluation.trees.bean.TeacherInfoBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.model.ModuleBannerModel;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseListPageResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseQiNiuResponse;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetrofitService {


    /*加载七牛云秘钥*/
    @GET("core/file/getQiNiuAccessToken")
    Call<BaseResponseNew<BaseQiNiuResponse>> getQiNiuAccessToken();

    /* 用户登录 */
    @FormUrlEncoded
    @POST("oauth/login")
    Call<BaseResponseNew<UserBean>> login(@Field("userCode") String userCode, @Field("userPwd") String userPwd);

    /*人脸识别*/
    @GET("student/faceScan")
    Call<BaseResponseNew<StudentInfoBean>> getFaceScan(@Query("faceUrl") String faceUrl, @Query("userId") String userId);

    /*注销*/
    @FormUrlEncoded
    @POST("oauth/logout")
    Call<BaseResponseNew> logout(@Field("nullStr") String nullStr);

    /*获取口令*/
    @FormUrlEncoded
    @POST("oauth/accessToken")
    Call<BaseResponseNew<String>> accessToken(@Field("operatorId") String operatorId, @Field("accessKey") String accessKey, @Field("deviceId") String deviceId);

    /*学生修改人脸照片*/
    @FormUrlEncoded
    @POST("student/updateStudentFaceUrl")
    Call<BaseResponseNew> updateStudentFaceUrl(@Field("userId") String userId, @Field("faceUrl") String faceUrl);

    /*获取班级图标信息*/
    @GET("school/getClassInfo")
    Call<BaseResponseNew<ClassBean>> getClassInfo(@Query("classCode") String classCode, @Query("classType") int calssType);

    /*修改个人信息 */
    @FormUrlEncoded
    @POST("user/updateUserInfo")
    Call<BaseResponseNew> updateUserInfo(@Field("id") int userId, @Field("userLogo") String userLogo,
                                         @Field("userSex") String userSex, @Field("idno") String idno, @Field("mobile") String mobile);

    /*获取我的成绩*/
    @GET("center/getMyScoreInfo")
    Call<BaseResponseNew<CoinBean>> getMyScoreInfo(@Query("userId") String userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*获取我的兑换订单列表 */
    @GET("center/getMyScoreOrderList")
    Call<BaseListPageResponseNew<ExchangeOrderBean>> getMyScoreOrderList(@Query("userId") String userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*获取年级班级列表*/
    @FormUrlEncoded
    @POST("school/getGradeList")
    Call<BaseListResponseNew<GradeBean>> getGradeList(@Field("nullStr") String envType);

    /*查询学生列表*/
    @GET("student/getStudentInfoList")
    Call<BaseListPageResponseNew<UserBean>> getStudentInfoList(@Query("classCode") String classCode, @Query("grade") String grade, @Query("userName") String userName, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("userType") String userType);

    /*根据班级编号获取学生列表*/
    @GET("student/getStudentsByClassCode")
    Call<BaseResponseNew<ClassSoreBean>> getStudentEvalDailyListByTerm(@Query("classCode") String classCode, @Query("grade") int grade, @Query("disciplineCode") String disciplineCode, @Query("honorCode") String honorCode);

    /*学生积分统计*/
    @GET("student/getStudentScoreStatistics")
    Call<BaseListResponseNew<UserBean>> getStudentScoreStatistics(@Query("keywords") String keywords,
                                                                  @Query("checkStatus") String checkStatus,
                                                                  @Query("grade") int grade,
                                                                  @Query("classCode") String classCode,
                                                                  @Query("startDate") String startDate,
                                                                  @Query("endDate") String endDate,
                                                                  @Query("schoolTerm") String schoolTerm,
                                                                  @Query("schoolYear") String schoolYear,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize);

    //获取班级任务信息
    @GET("teacher/getTeacherTaskList")
    Call<BaseListResponseNew<ClassBean>> getTeacherTaskList(@Query("userId") String userId);

    //获取老师信息
    @GET("teacher/getTeacherInfo")
    Call<BaseResponseNew<TeacherInfoBean>> getTeacherInfo(@Query("userId") String userId);

    //获取模块横幅列表
    @GET("school/getModuleBannerList")
    Call<BaseListResponseNew<ModuleBannerModel>> getModuleBannerList();

    /*获取班级信息列表*/
    @GET("school/getClassInfoList")
    Call<BaseListResponseNew<ClassBean>> getClassInfoList(@Query("grade") String grade, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //获取学科教师数量列表
    @GET("eval-teacher/getDisciplineTeacherNumList")
    Call<BaseListResponseNew<DisciplineBean>> getDisciplineTeacherNumList();

    /*获取班级评价项列表*/
    @GET("business/eval/getDimensionInfoListByDaily")
    Call<BaseResponseNew<StudyConfigBean>> getDimensionInfoListByDaily(@Query("classCode") String classCode,
                                                                       @Query("evalScene") String evalScene,
                                                                       @Query("evalType") String evalType,
                                                                       @Query("grade") int grade,
                                                                       @Query("honorType") String honorType,
                                                                       @Query("honorCode") String honorCode
    );

    /*获取班级评价项列表*/
    @GET("business/discipline/daily/getDimensionInfoListByDaily")
    Call<BaseResponseNew<StudyConfigBean>> getDimensionInfoListByDaily2(
            @Query("disciplineCode") String disciplineCode,
            @Query("classCode") String classCode,
            @Query("grade") int grade,
            @Query("honorCode") String honorCode
    );

    /*新增修改评价，根据周期*/
    @GET("business/eval/getDimensionInfoListByRation")
    Call<BaseResponseNew<StudyConfigBean>> getDimensionInfoListByRation(
            @Query("honorCode") String honorCode,
            @Query("taskId") String taskId
    );

    //提交评价每日评价数据
    @FormUrlEncoded
    @POST("business/eval/saveDailyStudentEvalInfo")
    Call<BaseResponseNew> saveDailyStudentEvalInfo(@Field("evalInfos") String evalInfos, @Field("students") String students, @Field("taskId") String taskId);

    //获取分析报告列表
    @GET("user/getAnalysisReportList")
    Call<BaseListResponseNew<ClassBean>> getAnalysisReportList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*获取荣誉排行列表*/
    @GET("business/honor/getHonorRankList")
    Call<BaseListPageResponseNew<RankBean>> getHonorRankList(@Query("grade") String grade, @Query("honorType") String honorType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    //提交评价班级数据
    @FormUrlEncoded
    @POST("business/clseval/saveClassEvalInfo")
    Call<BaseResponseNew> saveClassEvalInfo(@Field("userId") String userId,
                                            @Field("userName") String userName,
                                            @Field("classCode") String classCode,
                                            @Field("className") String className,
                                            @Field("grade") int grade,
                                            @Field("gradeName") String gradeName,
                                            @Field("evalInfos") String evalInfos
    );


    //提交学生任务评价数据
    @FormUrlEncoded
    @POST("business/eval/saveStudentEvalTask")
    Call<BaseResponseNew> saveStudentEvalTask(@Field("evalInfos") String evalInfos, @Field("students") String students, @Field("taskId") String taskId);


    /*获取学生任务数据列表*/
    @GET("student/eval/getStudentEvalTaskInfoList")
    Call<BaseListPageResponseNew<StudentStudyBean>> getStudentEvalTaskInfoList(@Query("studentId") String studentId,
                                                                               @Query("frequency") String frequency,
                                                                               @Query("startDate") String startDate,
                                                                               @Query("endDate") String endDate,
                                                                               @Query("schoolYear") String schoolYear,
                                                                               @Query("schoolTerm") String schoolTerm,
                                                                               @Query("pageNum") int pageNum,
                                                                               @Query("pageSize") int pageSize);

    /**
     * Fetches the per-item detail rows of one evaluation task for one student, keyed by studentId,
     * honorCode and taskId. It pairs with getStudentEvalTaskInfoList above, which returns the
     * paged summary rows of type StudentStudyBean. This call takes no pageNum or pageSize, so a
     * single request returns whatever list the server puts in the BaseListResponseNew envelope. If
     * taskId or honorCode is null, Retrofit leaves that key out of the query string instead of
     * sending an empty value, so the server sees a narrower or wider filter than the caller may
     * expect.
     */
    @GET("student/eval/getStudentEvalTaskDetailList")
    Call<BaseListResponseNew<StudentStudyDetailBean>> getStudentEvalTaskDetailList(@Query("studentId") String studentId,
                                                                                   @Query("honorCode") String honorCode,
                                                                                   @Query("taskId") String taskId
    );

    /**
     * Returns a single StudentPieLabelBean for the student's home-page pie chart. Here grade is a
     * primitive int, so it is always sent: a grade of 0 goes out as grade=0 and is never omitted.
     * The String filters are different. For example, passing schoolYear and schoolTerm with null
     * startDate and endDate sends only the term filters. getStudentEvalReport further down returns
     * the same bean type, but inside a list envelope and with grade as a String.
     */
    @GET("student/eval/getStudentEvalReportHomePie")
    Call<BaseResponseNew<StudentPieLabelBean>> getStudentEvalReportHomePie(@Query("studentId") String studentId,
                                                                           @Query("classCode") String classCode,
                                                                           @Query("grade") int grade,
                                                                           @Query("honorCode") String honorCode,
                                                                           @Query("schoolYear") String schoolYear,
                                                                           @Query("schoolTerm") String schoolTerm,
                                                                           @Query("startDate") String startDate,
                                                                           @Query("endDate") String endDate
    );


    /**
     * Pages through the comment-type evaluations a student has received, filtered by an optional
     * date range and school year or term. pageNum and pageSize are ints and always go on the query
     * string. For example, pageNum=2 with pageSize=20 asks the server for the second block of
     * twenty. This interface does not fix whether the first page is 0 or 1. The
     * BaseListPageResponseNew envelope is the one that carries the paging data, unlike the plain
     * list envelope used by getStudentEvalTaskDetailList.
     */
    @GET("student/eval/getStudentCommentEvalDetailList")
    Call<BaseListPageResponseNew<StudentPingYuBean>> getStudentCommentEvalDetailList(@Query("studentId") String studentId,
                                                                                     @Query("startDate") String startDate,
                                                                                     @Query("endDate") String endDate,
                                                                                     @Query("schoolYear") String schoolYear,
                                                                                     @Query("schoolTerm") String schoolTerm,
                                                                                     @Query("pageNum") int pageNum,
                                                                                     @Query("pageSize") int pageSize);

    //提交每日评价评语
    @Headers("Content-Type:application/json")
    @POST("eval-task/saveEvalUserComment")
    Call<BaseResponseNew> saveEvalUserComment(@Body RequestBody jsonObject);


    //根据班级信息获取所有老师信息
    @GET("teacher/getTeacherListByClassCode")
    Call<BaseListResponseNew<UserBean>> getTeacherListByClassCode(@Query("classCode") String classCode, @Query("classType") int classType);

    //根据班级编号获取评价信息列表
    @GET("business/eval/getEvalDailyStudentListByToday")
    Call<BaseResponseNew<ClassBean>> getEvalDailyStudentListByToday(@Query("classCode") String classCode, @Query("honorCode") String honorCode);

    //获取学生个人资料信息
    @GET("user/getUserInfoByCode")
    Call<BaseResponseNew<UserBean>> getUserInfoByCode(@Query("userCode") String userCode);

    //根据用户id获取用户信息
    @GET("user/getUserInfoById")
    Call<BaseResponseNew<UserBean>> getUserInfoById(@Query("userId") String userId, @Query("userType") String userType);

    //根据班级编号获取评价信息列表
    @GET("business/eval/getStudentEvalDailyListByToday")
    Call<BaseResponseNew<ClassBean>> getStudentEvalDailyListByToday(@Query("classCode") String classCode, @Query("grade") int grade, @Query("evalScene") String evalScene, @Query("evalType") String evalType, @Query("honorCode") String honorCode, @Query("studentId") String studentId);

    //根据班级编号评价计划班级信息列表
    @GET("business/clseval/getSingleClassEvalDetail")
    Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> getSingleClassEvalDetail(@Query("classCode") String classCode, @Query("evalCode") String evalCode, @Query("honorCode") String honorCode);

    //根据班级编号获取评价信息列表
    @GET("business/eval/getStudentEvalCommentList")
    Call<BaseResponseNew<ClassBean>> getStudentEvalCommentList(@Query("classCode") String classCode, @Query("studentId") String studentId, @Query("taskId") String taskId);

    //获取学生任务评价列表
    @GET("business/eval/getStudentEvalTaskList")
    Call<BaseResponseNew<ClassBean>> getStudentEvalTaskList(@Query("honorCode") String honorCode, @Query("studentId") String studentId, @Query("taskId") String taskId);

    //获取评语学生列表
    @GET("business/eval/getEvalCommentStudentList")
    Call<BaseResponseNew<RemarkStudentListBean>> getEvalCommentStudentList(@Query("classCode") String classCode, @Query("taskId") String taskId);

    //查询反馈类型列表
    @FormUrlEncoded
    @POST("appQuestion/getAllStatus")
    Call<BaseListResponseNew<FeedBackTypeBean>> getFeedBackType(@Field("userId") String userId);

    /*提交反馈*/
    @FormUrlEncoded
    @POST("appQuestion/submit")
    Call<BaseResponseNew> submitFeedBack(@Field("userId") int userId,
                                         @Field("userName") String userName,
                                         @Field("schoolName") String schoolName,
                                         @Field("questionType") String questionType,
                                         @Field("questionDes") String questionDes,
                                         @Field("imges") String imges);

    /*更改班级头像*/
    @FormUrlEncoded
    @POST("school/updateClassInfo")
    Call<BaseResponseNew> updateClassInfo(@Field("id") int id,
                                          @Field("classIcon") String classIcon,
                                          @Field("classSlogan") String classSlogan,
                                          @Field("otherName") String otherName);

    /*更改密码*/
    @FormUrlEncoded
    @POST("user/updatePwd")
    Call<BaseResponseNew> updatePwd(@Field("id") int id,
                                    @Field("newPwd") String newPwd,
                                    @Field("oldPwd") String oldPwd,
                                    @Field("userCode") String userCode);

    //根据班级编号获取学生评价列表
    @GET("eval-task/getEvalTaskStudentList")
    Call<BaseResponseNew<RemarkStudentListBean>> getEvalTaskStudentList(@Query("classCode") String classCode, @Query("taskCode") String taskCode);

/*################################################## 评价日志 ###########################################################*/

    //根据老师获取评价任务列表
    @GET("business/eval/getEvalTaskInfoList")
    Call<BaseResponseNew<BaseListBeanNew<RemarkBean>>> getEvalTaskInfoList(
            @Query("teacherId") String teacherId,
            @Query("userType") String userType,
            @Query("classCode") String classCode,
            @Query("disciplineName") String disciplineName,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("taskFrequency") String taskFrequency,
            @Query("taskType") String taskType,
            @Query("grade") String grade,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    //获取学校课程时间表
    @GET("eval-teacher/getSysSchoolTimetableList")
    Call<BaseListResponseNew<LessonTimeModel>> getSysSchoolTimetableList();

    //评价目录列表
    @Headers("Content-Type:application/json")
    @POST("eval-school/getEvalCatalogList")
    Call<BaseListResponseNew<HonourBean>> getEvalCatalogList(@Body RequestBody jsonObject);

    //查询教师日常评价详情列表
    @GET("business/eval/getTeacherDailyEvalDetailList")
    Call<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>> getTeacherDailyEvalDetailList(@Query("evalType") String evalType, @Query("isToday") int isToday, @Query("teacherId") String teacherId, @Query("classCode") String classCode, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //查询教师评语评价详情列表
    @GET("business/eval/getTeacherCommentEvalDetailList")
    Call<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>> getTeacherCommentEvalDetailList(@Query("isToday") int isToday, @Query("teacherId") String teacherId, @Query("taskId") String taskId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //查询自定义任务评价详情列表
    @GET("business/eval/getTeacherTaskEvalDetailList")
    Call<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>> getTeacherTaskEvalDetailList(@Query("isToday") int isToday, @Query("teacherId") String teacherId, @Query("taskId") String taskId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //查询教师班级评价详情列表
    @GET("business/clseval/getTeacherClassEvalDetailList")
    Call<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>> getTeacherClassEvalDetailList(@Query("teacherId") String teacherId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("userType") String userType);


    //获取评语内容列表
    @GET("business/eval/getEvalCommentInfoList")
    Call<BaseResponseNew<BaseListBeanNew<RemarkContentBean>>> getEvalCommentInfoList(@Query("classify") String classify, @Query("disciplineCode") String disciplineCode, @Query("keyword") String keyword, @Query("userId") String userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //根据学生获取评语列表
    @GET("business/report/getEvalCommentListByStudentId")
    Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> getEvalCommentListByStudentId(@Query("studentId") String studentId, @Query("frequency") String frequency, @Query("schoolYear") String schoolYear, @Query("schoolTerm") String schoolTerm, @Query("startDate") String startDate, @Query("endDate") String endDate);

    //获取班级评价饼图统计
    @GET("business/report/getClassStatByPie")
    Call<BaseListResponseNew<ClassReportBean>> getClassStatByPie(@Query("classCode") String classCode,
                                                                 @Query("grade") String grade,
                                                                 @Query("honorCode") String honorCode,
                                                                 @Query("schoolYear") String schoolYear,
                                                                 @Query("schoolTerm") String schoolTerm,
                                                                 @Query("startDate") String startDate,
                                                                 @Query("endDate") String endDate);

    //获取用户评语列表
    @Headers("Content-Type:application/json")
    @POST("eval-task/getEvalUserCommentList")
    Call<BaseResponseNew<RemarkStudentListBean>> getEvalUserCommentList(@Body RequestBody jsonObject);

    //获取评价荣誉信息列表
    @GET("business/eval/getEvalHonorInfoList")
    Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> getEvalHonorInfoList(@Query("honorScene") String honorScene, @Query("honorType") String honorType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("disciplineCode") String disciplineCode, @Query("honorPcode") String honorPcode);

    //撤销评价
    @FormUrlEncoded
    @POST("business/clseval/revokeEvaluation")
    Call<BaseResponseNew> revokeEvaluation(
            @Field("studentId") String studentId,
            @Field("dataSource") String dataSource,
            @Field("dataId") int dataId);

    //获取班级荣誉列表
    @GET("business/honor/getClassHonorList")
    Call<BaseListPageResponseNew<RankShowStudentBean>> getClassHonorList(@Query("grade") String grade,
                                                                         @Query("isHonor") String isHonor,
                                                                         @Query("honorId") String honorId,
                                                                         @Query("pageNum") int pageNum,
                                                                         @Query("pageSize") int pageSize);

    //班级评价统计详情列表（获取）
    @GET("business/report/getClassEvalCommentDetail")
    Call<BaseResponseNew<BaseListBeanNew<EvalInfoDetailBean>>> getClassEvalCommentDetail(@Query("classCode") String classCode,
                                                                                         @Query("honorCode") String honorCode,
                                                                                         @Query("evalCode") String evalCode,
                                                                                         @Query("schoolYear") String schoolYear,
                                                                                         @Query("schoolTerm") String schoolTerm,
                                                                                         @Query("startDate") String startDate,
                                                                                         @Query("endDate") String endDate,
                                                                                         @Query("pageNum") int pageNum,
                                                                                         @Query("pageSize") int pageSize);

    //班级统计排名列表
    @GET("business/report/getClassRankingList")
    Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> getClassRankingList(@Query("grade") String grade,
                                                                                @Query("honorCode") String honorCode,
                                                                                @Query("evalCode") String evalCode,
                                                                                @Query("schoolYear") String schoolYear,
                                                                                @Query("schoolTerm") String schoolTerm,
                                                                                @Query("startDate") String startDate,
                                                                                @Query("endDate") String endDate,
                                                                                @Query("pageNum") int pageNum,
                                                                                @Query("pageSize") int pageSize);


    //获取活跃教师数量列表
    @GET("business/report/getActiveTeacherNumList")
    Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> getActiveTeacherNumList(@Query("classCode") String classCode,
                                                                                    @Query("grade") String grade,
                                                                                    @Query("schoolYear") String schoolYear,
                                                                                    @Query("schoolTerm") String schoolTerm,
                                                                                    @Query("startDate") String startDate,
                                                                                    @Query("endDate") String endDate,
                                                                                    @Query("pageNum") int pageNum,
                                                                                    @Query("pageSize") int pageSize);

    //获取教师活跃天数列表
    @GET("business/report/getTeacherActiveDayList")
    Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> getTeacherActiveDayList(@Query("classCode") String classCode,
                                                                                    @Query("grade") String grade,
                                                                                    @Query("schoolYear") String schoolYear,
                                                                                    @Query("schoolTerm") String schoolTerm,
                                                                                    @Query("startDate") String startDate,
                                                                                    @Query("endDate") String endDate,
                                                                                    @Query("pageNum") int pageNum,
                                                                                    @Query("pageSize") int pageSize);

    //获取学生评价次数统计列表
    @GET("business/report/getStudentEvalCountRankingList")
    Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> getStudentEvalCountRankingList(@Query("classCode") String classCode,
                                                                                           @Query("grade") String grade,
                                                                                           @Query("schoolYear") String schoolYear,
                                                                                           @Query("schoolTerm") String schoolTerm,
                                                                                           @Query("startDate") String startDate,
                                                                                           @Query("endDate") String endDate,
                                                                                           @Query("pageNum") int pageNum,
                                                                                           @Query("pageSize") int pageSize);

    //获取学生得分排名列表
    @GET("business/report/getStudentScoreRankingList")
    Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> getStudentScoreRankingList(@Query("classCode") String classCode,
                                                                                       @Query("grade") String grade,
                                                                                       @Query("honorCode") String honorCode,
                                                                                       @Query("schoolYear") String schoolYear,
                                                                                       @Query("schoolTerm") String schoolTerm,
                                                                                       @Query("startDate") String startDate,
                                                                                       @Query("endDate") String endDate,
                                                                                       @Query("pageNum") int pageNum,
                                                                                       @Query("pageSize") int pageSize);

    /**
     * Lists evaluation detail rows for one student, narrowed by evalCode and evalScene plus the
     * usual year, term and date filters. There is no paging, so the whole result comes back in one
     * BaseListResponseNew. Every parameter is a String, which means any of them can be left as
     * null to drop that filter from the query. That includes studentId itself, so the caller must
     * supply it to get a student-specific result.
     */
    @GET("business/report/getEvalDetailListByStudentId")
    Call<BaseListResponseNew<EvalInfoStudentDetailBean>> getEvalDetailListByStudentId(@Query("studentId") String studentId,
                                                                                      @Query("evalCode") String evalCode,
                                                                                      @Query("evalScene") String evalScene,
                                                                                      @Query("schoolYear") String schoolYear,
                                                                                      @Query("schoolTerm") String schoolTerm,
                                                                                      @Query("startDate") String startDate,
                                                                                      @Query("endDate") String endDate);

    /**
     * Returns report rows for the students of a class. Here grade is a String, while
     * getStudentEvalReportHomePie and saveClassEvalInfo take grade as an int. A caller holding the
     * grade as a number must convert it before calling this method. Because the value is a String,
     * null leaves the grade filter off entirely, whereas the int variants always send a value. The
     * result is a plain list of StudentReportBean with no paging parameters.
     */
    @GET("business/report/getStudentReportList")
    Call<BaseListResponseNew<StudentReportBean>> getStudentReportList(@Query("classCode") String classCode,
                                                                       @Query("grade") String grade,
                                                                       @Query("schoolYear") String schoolYear,
                                                                       @Query("schoolTerm") String schoolTerm,
                                                                       @Query("startDate") String startDate,
                                                                       @Query("endDate") String endDate);

    /**
     * Returns StudentPieLabelBean items in a list envelope. getStudentEvalReportHomePie returns
     * the same bean type as a single object and adds honorCode, so code that reads one response
     * cannot be reused unchanged for the other. The parameters are the student, class and grade
     * (as a String) plus year, term and date filters. Any of these that is null is left out of the
     * request rather than sent empty.
     */
    @GET("business/report/getStudentEvalReport")
    Call<BaseListResponseNew<StudentPieLabelBean>> getStudentEvalReport(@Query("studentId") String studentId,
                                                                        @Query("classCode") String classCode,
                                                                        @Query("grade") String grade,
                                                                        @Query("schoolYear") String schoolYear,
                                                                        @Query("schoolTerm") String schoolTerm,
                                                                        @Query("startDate") String startDate,
                                                                        @Query("endDate") String endDate);



    /**
     * Fetches the detailed evaluation breakdown behind a student's report as one
     * StudentRemarkDetailBean. It takes the same filters as getStudentEvalReport plus honorCode,
     * in the order studentId, classCode, grade, honorCode, schoolYear, schoolTerm, startDate,
     * endDate. Because all of these are Strings, swapping two arguments at a call site still
     * compiles and sends the wrong values, so call sites must follow this order exactly.
     */
    @GET("business/report/getStudentEvalReportDetail")
    Call<BaseResponseNew<StudentRemarkDetailBean>> getStudentEvalReportDetail(@Query("studentId") String studentId,
                                                                                  @Query("classCode") String classCode,
                                                                                  @Query("grade") String grade,
                                                                                  @Query("honorCode") String honorCode,
                                                                                  @Query("schoolYear") String schoolYear,
                                                                                  @Query("schoolTerm") String schoolTerm,
                                                                                  @Query("startDate") String startDate,
                                                                                  @Query("endDate") String endDate);


    /*判断社群资格
     * */
    @Headers("Content-Type:application/json")
    @POST("community/release/checkCommunityEnrollStatus")
    Call<BaseResponseNew> checkCommunityEnrollStatus(@Body RequestBody requestBody);

    /*
     * 获取社群列表*/
    @GET("community/release/getCommunityInfoList")
    Call<BaseListPageResponseNew<ActiveBean>> getCommunityInfoList(@Query("classCode") String classCode,
                                                                   @Query("classify") String classify,
                                                                   @Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize);

    /*
     * 保存社群报名
     * */
    @Headers("Content-Type:application/json")
    @POST("community/release/saveCommunityEnrollMap")
    Call<BaseResponseNew> saveCommunityEnrollMap(@Body RequestBody requestBody);

    /*
     * 保存社群信息
     * */
    @FormUrlEncoded
    @POST("community/release/saveCommunityInfo")
    Call<BaseResponseNew> saveCommunityInfo(
            @Field("subject") String subject,
            @Field("content") String content,
            @Field("attachUrl") String attachUrl,
            @Field("endTime") String endTime,
            @Field("tags") String tags,
            @Field("targets") String targets
    );

    @Headers("Content-Type:application/json")
    @POST("community/release/saveCommunityInfo2")
    Call<BaseResponseNew> saveCommunityInfo2(@Body RequestBody requestBody);

    /*
     * 获取社群信息
     * */
    @GET("community/release/getCommunityInfo")
    Call<BaseResponseNew<ActiveBean>> getCommunityInfo(
            @Query("communityCode") String communityCode
    );

    //获取报名学生名单列表
    @Headers("Content-Type:application/json")
    @GET("community/release/getEnrollStudentList")
    Call<BaseResponseNew<ActiveErnollBean>> getEnrollStudentList(
            @Query("communityCode") String communityCode
    );

    //删除家校活动
    @FormUrlEncoded
    @POST("community/release/deleteCommunityInfo")
    Call<BaseResponseNew> deleteCommunityInfo(
            @Field("communityCode") String communityCode
    );

    //获取社群报名列表
    @Headers("Content-Type:application/json")
    @POST("community/release/getCommunityEnrollMapList")
    Call<BaseListResponseNew<UserBean>> getCommunityEnrollMapList(
            @Body RequestBody requestBody
    );
    /*
     * 获取社群评论列表*/
    @GET("community/reply/getCommunityReplyInfoList")
    Call<BaseListPageResponseNew<ActiveReplyBean>> getCommunityReplyInfoList(@Query("communityCode") String communityCode,
                                                                              @Query("grade") String grade,
                                                                              @Query("classCode") String classCode,
                                                                              @Query("pageNum") int pageNum,
                                                                              @Query("pageSize") int pageSize);


    /*
     * 删除家校评论
     * */
    @FormUrlEncoded
    @POST("community/reply/deleteCommunityReplyInfo")
    Call<BaseResponseNew> deleteCommunityReplyInfo(
            @Field("communityCode") String communityCode,
            @Field("replyCode") String replyCode
    );

    /*
     * 给家校评论打赏
     * */
    @FormUrlEncoded
    @POST("community/reply/updateCommunityReplyScore")
    Call<BaseResponseNew> updateCommunityReplyScore(
            @Field("replyCode") String replyCode,
            @Field("score") int score
    );

    /*
     * 给家校评论点赞
     * */
    @FormUrlEncoded
    @POST("community/reply/saveCommunityReplyPraise")
    Call<BaseResponseNew<ResponseReplyBean>> saveCommunityReplyPraise(
            @Field("communityCode") String communityCode,
            @Field("replyCode") String replyCode
    );

    /*
     * 保存社群回复  报名
     * */
    @FormUrlEncoded
    @POST("community/reply/saveCommunityReplyInfo")
    Call<BaseResponseNew> saveCommunityReplyInfo(
            @Field("communityCode") String communityCode,
            @Field("grade") String grade,
            @Field("gradeName") String gradeName,
            @Field("classCode") String classCode,
            @Field("className") String className,
            @Field("content") String content,
            @Field("score") String score,
            @Field("attachUrl") String attachUrl
    );

    //获取项目字典列表（获取）
    @GET("core/dic/getDictionaryList")
    Call<BaseListResponseNew<ExchangeTypeBean>> getDictionaryList(@Query("dicType") String dicType);



    //根据老师获取班级列表
    @GET("teacher/getAllClassExpansionList")
    Call<BaseListResponseNew<GradeBean>> getAllClassExpansionList();

    //根据老师获取班级列表
    @GET("teacher/getClassListByTeacher")
    Call<BaseListResponseNew<GradeBean>> getClassListByTeacher(@Query("userId") String userId, @Query("userType") String userType);

    //根据老师获取班级列表
    @GET("teacher/getAllClassListByTeacher")
    Call<BaseListResponseNew<GradeBean>> getAllClassListByTeacher();

    //根据老师获取班级列表
    @GET("teacher/getAllClassListByTeacherWithStatus")
    Call<BaseListResponseNew<GradeBean>> getAllClassListByTeacherWithStatus();

    //根据老师获取所教班级id列表
    @GET("teacher/getAllClassExpansionListWithStatus")
    Call<BaseListResponseNew<GradeBean>> getAllClassExpansionListWithStatus();

    //创建教学方案
    @FormUrlEncoded
    @POST("classScheme/saveScheme")
    Call<BaseResponseNew> createOrEditPlan(
            @Field("userId") String userId,
            @Field("id") String id,
            @Field("classCode") String classCode,
            @Field("schemeName") String schemeName);

    //删除教学方案
    @DELETE("classScheme/delScheme")
    Call<BaseResponseNew> deleteClassPlan(
            @Query("userId") String userId,
            @Query("id") int id);

    //创建或编辑分组
    @FormUrlEncoded
    @POST("schemeGroup/saveGroup")
    Call<BaseResponseNew<EvaClassGroupBean>> createOrEditClassGroup(
            @Field("userId") String userId,
            @Field("groupName") String groupName,
            @Field("id") String id,
            @Field("schemeCode") String schemeCode
    );

    //删除分组
    @DELETE("schemeGroup/delGroup")
    Call<BaseResponseNew> deleteClassGroup(
            @Query("userId") String userId,
            @Query("id") int id);

    /**
     * Lists the teaching plans saved for a class by a teacher, as EvaGroupPlanBean items. It is
     * sent as a form POST even though it only reads data. createOrEditPlan, deleteClassPlan and
     * applyClassPlan all return a bare BaseResponseNew with no plan data. That makes this the only
     * call in this interface that yields EvaGroupPlanBean, so showing a plan list that reflects a
     * create, edit or delete means issuing this request again afterwards.
     */
    @FormUrlEncoded
    @POST("classScheme/getSchemes")
    Call<BaseListResponseNew<EvaGroupPlanBean>> queryClassPlans(@Field("userId") String userId, @Field("classCode") String classCode);

    /**
     * Removes students from a group with an HTTP DELETE, passing both values on the query string.
     * userIds is a single String, so a caller removing several students packs them into one value,
     * in a format not set here. Retrofit URL-encodes that value before sending it.
     * pullStudentToGroup below is the counterpart: it takes the same groupCode and userIds pair,
     * but posts them as form fields and also sends teacherId.
     */
    @DELETE("studentGroup/delStudent")
    Call<BaseResponseNew> delStudentFromGroup(
            @Query("groupCode") String groupCode,
            @Query("userIds") String userIds
    );

    //为班级制定方案
    @FormUrlEncoded
    @POST("teacherScheme/choiceScheme")
    Call<BaseResponseNew> applyClassPlan(@Field("userId") String userId, @Field("classCode") String classCode, @Field("schemeCode") String schemeCode);

    @FormUrlEncoded
    @POST("studentGroup/pullStudent")
    Call<BaseResponseNew> pullStudentToGroup(@Field("teacherId") String teacherId, @Field("groupCode") String groupCode, @Field("userIds") String userIds);

    /**
     * Asks which students of a class can be placed into a group. The Java parameter is named
     * groupId, but the form key that goes over the wire is id, so server logs and the API show id
     * rather than groupId. Since groupId is a primitive int it is always sent. A caller with no
     * group passes some int such as 0, which the server then receives as id=0.
     */
    @FormUrlEncoded
    @POST("studentGroup/getAvailableStudent")
    Call<BaseListResponseNew<UserBean>> queryStudentsStateInPlan(@Field("classCode") String classCode, @Field("id") int groupId);

    /**
     * Looks up a class group by group ID. The return type is the raw BaseResponseNew with no type
     * argument, so the signature gives callers no typed payload to read. teacherId is an int here,
     * while most other methods in this interface take teacher and user IDs as Strings, so a caller
     * holding a String ID must parse it before calling this method. Both ints are always sent in
     * the form body.
     */
    @FormUrlEncoded
    @POST("classGroupSchemeInfo/selectClassGroupInfoByGroupId")
    Call<BaseResponseNew> queryClassGroupByGroupId(@Field("teacherId") int teacherId, @Field("groupId") int groupId);

    /**
     * Lists the groups that belong to one plan, filtered by schemeCode, classCode and
     * disciplineCode, and returns them as EvaClassGroupBean. createOrEditClassGroup returns a
     * single EvaClassGroupBean with the same bean type. This means a newly created or edited group
     * and the rows of this list can be handled by the same code. Null filters are left out of the
     * form body.
     */
    @FormUrlEncoded
    @POST("schemeGroup/getGroups")
    Call<BaseListResponseNew<EvaClassGroupBean>> queryClassGroupsByPlanId(@Field("classCode") String classCode, @Field("disciplineCode") String disciplineCode, @Field("schemeCode") String schemeCode);

    /**
     * Returns the same RankShowStudentBean paged envelope as getClassHonorList, but adds classCode
     * and lists its parameters in a different order: classCode, grade, honorId, isHonor, pageNum,
     * pageSize. The query keys come from the annotations, not from argument position, so the
     * request itself is unaffected by the order. Call sites, however, must follow this order
     * exactly, because swapping two String arguments still compiles.
     */
    @GET("business/honor/getUserHonorList")
    Call<BaseListPageResponseNew<RankShowStudentBean>> getUserHonorList(@Query("classCode") String classCode, @Query("grade") String grade, @Query("honorId") String honorId, @Query("isHonor") String isHonor, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //获取商品列表
    @GET("commodity/getCommodityInfoList")
    Call<BaseListPageResponseNew<ExchangeBean>> gettheCommodityInfoList(@Query("classCode") String classCode,
                                                                         @Query("userId") String userId,
                                                                         @Query("pageNum") int pageNum,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("userType") String userType);

    //获取积分兑换列表
    @GET("center/getMyCommodityInfoList")
    Call<BaseListPageResponseNew<ExchangeBean>> getCommodityInfoList(@Query("classCode") String classCode,
                                                                         @Query("userId") String userId,
                                                                         @Query("grade") String grade,
                                                                         @Query("pageNum") int pageNum,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("userType") String userType);


    /**
     * Places a points-exchange order for a commodity and returns an ExchangResultBean. commodityId
     * and exchangeNum are primitive ints, so both are always sent. An exchangeNum of 0 goes out as
     * exchangeNum=0 rather than being dropped, so any rejection of that value comes from the
     * server. The items a user can pick come from gettheCommodityInfoList or getCommodityInfoList
     * as ExchangeBean. Orders that have been placed are listed by getMyScoreOrderList and
     * getUserScoreOrderList as ExchangeOrderBean.
     */
    @FormUrlEncoded
    @POST("center/saveScoreOrder")
    Call<BaseResponseNew<ExchangResultBean>> saveScoreOrder(@Field("userId") String userId,
                                                                @Field("commodityId") int commodityId,
                                                                @Field("exchangeNum") int exchangeNum);

    //获取用户兑换订单列表
    @GET("order/getUserScoreOrderList")
    Call<BaseListPageResponseNew<ExchangeOrderBean>> getUserScoreOrderList(@Query("userId") String userId,
                                                                           @Query("classCodes") String classCodes,
                                                                           @Query("checkStatus") String checkStatus,
                                                                           @Query("keyword") String keyword,
                                                                           @Query("commodityId") String commodityId,
                                                                           @Query("startDate") String startDate,
                                                                           @Query("endDate") String endDate,
                                                                           @Query("pageNum") int pageNum,
                                                                           @Query("pageSize") int pageSize);

    //更新商品兑换状态
    @FormUrlEncoded
    @POST("order/updateScoreOrderStatus")
    Call<BaseResponseNew> updateScoreOrderStatus(@Field("checkUserId") String checkUserId,
                                                 @Field("checkStatus") String checkStatus,
                                                 @Field("scoreOrderId") int scoreOrderId);

    //更新商品状态
    @Headers("Content-Type:application/json")
    @POST("commodity/updateCommodityStatus")
    Call<BaseResponseNew> updateCommodityStatus(
            @Body RequestBody requestBody
    );

    //查询积分详情
    @GET("center/getMyScoreDetailList")
    Call<BaseListPageResponseNew<ExchangeOrderBean>> getMyScoreDetailList(
            @Query("userId") String userId,
            @Query("scoreType") String scoreType,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /*
     *获取校园动态家长列表
     * */
    @GET("community/release/getParentCommunityInfoList")
    Call<BaseListPageResponseNew<ActiveBean>> getParentCommunityInfoList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    //保存访客信息
    @Headers("Content-Type:application/json")
    @POST("mobile/saveVistor")
    Call<BaseResponseNew> saveVistor(
            @Body RequestBody requestBody
    );

    //请求获取验证码
    @Headers("Content-Type:application/json")
    @POST("oauth/sendSms")
    Call<BaseResponseNew> sendSms(
            @Body RequestBody requestBody
    );


    //校验验证码的有效性
    @Headers("Content-Type:application/json")
    @POST("oauth/checkSmsValid")
    Call<BaseResponseNew> checkSmsValid(
            @Body RequestBody requestBody
    );

    //家长用户注册
    @Headers("Content-Type:application/json")
    @POST("oauth/parentRegister")
    Call<BaseResponseNew> parentRegister(
            @Body RequestBody requestBody
    );

    //查询版本检查更新
    @GET("file/getLastVersion")
    Call<BaseResponseNew<UpdateBean>> checkVersion();

    //查询版本检查更新
    @GET("app/getAppVersionListByCode")
    Call<BaseListResponseNew<UpdateBean>> checkVersion2(
            @Query("appCode") String appCode
    );


}

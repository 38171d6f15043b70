/*
 * Declares the app's HTTP API as Retrofit method signatures covering evaluations, reports,
 * homework, museum tours, health, parent accounts, a score shop, duty records and parent courses.
 * Each method maps to one relative path and picks one of three request styles: a JSON RequestBody
 * posted with a Content-Type header, a form-encoded POST built from Field values, or a GET whose
 * Query values go in the URL. Each answer is parsed into one of the wrapper types BaseResponseNew,
 * BaseListResponseNew, BaseListResponse or BaseListPageResponseNew. Some paths serve two methods
 * with different result types, for example class-eval/getClassEvalInfoList.
 */
package com.cyrevel.evaluation.trees.http;

import com.cyrevel.evaluation.trees.activity.eva.bean.AllScoreBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseHomeWorkBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseReportBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseTimeBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaIconBen;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassEvalRankModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionEvalModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.StudentEvalIndexBen;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEval;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalDimension;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalHonor;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherExamine;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherUserInfoReport;
import com.cyrevel.evaluation.trees.activity.eva.takeNotes.model.NotesTypeModel;
import com.cyrevel.evaluation.trees.activity.eva.takeNotes.model.TakeNotesBean;
import com.cyrevel.evaluation.trees.activity.health.Bean.HealthStudenBean;
import com.cyrevel.evaluation.trees.activity.health.Bean.HealthYear;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumActModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumArticleModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumCollectionModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumDimenDsionModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumFloorModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumMapModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumMessageModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumModel;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParCourseModel;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParTaskModel;
import com.cyrevel.evaluation.trees.bean.AnalysisReportBean;
import com.cyrevel.evaluation.trees.bean.AppGroupBean;
import com.cyrevel.evaluation.trees.bean.AppProjectBean;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.ClassReportBean;
import com.cyrevel.evaluation.trees.bean.ClassSoreBean;
import com.cyrevel.evaluation.trees.bean.CoinBean;
import com.cyrevel.evaluation.trees.bean.CommunityTypeBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoGroupBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoVoListBean;
import com.cyrevel.evaluation.trees.bean.DisciplineBean;
import com.cyrevel.evaluation.trees.bean.EvaBean;
import com.cyrevel.evaluation.trees.bean.EvalInfoDetailBean;
import com.cyrevel.evaluation.trees.bean.ExchangeBean;
import com.cyrevel.evaluation.trees.bean.ExchangeOrderBean;
import com.cyrevel.evaluation.trees.bean.ExchangeTypeBean;
import com.cyrevel.evaluation.trees.bean.RemarkBean;
import com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean;
import com.cyrevel.evaluation.trees.bean.StudentReportBean;
import com.cyrevel.evaluation.trees.bean.TagBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.bean.model.CatalogYLFModel;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseListPageResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseListResponse;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations, and each relative path is
 * resolved against the base URL of the Retrofit instance. Calling a method sends nothing; it
 * returns a new Call that goes out only when execute or enqueue runs, and each Call can run once,
 * so a retry needs clone. For the JSON methods the caller must serialize the query into a
 * RequestBody first. Retrofit then sends it with the media type from the Headers annotation,
 * application/json, whatever type the body was created with. Methods whose result is a raw
 * BaseResponseNew give only the envelope, with no typed data.
 */
public interface YLFRetrofitService {

    //评价打卡历史记录
    @Headers("Content-Type:application/json")
    @POST("class-eval/getClassEvalInfoList")
    Call<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>> getClassEvalInfoList(@Body RequestBody body);

    //删除评价打卡数据
    @FormUrlEncoded
    @POST("class-eval/revokeClassEvalInfo")
    Call<BaseResponseNew> revokeClassEvalInfo(@Field("userId") String userId,@Field("id") int id);

    //获取评价码
    @Headers("Content-Type:application/json")
    @POST("eval-school/getEvalGradeDisciplineList")
    Call<BaseListResponseNew<ClassBean>> getEvalGradeDisciplineList(@Body RequestBody body);

    //获取专业标签 (1运动、2料理、3美育)
    @GET("eval-school/getEvalTagInfoList")
    Call<BaseListResponseNew<EvaBean>> getEvalTagInfoList();

    //获取课程活动列表
    @GET("core/dic/getLessonActiveList")
    Call<BaseListResponseNew<ExchangeTypeBean>> getLessonActiveList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //保存课程活动
    @FormUrlEncoded
    @POST("core/dic/saveLessonActive")
    Call<BaseResponseNew> saveLessonActive(@Field("activeName") String activeName);

    //删除课程活动
    @FormUrlEncoded
    @POST("core/dic/deleteLessonActive")
    Call<BaseResponseNew> deleteLessonActive(@Field("dicCode") String dicCode);

    //获取任务评价列表
    @Headers("Content-Type:application/json")
    @POST("class-eval/getClassEvalInfoList")
    Call<BaseResponseNew<BaseListBeanNew<EvalInfoDetailBean>>> getClassEvalReportInfoList(@Body RequestBody body);

    //保存打卡评价
    @Headers("Content-Type:application/json")
    @POST("class-eval/saveClassEvalInfo")
    Call<BaseResponseNew> saveClassEvalInfo(@Body RequestBody body);

    //任务评价
    @Headers("Content-Type:application/json")
    @POST("eval-task/getEvalTaskInfoList")
    Call<BaseResponseNew<BaseListBeanNew<RemarkBean>>> getEvalTaskInfoList(@Body RequestBody body);

    //批量保存评价分数
    @Headers("Content-Type:application/json")
    @POST("eval-task/saveEvalTaskInfo")
    Call<BaseResponseNew> saveEvalTaskInfo(@Body RequestBody body);

    //获取评价数据详情
    @Headers("Content-Type:application/json")
    @POST("eval/getUserEvalDetailInfoList")
    Call<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>> getUserEvalDetailInfoList(@Body RequestBody body);

    //获取学生报告列表
    @Headers("Content-Type:application/json")
    @POST("eval/getStudentReportList")
    Call<BaseListResponseNew<StudentReportBean>> getStudentReportList(@Body RequestBody body);

    //批量保存评价数据
    @Headers("Content-Type:application/json")
    @POST("eval/saveUserEvalDetailInfo")
    Call<BaseResponseNew> saveUserEvalDetailInfo(@Body RequestBody body);

    //撤回评价
    @Headers("Content-Type:application/json")
    @POST("eval/revokeUserEvalDetailInfo")
    Call<BaseResponseNew> revokeUserEvalDetailInfo(@Body RequestBody body);

    //获取报表数据
    @Headers("Content-Type:application/json")
    @POST("report/getClassEvalReport")
    Call<BaseListResponse<ClassReportBean>> getClassEvalReport(@Body RequestBody body);

    //获取学生评价报表详情
    @Headers("Content-Type:application/json")
    @POST("report/getStudentEvalReportDetail")
    Call<BaseListResponse<DimensionInfoVoListBean>> getStudentEvalReportDetail(@Body RequestBody body);

    //课程任务 获取任务表现
    @Headers("Content-Type:application/json")
    @POST("dis-eval/getClassExpansion")
    Call<BaseResponseNew<BaseListBeanNew<CourseBean>>> getCourseTimeClassExpansion(@Body RequestBody body);

    //更新拓展班级结业状态
    @Headers("Content-Type:application/json")
    @POST("dis-eval/updateExpansionClassGraduated")
    Call<BaseResponseNew> updateExpansionClassGraduated(@Body RequestBody body);


    //区县管理  导入专业 获取任课老师列表
    @GET("eval-teacher/getTaskExpansionTeacherList")
    Call<BaseListResponseNew<UserBean>> getTaskExpansionTeacherList(@Query("grade") int grade);

    //保存任课老师起始日期等信息
    @Headers("Content-Type:application/json")
    @POST("dis-eval/saveUserTeacherTaskLesson")
    Call<BaseResponseNew> saveUserTeacherTaskLesson(@Body RequestBody body);

    //删除任课老师课程信息
    @Headers("Content-Type:application/json")
    @POST("dis-eval/deleteUserTeacherTaskLesson")
    Call<BaseResponseNew> deleteUserTeacherTaskLesson(@Body RequestBody body);

    //获取任课老师上过的课程列表
    @GET("dis-eval/getUserTeacherTaskLessonList")
    Call<BaseListResponseNew<CourseTimeBean>> getUserTeacherTaskLessonList(@Query("classCode") String classCode);

    //获取学生在课程时间的详细评价
    @Headers("Content-Type:application/json")
    @POST("dis-eval/getStudentDetailReport")
    Call<BaseResponseNew<CourseReportBean>> getStudentDetailReport(@Body RequestBody body);

    //获取学生日常评价列表
    @Headers("Content-Type:application/json")
    @POST("dis-eval/getStudentDisciplineSignList")
    Call<BaseListResponse<UserBean>> getStudentDisciplineSignList(@Body RequestBody body);

    //保存学生日常评价
    @Headers("Content-Type:application/json")
    @POST("dis-eval/saveOrUpdateStudentDisciplineSign")
    Call<BaseResponseNew> saveOrUpdateStudentDisciplineSign(@Body RequestBody body);

    //学生优秀作品
    @Headers("Content-Type:application/json")
    @POST("dis-eval/getStudentDisciplineExcellentList")
    Call<BaseListResponse<CourseHomeWorkBean>> getStudentDisciplineExcellentList(@Body RequestBody body);

    //作品评论
    @Headers("Content-Type:application/json")
    @POST("dis-eval/updateStudentExcellent")
    Call<BaseResponseNew> updateStudentExcellent(@Body RequestBody body);

    //保存学生优秀作品
    @Headers("Content-Type:application/json")
    @POST("dis-eval/saveStudentDisciplineExcellent")
    Call<BaseResponseNew> saveStudentDisciplineExcellent(@Body RequestBody body);

    //作品奖杯
    @Headers("Content-Type:application/json")
    @POST("dis-eval/updateStudentExcellentAward")
    Call<BaseResponseNew> updateStudentExcellentAward(@Body RequestBody body);

    //学生作品
    @Headers("Content-Type:application/json")
    @POST("dis-eval/getStudentDisciplineHomeworkList")
    Call<BaseListResponse<CourseHomeWorkBean>> getStudentDisciplineHomeworkList(@Body RequestBody body);

    //保存作品
    @Headers("Content-Type:application/json")
    @POST("dis-eval/saveStudentDisciplineHomework")
    Call<BaseResponseNew> saveStudentDisciplineHomework(@Body RequestBody body);

    //保存订正
    @Headers("Content-Type:application/json")
    @POST("dis-eval/updateStudentHomework")
    Call<BaseResponseNew> updateStudentHomework(@Body RequestBody body);

    //学生评价
    @Headers("Content-Type:application/json")
    @POST("dis-eval/getStudentReport")
    Call<BaseListResponse<CourseReportBean>> getStudentReport(@Body RequestBody body);

    //获取所有班级
    @GET("eval-teacher/getEvalDimensionTeacherList")
    Call<BaseListResponseNew<TeacherEvalDimension>> getEvalDimensionTeacherList(@Query("menuCode") String menuCode);

    //获取完成情况
    @Headers("Content-Type:application/json")
    @POST("eval-teacher/getEvalTeacherReportByList")
    Call<BaseResponseNew<BaseListBeanNew<TeacherUserInfoReport>>> getEvalTeacherReportByList(@Body RequestBody body);

    //保存老师对教师评价
    @Headers("Content-Type:application/json")
    @POST("eval-teacher/saveUserEvalTeacherInfo")
    Call<BaseResponseNew> saveUserEvalTeacherInfo(@Body RequestBody body);

    //获取评价环节列表
    @Headers("Content-Type:application/json")
    @POST("eval-teacher/getUserEvalTeacherInfoList")
    Call<BaseResponseNew<BaseListBeanNew<TeacherExamine>>> getUserEvalTeacherInfoList(@Body RequestBody body);

    //获取学生评价列表(老师)
    @Headers("Content-Type:application/json")
    @POST("eval-teacher/checkUserEvalTeacherInfo")
    Call<BaseResponseNew> checkUserEvalTeacherInfo(@Body RequestBody body);

    //区县管理  获取优秀老师 礼包
    @GET("dis-eval/getClassExpansionRankList")
    Call<BaseListResponseNew<TeacherEvalHonor>> getClassExpansionRankList(@Query("evalClassify") String evalClassify);

    //区县管理 报表 详情数据
    @Headers("Content-Type:application/json")
    @POST("eval-teacher/getEvalTeacherReport")
    Call<BaseListResponse<TeacherEvalDimension>> getEvalTeacherReport(@Body RequestBody remarkQuery);

    //区县管理 报表 看详情数据
    @Headers("Content-Type:application/json")
    @POST("eval-teacher/getEvalTeacherReportByItem")
    Call<BaseListResponse<TeacherEval>> getEvalTeacherReportByItem(@Body RequestBody remarkQuery);


    //获取学科老师列表
    @GET("eval-teacher/getDisciplineTeacherList")
    Call<BaseListResponseNew<UserBean>> getDisciplineTeacherList(@Query("disciplineCode") String disciplineCode,@Query("classType") int classType);


    //拓展评价
    @Headers("Content-Type:application/json")
    @POST("eval-school/getEvalDimSchoolListByClassPatrol")
    Call<BaseListResponse<DimensionInfoGroupBean>> getEvalDimSchoolListByClassPatrol(@Body RequestBody classQuery);

    //保存区县管理员评价
    @Headers("Content-Type:application/json")
    @POST("hobby-eval/saveManagerToTeacherEval")
    Call<BaseResponseNew> saveManagerToTeacherEval(@Body RequestBody query);

    //获取信息卡
    @Headers("Content-Type:application/json")
    @POST("student/getStudentInfoList")
    Call<BaseResponseNew<BaseListBeanNew<UserBean>>> getStudentInfoList(@Body RequestBody query);

    //区县管理 获取学生基本信息
    @Headers("Content-Type:application/json")
    @POST("student/getStudentsByClassCode")
    Call<BaseResponseNew<ClassSoreBean>> getStudentsByClassCode(@Body RequestBody query);

    //区县管理 获取学生素养评价
    @Headers("Content-Type:application/json")
    @POST("hobby-eval/getStudentListByParent")
    Call<BaseListResponseNew<ExpansionClassEvalRankModel>> getStudentListByParent(@Body RequestBody query);

    //获取老师评价信息列表
    @Headers("Content-Type:application/json")
    @POST("hobby-eval/getHobbyEvalTeacherInfoList")
    Call<BaseListResponseNew<ExpansionClassModel>> getHobbyEvalTeacherInfoList(@Body RequestBody query);
    //获取附加评价信息列表
    @Headers("Content-Type:application/json")
    @POST("hobby-eval/getHobbyEvalAttachInfoList")
    Call<BaseListResponseNew<ExpansionClassModel>> getHobbyEvalAttachInfoList(@Body RequestBody query);


    //获取学生列表
    @Headers("Content-Type:application/json")
    @POST("hobby-eval/getStudentListByTeacher")
    Call<BaseListResponseNew<UserBean>> getStudentListByTeacher(@Body RequestBody query);


    //获取导入专业
    @Headers("Content-Type:application/json")
    @POST("hobby-eval/getStudentHobbyClassList")
    Call<BaseResponseNew<BaseListBeanNew<ExpansionClassModel>>> getStudentHobbyClassList(@Body RequestBody query);

    //获取导入专业表现
    @Headers("Content-Type:application/json")
    @POST("hobby-eval/getStudentHobbyClassExpansion")
    Call<BaseResponseNew<ExpansionClassModel>> getStudentHobbyClassExpansion(@Body RequestBody query);

    //获取我的评价
    @Headers("Content-Type:application/json")
    @POST("hobby-eval/getStudentListBySelf")
    Call<BaseResponseNew<ExpansionEvalModel>> getStudentListBySelf(@Body RequestBody query);

    //获取学生评价列表
    @Headers("Content-Type:application/json")
    @POST("hobby-eval/getHobbyClassExpansionList")
    Call<BaseResponseNew<BaseListBeanNew<ExpansionClassModel>>> getHobbyClassExpansionList(@Body RequestBody query);

    //获取自主班主任评价详情
    @FormUrlEncoded
    @POST("hobby-eval/getHobbyClassExpansion")
    Call<BaseResponseNew<ExpansionClassModel>> getHobbyClassExpansion(@Field("classCode") String classCode);

    //区县管理  导入专业 获取优秀老师导入的课程
    @GET("hobby-eval/getClassExpansionRankList")
    Call<BaseListResponseNew<TeacherEvalHonor>> getHobbyClassExpansionRankList(@Query("evalClassify") String evalClassify);

    //获取学生和父母的评价结果
    @Headers("Content-Type:application/json")
    @POST("hobby-eval/getStudentListByMutual")
    Call<BaseListResponseNew<UserBean>> getStudentListByMutual(@Body RequestBody query);

    //保存自评
    @Headers("Content-Type:application/json")
    @POST("hobby-eval/saveStudentSelfEval")
    Call<BaseResponseNew> saveStudentSelfEval(@Body RequestBody query);

    //保存属性训练营数据
    @Headers("Content-Type:application/json")
    @POST("hobby-eval/saveOrUpdateHobbyClassExpansionAttach")
    Call<BaseResponseNew> saveOrUpdateHobbyClassExpansionAttach(@Body RequestBody query);

    //保存互评
    @Headers("Content-Type:application/json")
    @POST("hobby-eval/saveStudentMutualEval")
    Call<BaseResponseNew> saveStudentMutualEval(@Body RequestBody query);

    //保存老师对学生评价
    @Headers("Content-Type:application/json")
    @POST("hobby-eval/saveTeacherToStudentEval")
    Call<BaseResponseNew> saveTeacherToStudentEval(@Body RequestBody query);

    //保存老师对课程评分
    @Headers("Content-Type:application/json")
    @POST("hobby-eval/saveTeacherToAttachEval")
    Call<BaseResponseNew> saveTeacherToAttachEval(@Body RequestBody query);

    //保存家长对学生的评价
    @Headers("Content-Type:application/json")
    @POST("hobby-eval/saveParentToStudentEval")
    Call<BaseResponseNew> saveParentToStudentEval(@Body RequestBody query);

    //获取评价礼包列表
    @Headers("Content-Type:application/json")
    @POST("eval-school/getEvalDimensionCustomList")
    Call<BaseListResponseNew<DimensionInfoBean>> getEvalDimensionCustomList(@Body RequestBody remarkQuery);

    //删除评价数据接口
    @Headers("Content-Type:application/json")
    @POST("eval-school/removeEvalDimensionCustom")
    Call<BaseResponseNew> removeEvalDimensionCustom(@Body RequestBody remarkQuery);

    /**
     * Uses the same JSON style and eval-school prefix as getEvalDimensionCustomList and
     * removeEvalDimensionCustom above, so one RequestBody shape can be built for the whole group.
     * The answer is a raw BaseResponseNew, so only the envelope comes back typed and the stored
     * record is not returned. To show the saved state, a caller can read the list again through
     * getEvalDimensionCustomList. The Content-Type header does not check the body, so the caller
     * must supply valid JSON there.
     */
    @Headers("Content-Type:application/json")
    @POST("eval-school/saveEvalDimensionCustom")
    Call<BaseResponseNew> saveEvalDimensionCustom(@Body RequestBody remarkQuery);

    //班级管理 区县老师对学生评分
    @Headers("Content-Type:application/json")
    @POST("eval-school/getStudyEvalDetailList")
    Call<BaseResponseNew<BaseListBeanNew<DimensionInfoBean>>> getStudyEvalDetailList(@Body RequestBody saveEvalQuery);

    //区县管理 区县老师拓展信息卡
    @Headers("Content-Type:application/json")
    @POST("eval-school/getEvalDimensionSchoolList")
    Call<BaseResponseNew<BaseListBeanNew<DimensionInfoBean>>> getEvalDimensionSchoolList(@Body RequestBody disNew);

    //获取美育的任课老师
    @GET("eval-teacher/getTeacherListByClassCode")
    Call<BaseListResponseNew<DisciplineBean>> getTeacherListByClassCode(@Query("classCode") String classCode);

    /*function: 热门展览列表
    presenter：
    参数：
        orgCode  机构编码
        identity 用户身份 1学生，2教师
    返回:*/
    @Headers("Content-Type:application/json")
    @POST("exhibition/getExhibitionHotList")
    Call<BaseResponseNew<BaseListBeanNew<MuseumModel>>> getExhibitionHotList(@Body RequestBody queryBody);

    /*function: 最新发布展览
    presenter：
        mapLocation  位置信息
    参数：
        orgCode  机构编码
        identity 用户身份 1学生，2教师
    返回:*/
    @Headers("Content-Type:application/json")
    @POST("exhibition/getExhibitionNewList")
    Call<BaseResponseNew<BaseListBeanNew<MuseumModel>>> getExhibitionNewList(@Body RequestBody queryBody);

    /*function: 所有展览信息列表
    presenter：
        mapLocation  位置信息
    参数：
        orgCode  机构编码
        identity 用户身份 1学生，2教师
        ratio 位置信息
    返回:*/
    @Headers("Content-Type:application/json")
    @POST("exhibition/getExhibitionDistanceList")
    Call<BaseResponseNew<BaseListBeanNew<MuseumModel>>> getExhibitionDistanceList(@Body RequestBody queryBody);

    /*function: 展览场馆大图集信息
    presenter：
    参数：
        exhibitionCode  展览编号
    返回:*/
    @FormUrlEncoded
    @POST("exhibition/getExhibitionDetail")
    Call<BaseResponseNew<MuseumModel>> getExhibitionDetail(@Field("exhibitionCode") String exhibitionCode);

    /*function: 展览场馆大图集信息
    presenter：
    参数：
        exhibitionCode  展览编号
        ratio 位置信息
    返回:*/
    @Headers("Content-Type:application/json")
    @POST("exhibition/getExhibitionBannerList")
    Call<BaseResponseNew<BaseListBeanNew<MuseumModel>>> getExhibitionBannerList(@Body RequestBody queryBody);

    /*function: 场馆平面图列表
    presenter：
    参数：
        exhibitionCode  展览编号
    返回:*/
    @GET("exhibition/getExhibitionPlanarGraphList")
    Call<BaseListResponseNew<MuseumMapModel>> getExhibitionPlanarGraphList(@Query("exhibitionCode") String exhibitionCode);

    /*function: 展览楼层地图列表
    presenter：
    参数：
        exhibitionCode  展览编号
    返回:*/
    @GET("exhibition/getExhibitionFloorMapList")
    Call<BaseListResponseNew<MuseumFloorModel>> getExhibitionFloorMapList(@Query("exhibitionCode") String exhibitionCode);

    /*function: 藏品列表
    presenter：
    参数：
        exhibitionCode  展览编号
         floorId 楼层编号
    返回:*/
    @Headers("Content-Type:application/json")
    @POST("exhibition/getExhibitionCollectionList")
    Call<BaseResponseNew<BaseListBeanNew<MuseumCollectionModel>>> getExhibitionCollectionList(@Body RequestBody queryBody);

    /*function: 场馆活动列表
    presenter：
    参数：
         orgCode  组织机构编号
    返回:*/
    @Headers("Content-Type:application/json")
    @POST("tour-active/getActiveInfoList")
    Call<BaseResponseNew<BaseListBeanNew<MuseumActModel>>> getActiveInfoList(@Body RequestBody queryBody);

    /*function: 用户活动报名或取消报名
    presenter：
    参数：
        id  活动编号
        status 状态
    返回:*/
    @Headers("Content-Type:application/json")
    @POST("tour-active/saveOrUpdateActiveInfoCheck")
    Call<BaseResponseNew> saveOrUpdateActiveInfoCheck(@Body RequestBody queryBody);

    /*function: 用户活动报名审核 0 待审核 1 报名审核通过 2 报名审核不通过 3取消报名 4心仪活动
    presenter：
    参数：
        id  活动编号
        status 状态
    返回:*/
    @Headers("Content-Type:application/json")
    @POST("tour-active/checkActiveStatus")
    Call<BaseResponseNew> checkActiveStatus(@Body RequestBody body);

    /*function: 删除活动
    presenter：
    参数：
        id  活动编号
    返回:*/
    @Headers("Content-Type:application/json")
    @POST("tour-active/deleteActiveInfo")
    Call<BaseResponseNew> deleteActiveInfo(@Body RequestBody body);

    /*function: 编辑活动管理员可以编辑，教师只能编辑自己发的活动
    presenter：
    参数：
        id  活动编号
        orgCode  机构编号
        activeName 活动名称
        activeContent 活动内容
        activePlaceId 活动场馆编号
        activityDate 活动时间
        activeDimensionCode 活动维度 字典编号
        createUser 创建者也可是教师编号
        identity 用户类型 1学生，2教师，3平台管理员
    返回:*/
    @Headers("Content-Type:application/json")
    @POST("tour-active/saveUpdateActiveInfo")
    Call<BaseResponseNew> saveUpdateActiveInfo(@Body RequestBody body);

    /*function: 活动维度map列表
    presenter：
    参数：
        grade  年级
    返回:*/
    @GET("tour-active/getActiveDimensionInfoList")
    Call<BaseListResponseNew<MuseumDimenDsionModel>> getActiveDimensionInfoList(@Query("grade") int grade);

    /*function: 教师对学生作品评价 评价
    presenter：
    参数：
        articleId  作品id
        teacherCode  教师id
        teacherStart 评星数量
        teacherScore 评论内容
        articleStatus 作品状态 1 评价未通过 2 延期未评价 3 评价通过未奖章 4评价通过已奖章
    返回:*/
    @Headers("Content-Type:application/json")
    @POST("tour-active/updateUserArticleByTeacher")
    Call<BaseResponseNew> updateUserArticleByTeacher(@Body RequestBody body);

    /*function: 展览场馆活动列表
    presenter：
    参数：
         orgCode  组织机构编号
    返回:*/
    @Headers("Content-Type:application/json")
    @POST("tour-active/getUserActiveArticleList")
    Call<BaseResponseNew<BaseListBeanNew<MuseumArticleModel>>> getUserActiveArticleList(@Body RequestBody queryBody);

    /*function: 添加编辑活动作品
    presenter：
    参数：
        activeId  活动
        createUser 创建者
        orgCode 机构
        dimensionalityIcon 多维度Icon标签
        articleIcon 选择素材
        articleContent 作品描述
        videoUrl 作品url地址
    返回:*/
    @Headers("Content-Type:application/json")
    @POST("tour-active/saveOrUpdateUserActiveArticle")
    Call<BaseResponseNew> saveOrUpdateUserActiveArticle(@Body RequestBody queryBody);

    /*function: 删除活动作品点赞
    presenter：
    参数：
        articleId  活动作品id
        userId 用户id
        userName 用户名
        orgCode 机构
    返回:*/
    @Headers("Content-Type:application/json")
    @POST("tour-active/saveOrUpdateUserArticlePraise")
    Call<BaseResponseNew> saveOrUpdateUserArticlePraise(@Body RequestBody queryBody);

    /*function: 添加作品收藏或者取消收藏
    presenter：
    参数： id 藏品id
    返回:*/
    @Headers("Content-Type:application/json")
    @POST("tour-active/saveOrUpdateUserCollectionPraise")
    Call<BaseResponseNew> saveOrUpdateUserCollectionPraise(@Body RequestBody queryBody);

    /*function: 用户消息提醒
   presenter：
   参数：
       userId  创建者Id
       activeId 活动Id 可以为空
   返回:*/
    @Headers("Content-Type:application/json")
    @POST("tour-active/getUserMessageInfoList")
    Call<BaseResponseNew<BaseListBeanNew<MuseumMessageModel>>> getUserMessageInfoList(@Body RequestBody queryBody);

    /*function: 用户消息提醒查看
   presenter：
   参数：
       Id  消息id
   返回:*/
    @FormUrlEncoded
    @POST("tour-active/updateUserMessageStatus")
    Call<BaseResponseNew> updateUserMessageStatus(@Field("id") int messageId);

    //获取活动报名审核信息
    @GET("tour-active/getActiveInfoCheck")
    Call<BaseResponseNew> getActiveInfoCheck();

    /**
     * Lists icons one page at a time with a GET, so the type filter and the paging values travel
     * in the query string and there is no body. If iconType is null, that pair is left out. For
     * example, null, 2 and 20 produce eval-school/getIconInfoList?pageNum=2&pageSize=20. Both
     * paging ints are always present, even when they are zero. The page comes back wrapped in
     * BaseListBeanNew inside BaseResponseNew, the same shape the paged JSON POST lists here use.
     */
    @GET("eval-school/getIconInfoList")
    Call<BaseResponseNew<BaseListBeanNew<EvaIconBen>>> getIconInfoList(@Query("iconType") String iconType,@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);

    //获取学生健康信息列表
    @Headers("Content-Type:application/json")
    @POST("health/getEvalUserHealthList")
    Call<BaseResponseNew<BaseListBeanNew<UserBean>>> getEvalUserHealthList(@Body RequestBody disNew);

    //健康评价 数据拉取接口
    @FormUrlEncoded
    @POST("health/getEvalUserHealth")
    Call<BaseResponseNew<HealthStudenBean>> getEvalUserHealth(@Field("xjh") String studentId, @Field("year") String year);

    //获取学年期列表
    @GET("health/listSemester")
    Call<BaseListResponse<HealthYear>> getSchoolYear();

    //获取学年期
    @GET("health/getCurrentSemester")
    Call<BaseResponseNew> getCurrentSemester();

    //获取学生评语
    @Headers("Content-Type:application/json")
    @POST("eval/getUserEvalDetailInfoListByWeek")
    Call<BaseResponseNew<StudentEvalIndexBen>> getUserEvalDetailInfoListByWeek(@Body RequestBody disNew);

    /**
     * Sends studentId as a single url-encoded form field in the POST body, so a value of 7 goes
     * out as studentId=7. Retrofit leaves out a Field whose value is null, so a null id sends an
     * empty form instead of failing here. FormUrlEncoded needs at least one Field parameter, or
     * Retrofit rejects the method when the interface is built. The result is a raw
     * BaseResponseNew, so any report payload arrives untyped and the caller must interpret it.
     */
    @FormUrlEncoded
    @POST("report/getSysSchoolReport")
    Call<BaseResponseNew> getSysSchoolReport(@Field("studentId") String studentId);

    //查询学生所在学期评价数据
    @Headers("Content-Type:application/json")
    @POST("eval/getUserGreatEvalTitleAndEvalScore")
    Call<BaseResponseNew<AllScoreBean>> getUserGreatEvalTitleAndEvalScore(@Body RequestBody disNew);

    //获取分析报告
    @GET("user/getAnalysisReportList")
    Call<BaseResponseNew<BaseListBeanNew<AnalysisReportBean>>> getAnalysisReportList(@Query("pageNum") int pageNumber,@Query("pageSize") int pageSize,@Query("userType") String role_id);

    //获取所有角色列表
    @GET("user/getSchoolProjectList")
    Call<BaseListResponseNew<AppGroupBean>> getSchoolProjectList(@Query("userType") String role_id);

    //获取所有角色列表
    @GET("user/getMyProjectList")
    Call<BaseListResponseNew<AppProjectBean>> getMyProjectList(@Query("userType") String role_id);

    //获取当前账号的父母账号信息
    @GET("parent/getBandingAccountList")
    Call<BaseListResponse<UserBean>> getBandingAccountList(@Query("parentId") String parentId);

    //绑定账号
    @Headers("Content-Type:application/json")
    @POST("parent/saveParentBandingAccount")
    Call<BaseResponseNew> saveParentBandingAccount(@Body RequestBody saveEvalQuery);

    //解绑账号
    @Headers("Content-Type:application/json")
    @POST("parent/unbindingAccount")
    Call<BaseResponseNew> unbindingAccount(@Body RequestBody saveEvalQuery);

    //切换角色接口
    @Headers("Content-Type:application/json")
    @POST("parent/changeAccount")
    Call<BaseResponseNew> changeAccount(@Body RequestBody saveEvalQuery);

    /*
    商城系统
    */

    //获取商品列表
    @Headers("Content-Type:application/json")
    @POST("commodity/getCommodityInfoPage")
    Call<BaseListPageResponseNew<ExchangeBean>> getCommodityInfoPage(@Body RequestBody saveEvalQuery);

    //获取商品详情列表
    @Headers("Content-Type:application/json")
    @POST("commodity/getMarketCommodityInfoPage")
    Call<BaseListPageResponseNew<ExchangeBean>> getMarketCommodityInfoPage(@Body RequestBody saveEvalQuery);

    //实体商品分数兑换
    @Headers("Content-Type:application/json")
    @POST("score-order/batchSaveUserOrder")
    Call<BaseResponseNew> batchSaveUserOrder(@Body RequestBody saveEvalQuery);

    //商品分数兑换
    @Headers("Content-Type:application/json")
    @POST("score-order/saveUserOrder")
    Call<BaseResponseNew> saveUserOrder(@Body RequestBody saveEvalQuery);

    //班级批量兑换
    @Headers("Content-Type:application/json")
    @POST("class-order/batchSaveClassOrder")
    Call<BaseResponseNew> batchSaveClassOrder(@Body RequestBody saveEvalQuery);

    //保存订单
    @Headers("Content-Type:application/json")
    @POST("commodity/saveCommodityInfo")
    Call<BaseResponseNew> saveCommodityInfo(@Body RequestBody saveEvalQuery);

    //检查 保存订单
    @Headers("Content-Type:application/json")
    @POST("score-order/checkUserOrder")
    Call<BaseResponseNew> checkUserOrder(@Body RequestBody saveEvalQuery);

    //检查 保存班级订单
    @Headers("Content-Type:application/json")
    @POST("class-order/checkClassOrder")
    Call<BaseResponseNew> checkClassOrder(@Body RequestBody saveEvalQuery);

    //获取订单列表信息
    @Headers("Content-Type:application/json")
    @POST("score-order/getUserScoreInfoList")
    Call<BaseListPageResponseNew<CoinBean>> getUserScoreInfoList(@Body RequestBody saveEvalQuery);

    //获取兑换单列表信息
    @Headers("Content-Type:application/json")
    @POST("score-order/getUserScoreOrderPage")
    Call<BaseListPageResponseNew<ExchangeOrderBean>> getUserScoreOrderList(@Body RequestBody saveEvalQuery);

    //获取兑换单列表信息
    @Headers("Content-Type:application/json")
    @POST("class-order/getClassScoreOrderPage")
    Call<BaseListPageResponseNew<ExchangeOrderBean>> getClassScoreOrderPage(@Body RequestBody saveEvalQuery);

    /*
    社区系统
    */
    //获取社区分类
    @GET("community/release/getCommunityTypeMapList")
    Call<BaseListResponseNew<CommunityTypeBean>> getCommunityTypeMapList();

    //获取社区标签
    @GET("community/release/getCommunityTagInfoList")
    Call<BaseListResponseNew<TagBean>> getCommunityTagInfoList();

    /**
     * Posts a JSON RequestBody and parses the answer as BaseListResponseNew of UserMenu, the list
     * envelope with no page wrapper. The whole menu list therefore comes back in one response, not
     * through the BaseListBeanNew shape used by the paged lists here. An empty or failed result
     * shows only in the envelope fields or the Call's error callback; nothing in this signature
     * supplies a default list.
     */
    @Headers("Content-Type:application/json")
    @POST("client-eval-menu/getClientMenuList")
    Call<BaseListResponseNew<UserMenu>> getClientMenuList(@Body RequestBody requestBody);

    /**
     * Fetches catalog entries under the eval-school prefix with a JSON RequestBody, and the answer
     * is parsed into BaseListResponseNew of CatalogYLFModel. It therefore uses the same unpaged
     * list envelope as getEvalDimensionCustomList and getEvalTagInfoList. The type argument is all
     * Retrofit uses to map each JSON element, so renaming or changing fields in CatalogYLFModel
     * changes what is read from the response.
     */
    @Headers("Content-Type:application/json")
    @POST("eval-school/getEvalCatalogList")
    Call<BaseListResponseNew<CatalogYLFModel>> getEvalCatalogList(@Body RequestBody requestBody);

    //区县登录页面 保存未到记录
    @Headers("Content-Type:application/json")
    @POST("admin-duty/saveAdminDutyRecord")
    Call<BaseResponseNew> saveAdminDutyRecord(@Body RequestBody saveEvalQuery);

    //获取未到记错类型
    @GET("admin-duty/getAdminDutyTypeList")
    Call<BaseListResponseNew<NotesTypeModel>> getAdminDutyTypeList();

    //获取未到记录
    @Headers("Content-Type:application/json")
    @POST("admin-duty/getAdminDutyRecordPage")
    Call<BaseResponseNew<BaseListBeanNew<TakeNotesBean>>> getAdminDutyRecordPage(@Body RequestBody saveEvalQuery);

    //删除未到记录
    @GET("admin-duty/deleteAdminDutyRecord")
    Call<BaseResponseNew> deleteAdminDutyRecord(@Query("id") int id);

    //保存个人申请表单
    @Headers("Content-Type:application/json")
    @POST("parent/course/saveOrUpdateCourseTaskInfo")
    Call<BaseResponseNew> saveOrUpdateCourseTaskInfo(@Body RequestBody requestBody);

    //保存班级申请表单和个人申请表单
    @Headers("Content-Type:application/json")
    @POST("parent/course/saveCourseExerciseUserMap")
    Call<BaseResponseNew> saveCourseExerciseUserMap(@Body RequestBody requestBody);

    //获取我的课程列表
    @Headers("Content-Type:application/json")
    @POST("parent/course/getCourseTaskInfoPage")
    Call<BaseResponseNew<BaseListBeanNew<ParTaskModel>>> getCourseTaskInfoPage(@Body RequestBody requestBody);

    //获取详细
    @Headers("Content-Type:application/json")
    @POST("parent/course/getCourseTaskInfo")
    Call<BaseResponseNew<ParTaskModel>> getCourseTaskInfo(@Body RequestBody requestBody);

    //获取学生申请列表
    @Headers("Content-Type:application/json")
    @POST("parent/course/getCourseTaskUserMapList")
    Call<BaseResponseNew<ParTaskModel>> getCourseTaskUserMapList(@Body RequestBody requestBody);

    ////获取案例库列表
    @Headers("Content-Type:application/json")
    @POST("parent/course/getCourseNormalInfoPage")
    Call<BaseResponseNew<BaseListBeanNew<ParCourseModel>>> getCourseNormalInfoPage(@Body RequestBody requestBody);

    ////获取案例库详情
    @Headers("Content-Type:application/json")
    @POST("parent/course/getCourseNormalInfo")
    Call<BaseResponseNew<ParCourseModel>> getCourseNormalInfo(@Body RequestBody requestBody);

    /**
     * Posts a JSON RequestBody to the eval prefix, the same prefix as saveUserEvalDetailInfo and
     * revokeUserEvalDetailInfo, and gets back only a raw BaseResponseNew. A caller learns whether
     * the save worked from the envelope or from onFailure, not from any returned record. Like
     * every method here, it builds a Call that sends nothing until execute or enqueue runs, and
     * that Call cannot be run a second time.
     */
    @Headers("Content-Type:application/json")
    @POST("eval/saveProcessEvalDetailInfo")
    Call<BaseResponseNew> saveProcessEvalDetailInfo(@Body RequestBody saveEvalQuery);
}

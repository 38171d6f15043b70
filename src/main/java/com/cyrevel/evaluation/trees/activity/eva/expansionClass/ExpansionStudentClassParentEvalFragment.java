/*
 * Builds a form of rank groups for one expansion class lesson, preselects options from answers
 * already saved, and submits one chosen option per group. After the views are bound, initView sets
 * up a vertical list and requests the rank groups. Only when that request returns data does
 * selfEvalDataBind fetch the saved records, tick the matching options and hand the groups to the
 * adapter. The submit button sends evalArr to eva, which builds the request from the user beans,
 * the class, lesson and menu arguments and the selected options. The list and eva are given the
 * same TeacherEvalRank objects, and eva reads their selected flags.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassEvalRankModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionLessonModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalHonor;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

public class ExpansionStudentClassParentEvalFragment extends BaseFragment {

    private ExpansionClassEvalDiglogAdapter myAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Rank groups for the lesson. It is null until the rank request succeeds with data, and the
     * same objects are shown by the adapter and read by eva.
     */
    private ArrayList<TeacherEvalRank> evalArr;
    private ExpansionClassModel course;
    private ExpansionLessonModel courseTime;
    private UserMenu userMenu;

    /**
     * Uses the same argument keys that onCreate reads back.
     */
    public static ExpansionStudentClassParentEvalFragment newInstance(ExpansionLessonModel courseTime, ExpansionClassModel course, UserMenu userMenu) {
        ExpansionStudentClassParentEvalFragment fragment = new ExpansionStudentClassParentEvalFragment();
        Bundle args = new Bundle();
        args.putParcelable("courseTime", courseTime);
        args.putParcelable("course", course);
        args.putParcelable("userMenu", userMenu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are filled only when arguments exist; evalArrDataBind, selfEvalDataBind and eva
        // all read them, so the fragment has to be created through newInstance.
        if (getArguments() != null) {
            courseTime = getArguments().getParcelable("courseTime");
            course = getArguments().getParcelable("course");
            userMenu = getArguments().getParcelable("userMenu");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_expansion_student_class_self_eval, container, false);
    }

    private void initView() {
        submitBtn.setBackgroundColor(ViewUtils.getThemeParseColor());
        myAdapter = new ExpansionClassEvalDiglogAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myAdapter);
        // The adapter has no data yet; it gets data only when selfEvalDataBind finishes.
        myAdapter.notifyDataSetChanged();
        evalArrDataBind();
        // The button passes the current evalArr, which is still null if the rank request has not
        // succeeded; in that case eva shows a prompt and sends nothing.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eva(evalArr);
            }
        });
    }


    /**
     * Uses the same "unit" or "final" choice based on lessonType. The saved answers are fetched
     * only after this request succeeds, because the matching needs the groups; an empty or failed
     * answer leaves the list empty.
     */
    private void evalArrDataBind() {
        String rankType = "unit";//课程类型为1时使用final评价项
        int rankTypeInt = courseTime.getLessonType();
        if (rankTypeInt == 1) {
            rankType = "final";
        }

        Call<BaseListResponseNew<TeacherEvalHonor>> evalArrCall = RetrofitRequest.getInstance().getYflNormalRetrofit().getHobbyClassExpansionRankList(rankType);

        evalArrCall.enqueue(new BaseCallback<BaseListResponseNew<TeacherEvalHonor>>(false) {
            @Override
            public void onSuccess(BaseListResponseNew<TeacherEvalHonor> teacherEvaHonorl) {
                ArrayList<TeacherEvalHonor> evaHonorList = teacherEvaHonorl.getData();
                if (evaHonorList.size() > 0) {
                    evalArr = evaHonorList.get(0).getRankList();
                    selfEvalDataBind();
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }

    /**
     * Loads the saved records for this class and lesson. Every outcome ends in
     * setNewData(evalArr): with no data or on failure the groups are shown unselected, and
     * otherwise the matches are applied first.
     */
    private void selfEvalDataBind() {
        JsonObject object = new JsonObject();
        object.addProperty("hobbyClassCode", course.getClassCode());
        object.addProperty("lessonCode", courseTime.getLessonCode());
        String paramsJson = PopParamsUtils.addPOPParams(object).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), paramsJson);
        Call<BaseListResponseNew<ExpansionClassEvalRankModel>> selfEvalCall = RetrofitRequest.getInstance().getYflNormalRetrofit().getStudentListByParent(body);
        selfEvalCall.enqueue(new BaseCallback<BaseListResponseNew<ExpansionClassEvalRankModel>>(false) {
            @Override
            public void onSuccess(BaseListResponseNew<ExpansionClassEvalRankModel> baseResponseNew) {
                ArrayList<ExpansionClassEvalRankModel> selfEvalArr = baseResponseNew.getData();
                if (selfEvalArr == null) {
                    myAdapter.setNewData(evalArr);
                    return;
                }

                //对获取到的selfEvalArr与evalArr进行数据匹配
                for (TeacherEvalRank teacherEvalRank : evalArr) {
                    for (ExpansionClassEvalRankModel selfEvalRank : selfEvalArr) {
                        // A record belongs to a group when its evalCode equals the group's
                        // rankCode, and it marks the option whose rankEvalTitle equals its
                        // evalRank. For example, a record with evalCode A1 and evalRank "Good"
                        // selects the "Good" option of group A1. Flags are only set here, never
                        // cleared.
                        if (selfEvalRank.getEvalCode().equals(teacherEvalRank.getRankCode())) {
                            for (TeacherEvalRank evalRank : teacherEvalRank.getRankList()) {
                                if (evalRank.getRankEvalTitle().equals(selfEvalRank.getEvalRank())) {
                                    evalRank.setSelected(true);
                                }
                            }
                        }
                    }
                }
                myAdapter.setNewData(evalArr);

            }

            @Override
            public void onFailed(int code, String msg) {
                myAdapter.setNewData(evalArr);
            }
        });

    }

    /**
     * Builds one request from the user, class, lesson and menu details plus one entry per selected
     * option, then posts it. Nothing is sent when evalArr is null or the number of selected
     * options does not match the number of groups.
     */
    public void eva(ArrayList<TeacherEvalRank> evalArr) {
        // The teacher fields come from the app-wide user bean, while the student fields further
        // down come from getUser_Bean().
        UserBean userBean = MyApp.Companion.getInstance().getUserBean();

        JsonObject object = new JsonObject();
        object.addProperty("teacherId", userBean.getUserId());
        object.addProperty("teacherName", userBean.getUserName());

        object.addProperty("disciplineCode", course.getDisciplineCode());
        object.addProperty("disciplineName", course.getDisciplineName());
        object.addProperty("hobbyClassName", course.getClassName());
        object.addProperty("hobbyClassCode", course.getClassCode());

        object.addProperty("lessonCode", courseTime.getLessonCode());
        object.addProperty("lessonType", courseTime.getLessonType());
        object.addProperty("menuCode", userMenu.getMenuCode());
        object.addProperty("menuName", userMenu.getMenuName());

        object.addProperty("studentId", getUser_Bean().getUserId());
        object.addProperty("studentName", getUser_Bean().getUserName());

        if (evalArr == null) {
            ToastUtils.show("请选择评价项");
            return;
        }
        JsonArray evalInfoArr = new JsonArray();
        // Each entry pairs the group's code and name with the chosen option's score and title.
        for (TeacherEvalRank evalRank : evalArr) {
            for (TeacherEvalRank rank : evalRank.getRankList()) {
                if (rank.isSelected()) {
                    JsonObject obj = new JsonObject();
                    obj.addProperty("rankCode", evalRank.getRankCode());
                    obj.addProperty("rankTitle", evalRank.getRankName());
                    obj.addProperty("rankEvalScore", rank.getRankEvalScore());
                    obj.addProperty("rankEvalTitle", rank.getRankEvalTitle());
                    evalInfoArr.add(obj);
                }
            }
        }
        // The number of selected options must equal the number of groups. With 4 groups and one
        // pick in each, 4 entries pass; leaving one group blank gives 3, and the submit stops with
        // the prompt.
        if (evalInfoArr.size() != evalArr.size()) {
            ToastUtils.show("请选择评价项");
            return;
        }
        object.add("evalInfoList", evalInfoArr);

        String paramsJson = PopParamsUtils.addPOPParams(object).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), paramsJson);
        Call<BaseResponseNew> call = RetrofitRequest.getInstance().getYflNormalRetrofit().saveParentToStudentEval(body);
        // This call uses the no-argument BaseCallback constructor, unlike the list requests above.
        // Success only shows a toast, failure does nothing here, and the form keeps its selections
        // either way.
        call.enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                ToastUtils.show("提交成功");
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }
}

/*
 * A screen where the logged-in user scores one catalog of growth-evaluation items, either for a
 * student passed in or, if none is passed, for themselves. onCreate binds the views and runs
 * initView before queryData, because queryData reads the catalogBean and student that initView
 * loads. queryData fetches a nested dimension tree and flattens it into evalArr, inserting heading
 * placeholders with id -1 or -2. It hands that same list to TermEvalStudyAdapter, which writes the
 * user's stars, ranks and texts straight into the beans. submit later reads those beans back from
 * evalArr, checks them and posts them; on success it sets RESULT_OK, broadcasts
 * "refreshGrowupList" and closes.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.CatalogBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TermEvalStudyActivity extends BaseActivity {
    private TermEvalStudyAdapter adapter;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    @BindView(com.cyrevel.evaluation.trees.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    private CatalogBean catalogBean;

    private UserBean student;

    /**
     * Shared with the adapter by reference. Entries with id -1 are group headings and id -2 are
     * sub-headings; every other entry is a real item carrying the user's answers.
     */
    private ArrayList<DimensionInfoBean> evalArr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_term_eval_daily);
        ButterKnife.bind(this);
        // initView must run before queryData, since queryData dereferences catalogBean and
        // student.
        initView();
        queryData();
        ViewUtils.setViewBGColor(submitBtn, ViewUtils.getThemeColorString(), 100);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }


    /**
     * Builds one JSON request from the class, grade and catalog data, the evaluated student and
     * the acting user, plus a detailList with one object per answered item. It returns without
     * sending if any star or rank item is unanswered.
     */
    private void submit() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classCode", student.getStudentInfo().getClassCode());
        jsonObject.addProperty("className", student.getStudentInfo().getClassName());
        jsonObject.addProperty("disciplineCode", catalogBean.getDisciplineCode());
        jsonObject.addProperty("disciplineName", catalogBean.getDisciplineName());
        jsonObject.addProperty("grade", student.getStudentInfo().getGrade());
        jsonObject.addProperty("gradeName", student.getStudentInfo().getGradeName());
        jsonObject.addProperty("catalogCode", catalogBean.getCatalogCode());
        jsonObject.addProperty("catalogName", catalogBean.getCatalogName());
        jsonObject.addProperty("studentId", student.getUserId());
        jsonObject.addProperty("studentName", student.getUserName());
        jsonObject.addProperty("userId", getUser_Bean().getUserId());
        jsonObject.addProperty("userName", getUser_Bean().getUserName());

        // The logged-in user's role picks the evalType: a student is doing a self-evaluation,
        // anyone else a teacher evaluation.
        if (getUser_Bean().isStudent()) {
            jsonObject.addProperty("evalType", "self");
        } else {
            jsonObject.addProperty("evalType", "teacher");
        }
        JsonArray jsonArray = new JsonArray();
        for (DimensionInfoBean dimensionInfoBean : evalArr) {
            // Heading placeholders from queryData carry no answer and are left out of detailList.
            if (dimensionInfoBean.getId() == -1 || dimensionInfoBean.getId() == -2) {
                continue;
            }
            // Items without an evalCode are skipped entirely, including the completeness checks
            // below.
            if (dimensionInfoBean.getEvalCode() == null) {
                continue;
            }
            JsonObject object = new JsonObject();
            object.addProperty("evalCode", dimensionInfoBean.getEvalCode());
            object.addProperty("evalTitle", dimensionInfoBean.getEvalTitle());
            object.addProperty("catalogCode", dimensionInfoBean.getCatalogCode());
            object.addProperty("catalogName", dimensionInfoBean.getCatalogName());
            object.addProperty("evalMode", dimensionInfoBean.getEvalMode());

            if (dimensionInfoBean.getEvalMode() == 1) {//星评
                object.addProperty("evalScore", dimensionInfoBean.getUserScore());
                // A star score of 0 means no star was picked. The first such item shows a toast
                // naming its catalog and aborts the whole submission, so nothing is sent.
                if (dimensionInfoBean.getUserScore() == 0) {
                    ToastUtils.show(dimensionInfoBean.getCatalogName() + "未评价完成");
                    return;
                }
            } else if (dimensionInfoBean.getEvalMode() == 2) {//等级
                // For rank items, a null or empty rank aborts the submission in the same way.
                // Otherwise both the rank and the score are sent.
                if (dimensionInfoBean.getUserRank() == null || dimensionInfoBean.getUserRank().equals("")) {
                    ToastUtils.show(dimensionInfoBean.getCatalogName() + "未评价完成");
                    return;
                }
                object.addProperty("evalRank", dimensionInfoBean.getUserRank());
                object.addProperty("evalScore", dimensionInfoBean.getUserScore());
            } else {//评语
                // Any other mode sends its text as-is, with no completeness check, so an empty or
                // null comment is accepted.
                object.addProperty("evalText", dimensionInfoBean.getEvalText());
            }
            jsonArray.add(object);
        }
        jsonObject.add("detailList", jsonArray);


        // PopParamsUtils adds its common parameters to the object, and the result goes out as a
        // raw application/json body.
        String json = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getGrowthRetrofitService().saveOrUpdateStudentGrowthEvalInfo(RequestBody.create(MediaType.parse("application/json"), json)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                // The result intent carries no extras; RESULT_OK alone tells the caller the save
                // worked. The broadcast lets any registered list screen reload.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                ToastUtils.show("提交成功");
                sendBroadcast(new Intent("refreshGrowupList"));
                finish();
            }

            // On failure nothing is done here, and the screen stays open with the entered values.
            @Override
            public void onFailed(int errType, String msg) {

            }
        });
    }

    /**
     * Both the text back button and the icon back button close the screen without saving.
     */
    @OnClick({com.cyrevel.evaluation.trees.R.id.tv_back, R.id.back_iv})
    public void onViewClicked(View view) {
        finish();
    }

    private void initView() {

        // catalogBean is read without a null check and is dereferenced later, so the caller must
        // supply it. The student extra is optional: when it is missing, the logged-in user is
        // evaluated, which is the self-evaluation case.
        catalogBean = getIntent().getParcelableExtra("catalogBean");
        student = getIntent().getParcelableExtra("student");
        if (student == null) {
            student = getUser_Bean();
        }
        adapter = new TermEvalStudyAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        actionBarTitle.setText(student.getUserName());

    }

    /**
     * Requests the evaluation dimensions for this catalog and student. Students also send their
     * class code and grade, while teachers send only the common fields.
     */
    private void queryData() {
        JsonObject object = new JsonObject();
        object.addProperty("catalogCode", catalogBean.getCatalogCode());
        object.addProperty("disciplineCode", catalogBean.getDisciplineCode());
        if (getUser_Bean().isStudent()) {
            object.addProperty("evalType", "self");
            object.addProperty("classCode", student.getClassCode());
            object.addProperty("grade", student.getGrade());
        } else {
            object.addProperty("evalType", "teacher");
        }
        object.addProperty("userType", getUser_Bean().getUserType());
        object.addProperty("studentId", student.getUserId());

        String jsonParam = PopParamsUtils.addPOPParams(object).toString();
        RetrofitRequest.getInstance().getGrowthRetrofitService().getEvalDimensionList(RequestBody.create(MediaType.parse("application/json"), jsonParam)).enqueue(new BaseCallback<BaseListResponseNew<DimensionInfoBean>>() {
            @Override
            public void onSuccess(BaseListResponseNew<DimensionInfoBean> response) {
                // Flattens the tree into headings and items. A top-level entry in mode 5 gets a -1
                // heading for each child, titled with that child's title. Under that heading,
                // mode-5 grandchildren add a -2 heading followed by their own children, and other
                // grandchildren are added directly. Any other top-level entry adds one -1 heading
                // titled with its catalog name, followed by its children. For example, a mode-3
                // entry in catalog "A" with two items gives [heading A, item1, item2].
                for (DimensionInfoBean eval : response.getData()) {
                    if (eval.getEvalMode() == 5) {
                        if (eval.getEvalDimensionList() == null) {
                            continue;
                        }
                        List<DimensionInfoBean> evalDimensionList = eval.getEvalDimensionList();
                        for (DimensionInfoBean eval1 : evalDimensionList) {
                            DimensionInfoBean newBean1 = new DimensionInfoBean();
                            newBean1.setEvalTitle(eval1.getEvalTitle());
                            newBean1.setId(-1);
                            evalArr.add(newBean1);
                            if (eval1.getEvalDimensionList() == null) {
                                continue;
                            }
                            List<DimensionInfoBean> evalDimensionList1 = eval1.getEvalDimensionList();
                            for (DimensionInfoBean eval2 : evalDimensionList1) {
                                if (eval2.getEvalMode() == 5) {
                                    DimensionInfoBean newBean2 = new DimensionInfoBean();
                                    newBean2.setEvalTitle(eval2.getEvalTitle());
                                    newBean2.setId(-2);
                                    evalArr.add(newBean2);

                                    if (eval2.getEvalDimensionList() == null) {
                                        continue;
                                    }
                                    List<DimensionInfoBean> evalDimensionList2 = eval2.getEvalDimensionList();
                                    // These response objects go into evalArr unchanged, so answers
                                    // the adapter writes into them are what submit reads.
                                    for (DimensionInfoBean item : evalDimensionList2) {
                                        evalArr.add(item);
                                    }
                                } else {
                                    evalArr.add(eval2);
                                }
                            }
                        }

                    } else {
                        DimensionInfoBean newBean = new DimensionInfoBean();
                        newBean.setEvalTitle(eval.getCatalogName());
                        newBean.setId(-1);
                        evalArr.add(newBean);
                        if (eval.getEvalDimensionList() == null) {
                            continue;
                        }

                        List<DimensionInfoBean> evalDimensionList = eval.getEvalDimensionList();
                        for (DimensionInfoBean item : evalDimensionList) {
                            evalArr.add(item);
                        }
                    }
                }
                // Passes evalArr itself rather than a copy; the adapter and submit work on the
                // same bean objects.
                adapter.setData(evalArr);
            }

            @Override
            public void onFailed(int errType, String msg) {

            }
        });
    }
}

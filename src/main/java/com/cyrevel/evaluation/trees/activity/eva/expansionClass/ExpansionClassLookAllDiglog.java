/*
 * Shows a dialog with one student's evaluations in an expansion class: a title, an overall score,
 * a list of lesson tables, a text and display-only attachments. setData stores its arguments and
 * then runs initView. initView looks up the views, installs ExpansionClassLookAllDiglogAdapter,
 * and sends a request keyed by class code and student id. The response handler sets the score
 * label, flattens the nested lessons into the adapter, and writes the text and attachments taken
 * from type-1 lessons. The views are looked up only in setData, so setData has to run before the
 * dialog content is used.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lornevik.tool.AttachTool;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionLessonModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnEvaStarListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 全部评价的弹窗
 */
public class ExpansionClassLookAllDiglog extends BaseDialog {
    private UserBean student;
    LinearLayout findView;
    private ExpansionClassModel classBean;
    private TextView mTVTitle;
    private RecyclerView recyclerView;
    RecyclerView recyclerViewAttach;
    private ExpansionClassLookAllDiglogAdapter myAdapter;
    private ExpansionClassModel userEval;
    TextView allscoreLab;
    private OnEvaStarListener onEvaStarListener;
    private AttachTool attachTool;
    private Activity activity;
    TextView text_content;
    /**
     * 课程信息
     */
    private ExpansionLessonModel courseTime;

    /**
     * The constructor only passes the layout and style to BaseDialog. No views are looked up until
     * setData runs initView.
     */
    public ExpansionClassLookAllDiglog(Context context) {
        super(context, R.layout.dialog_expansion_cell_look_all, R.style.dialogSelf);
    }

    /**
     * Returns this so the caller can chain calls. Each call runs initView again, which creates a
     * new adapter and sends a new query.
     */
    public ExpansionClassLookAllDiglog setData(Activity activity, UserBean student, ExpansionClassModel data, ExpansionLessonModel courseTime) {
        classBean = data;
        this.student = student;
        this.courseTime = courseTime;
        this.activity = activity;
        initView();
        return this;
    }


    public void setOnEvaStarListener(OnEvaStarListener onEvaStarListener) {
        this.onEvaStarListener = onEvaStarListener;
    }

    private void initView() {
        findViewById(R.id.close).setOnClickListener(this);
        mTVTitle = mRootView.findViewById(R.id.titleLab);
        recyclerViewAttach = mRootView.findViewById(R.id.recyclerViewAttach);
        text_content = mRootView.findViewById(R.id.text_content);
        findView = mRootView.findViewById(R.id.findView);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        allscoreLab = mRootView.findViewById(R.id.allscoreLab);
        ImageView close = findViewById(R.id.close);
        close.setImageResource(ViewUtils.closeImage1());
        // A student viewer sees a fixed overall-evaluation title. Any other viewer sees the
        // evaluated student's name.
        if (MyApp.myApp.getUserBean().isStudent()) {
            mTVTitle.setText("总评");
        } else {
            mTVTitle.setText(student.getUserName());
        }
        myAdapter = new ExpansionClassLookAllDiglogAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
        // The response handler fills attachTool, which attachToolInit (after queryData) creates.
        queryData();
        attachToolInit();
    }

    /**
     * 附件列表初始化（只展示，最多3个）
     */
    private void attachToolInit() {
        attachTool = new AttachTool(activity);
        attachTool.setMaxNum(3);
        DisplayMetrics d = MyApp.myApp.getResources().getDisplayMetrics();
        // Takes 100 px off the screen width and splits the rest into thirds with integer division.
        // For example, a 1080 px screen gives 980 / 3 = 326 px per attachment item.
        int width = d.widthPixels - 100;
        attachTool.setItemWidth(width / 3);
        attachTool.initView(recyclerViewAttach);
        // Delete buttons are hidden, so the attachment list is display-only.
        attachTool.setShowDelete(false);
        attachTool.initAdd();
    }


    /**
     * 按学生查询他参与的评价列表
     */
    private void queryData() {
        // Builds the body from hobbyClassCode and studentId, passes it through
        // PopParamsUtils.addPOPParams, and posts it as JSON.
        JsonObject jo = new JsonObject();
        jo.addProperty("hobbyClassCode", classBean.getClassCode());
        jo.addProperty("studentId", student.getUserId());
        String body = PopParamsUtils.addPOPParams(jo).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        RetrofitRequest.getInstance().getYflNormalRetrofit().getStudentHobbyClassExpansion(requestBody).enqueue(new BaseCallback<BaseResponseNew<ExpansionClassModel>>() {
            @Override
            public void onSuccess(BaseResponseNew<ExpansionClassModel> response) {
                // The handler reads the data and its lesson list directly, so it expects both to
                // be non-null.
                userEval = response.getData();
                // A null rank hides the label completely rather than showing an empty score.
                if (userEval.getEvalRank() == null) {
                    allscoreLab.setVisibility(View.GONE);
                } else {
                    allscoreLab.setVisibility(View.VISIBLE);
                    allscoreLab.setText("课程总评分：" + userEval.getEvalRank());
                }
                // Flattens two levels. Each top-level lesson groups child lessons, and only the
                // children are added to the adapter.
                ArrayList<ExpansionLessonModel> lessonModels = new ArrayList<>();
                for (ExpansionLessonModel lesson : userEval.getLessonList()) {
                    // Type-2 groups are skipped completely. Their children add no table entries
                    // and give no text or attachments.
                    if (lesson.getLessonType() == 2) {
                        continue;
                    }
                    for (ExpansionLessonModel model : lesson.getLessonList()) {
                        lessonModels.add(model);
                    }

                    // In a type-1 group every child overwrites the text view, so the last child's
                    // text is the one shown. Each non-null attachment JSON is parsed as a
                    // MediaResBean list and appended to attachTool.
                    if (lesson.getLessonType() == 1) {
                        for (ExpansionLessonModel model : lesson.getLessonList()) {
                            String hobbyText = model.getHobbyText();
                            text_content.setText(hobbyText);
                            String attachUrl = model.getAttachUrl();
                            if (attachUrl != null) {
                                Type type = new TypeToken<List<MediaResBean>>() {
                                }.getType();
                                ArrayList<MediaResBean> attachList = new Gson().fromJson(attachUrl, type);
                                attachTool.addDataList(attachList);
                            }
                        }
                    }

                }
                // The adapter list is replaced once after the loop, so a single refresh shows
                // every flattened lesson.
                myAdapter.setNewData(lessonModels);
            }

            @Override
            public void onFailed(int errorCode, String message) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled. initView registered this dialog as that button's
        // listener.
        if (v.getId() == R.id.close) {
            dismiss();
        }
    }
}

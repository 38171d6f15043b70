/*
 * Collects one evaluation for one or more teachers and posts it to the server. Tabs list the
 * dimensions in dArr, and picking a tab rebuilds the item grid for that dimension. The save button
 * leads through upload to send, which builds a JSON request from the class or discipline context,
 * the chosen items, the target teachers and the current user. A successful save dismisses the
 * dialog and notifies the Callback. Every constructor starts on dArr's first dimension, so dArr
 * must not be empty.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.ToastUtils;
import com.lornevik.widget.baseview.TabLayoutNew;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEval;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalDimension;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalHonor;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DisciplineBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EvalTeacherDialog extends EvalTeacherBaseDialog implements OnUploadListener {

    private TextView title;
    private Button closeBtn;
    private TabLayoutNew tabList;
    private RecyclerView mRecyclerview;
    private EvalTeacherDialogAdapter mAdapter;
    private GridLayoutManager glm;

    /**
     * Each dimension becomes one tab. selectD is the dimension shown and the one whose code and
     * title are sent.
     */
    private ArrayList<TeacherEvalDimension> dArr;
    private TeacherEvalDimension selectD;
    /**
     * Each constructor sets only one of classBean and disciplineBean, and send writes fields for
     * whichever is non-null.
     */
    private ClassBean classBean;
    private DisciplineBean disciplineBean;
    private ArrayList<UserBean> userArr;
    private Activity activity;

    /**
     * Flattened list shared with the adapter, which edits the items in place. It holds a header
     * entry with evalMode -1 for each tag, followed by that tag's items.
     */
    ArrayList<TeacherEvalHonor> evalArr = new ArrayList<>();
    /**
     * Holds the lesson code. Only the second constructor sets it, and it is sent as lessonCode
     * only when non-null.
     */
    private String selectDay;

    private Callback mCallback;

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    public EvalTeacherDialog(@NonNull Context context, Activity activity, ArrayList<TeacherEvalDimension> dArr, ClassBean classBean, ArrayList<UserBean> userArr) {
        super(context, R.layout.dialog_eval_teacher);
        this.dArr = dArr;
        this.classBean = classBean;
        this.userArr = userArr;
        this.activity = activity;
        // Throws if dArr is empty, because the first dimension is taken as the initial selection.
        selectD = dArr.get(0);
        viewInit(false);
    }

    public EvalTeacherDialog(@NonNull Context context, Activity activity, ArrayList<TeacherEvalDimension> dArr, ClassBean classBean, ArrayList<UserBean> userArr,String lessonCode) {
        super(context, R.layout.dialog_eval_teacher);
        this.dArr = dArr;
        this.classBean = classBean;
        this.userArr = userArr;
        this.activity = activity;
        selectD = dArr.get(0);
        this.selectDay = lessonCode;
        viewInit(false);
    }

    public EvalTeacherDialog(@NonNull Context context, Activity activity, ArrayList<TeacherEvalDimension> dArr, DisciplineBean disciplineBean, ArrayList<UserBean> userArr, Boolean isAll) {
        super(context, R.layout.dialog_eval_teacher);
        this.dArr = dArr;
        this.disciplineBean = disciplineBean;
        this.userArr = userArr;
        this.activity = activity;
        selectD = dArr.get(0);
        viewInit(isAll);
    }

    /**
     * isAll only changes the title. Otherwise the title names the single teacher, or gives the
     * count when there are several.
     */
    private void viewInit(boolean isAll) {
        mRecyclerview = findViewById(R.id.myRecyclerView);
        tabList = findViewById(R.id.tab_List);
        title = findViewById(R.id.title);
        tabList.setShowSp(true);
        if (isAll) {
            title.setText("评价所有教师");
        } else {
            if (userArr.size() == 1) {
                title.setText("评价" + userArr.get(0).getUserName() + "教师");
            } else {
                title.setText("评价" + userArr.size() + "位教师");
            }
        }
        for (TeacherEvalDimension dimension : dArr
        ) {
            tabList.addView(dimension.getRankEvalTitle(), false);
        }
        // Selects tab 0 to match the selectD chosen in the constructor.
        tabList.selectItem(0);
        tabList.setOnSelectListener(new TabLayoutNew.OnSelectListener() {
            @Override
            public void onSelected(int pos) {
                selectD = dArr.get(pos);
                dataChange();
            }
        });
        // Builds the grid for the initial dimension before any tab is tapped.
        dataChange();
        closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Save clicks go to this dialog's onClick.
        findViewById(R.id.save_btn).setOnClickListener(this);
    }

    /**
     * Passes an activity result on to the current adapter. The host Activity must call this, since
     * a Dialog has no onActivityResult of its own.
     */
    public void refreshAttach(int requestCode, int resultCode, Intent data) {
        mAdapter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finishing an upload also triggers the save request.
     */
    @Override
    public void onUploadComplete(ArrayList<MediaResBean> dataList) {
        //上传完毕=》调用接口
        send();
    }

    /**
     * Each call creates a new adapter and a new evalArr, so choices made under an earlier tab are
     * dropped and send only sees the current dimension. For example, two tags of 3 items each give
     * 8 entries.
     */
    public void dataChange() {
        mAdapter = new EvalTeacherDialogAdapter(activity);
        evalArr = evalArr = new ArrayList<>();
        for (TeacherEval teacherEval : selectD.getDimensionTeacherList()
        ) {
            TeacherEvalHonor dimensionHonor = new TeacherEvalHonor();
            // Marks this entry as a header. send skips it.
            dimensionHonor.setEvalMode(-1);
            dimensionHonor.setEvalTitle(teacherEval.getTagName());
            evalArr.add(dimensionHonor);
            for (TeacherEvalHonor teacherHonor : teacherEval.getEvalList()
            ) {
                evalArr.add(teacherHonor);
            }
        }
        mAdapter.setData(evalArr);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object result, int position) {

            }
        });
        mRecyclerview.setAdapter(mAdapter);

        // Three columns: view type 0 takes one cell, and any other view type spans the full row.
        glm = new GridLayoutManager(getContext(), 3);
        mRecyclerview.setLayoutManager(glm);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter.getItemViewType(position) == 0) {
                    return 1;
                } else {
                    return glm.getSpanCount();
                }
            }
        });
    }

    /**
     * Sends directly.
     */
    private void upload() {
        send();
    }

    private void send() {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        // Uses the first teacher, which throws if userArr is empty. When the class code is "y_tzk"
        // or the class name is "拓展班", that teacher's own class code and name are sent instead.
        if (classBean != null) {
            UserBean  userBean = userArr.get(0);
            jsonObject.addProperty("classType", classBean.getClassType());
            jsonObject.addProperty("classCode", "y_tzk".equals(classBean.getClassCode()) ? userBean.getClassCode() : classBean.getClassCode());
            jsonObject.addProperty("className", "拓展班".equals(classBean.getClassName()) ? userBean.getClassName() : classBean.getClassName());
            jsonObject.addProperty("grade", classBean.getGrade());
            jsonObject.addProperty("gradeName", classBean.getGradeName());
        }
        if (disciplineBean != null) {
            jsonObject.addProperty("classType", disciplineBean.getClassType());
            jsonObject.addProperty("disciplineCode", disciplineBean.getDisciplineCode());
            jsonObject.addProperty("disciplineName", disciplineBean.getDisciplineName());
        }
        JsonArray evalTeacherList = new JsonArray();
        for (TeacherEvalHonor eval : evalArr
        ) {
            JsonObject jsonObject1 = new JsonObject();
            // Header entries carry no evaluation and are left out.
            if (eval.getEvalMode() == -1) continue;
            // Mode 0 items are sent only when selected, always with a score. Other modes are sent
            // only when evalResult is non-null, and include the score only when it is non-null.
            if (eval.getEvalMode() == 0) {
                if (eval.isSelected()) {
                    jsonObject1.addProperty("evalCode", eval.getEvalCode());
                    jsonObject1.addProperty("evalMode", eval.getEvalMode());
                    jsonObject1.addProperty("evalResult", eval.getEvalResult());
                    jsonObject1.addProperty("evalScore", eval.getEvalScore());
                    jsonObject1.addProperty("evalTitle", eval.getEvalTitle());
                    jsonObject1.addProperty("tagCode", eval.getTagCode());
                    jsonObject1.addProperty("tagName", eval.getTagName());
                    evalTeacherList.add(jsonObject1);
                }
            } else {
                if (eval.getEvalResult() != null) {
                    jsonObject1.addProperty("evalCode", eval.getEvalCode());
                    jsonObject1.addProperty("evalMode", eval.getEvalMode());
                    jsonObject1.addProperty("evalResult", eval.getEvalResult());
                    if (eval.getEvalScore() != null) {
                        jsonObject1.addProperty("evalScore", eval.getEvalScore());
                    }
                    jsonObject1.addProperty("evalTitle", eval.getEvalTitle());
                    jsonObject1.addProperty("tagCode", eval.getTagCode());
                    jsonObject1.addProperty("tagName", eval.getTagName());
                    evalTeacherList.add(jsonObject1);
                }
            }
        }
        jsonObject.add("evalTeacherList", evalTeacherList);
        JsonArray evalAttachList = new JsonArray();
        JsonArray teacherArr = new JsonArray();
        // Lists every teacher being evaluated. The current user is sent separately as teacherId
        // and teacherName.
        for (UserBean userBean : userArr
        ) {
            JsonObject jsonObject1 = new JsonObject();
            jsonObject1.addProperty("userId", userBean.getUserId());
            jsonObject1.addProperty("userName", userBean.getUserName());
            teacherArr.add(jsonObject1);
        }
        jsonObject.add("teacherList", teacherArr);
        jsonObject.addProperty("teacherId", MyApp.Companion.getInstance().getUserBean().getUserId());
        jsonObject.addProperty("teacherName", MyApp.Companion.getInstance().getUserBean().getUserName());
        // The rank code and title come from the tab selected at save time.
        jsonObject.addProperty("rankEvalCode", selectD.getRankEvalCode());
        jsonObject.addProperty("rankEvalTitle", selectD.getRankEvalTitle());
        if (selectDay != null) {
            jsonObject.addProperty("lessonCode",selectDay);
        }
        // PopParamsUtils adds its parameters to the object before it is serialized as the JSON
        // body.
        String body = PopParamsUtils.addPOPParams(jsonObject).toString();
        // The request runs asynchronously, and the dialog stays open until it succeeds.
        RetrofitRequest.getInstance().getYflNormalRetrofit().saveUserEvalTeacherInfo(RequestBody.create(MediaType.parse("application/json"), body)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew response) {

                //保存成功
                ToastUtils.show("评价成功");
                // Dismisses first and then notifies the callback. A failure does nothing, so the
                // dialog stays open for another try.
                dismiss();
                if (mCallback != null) {
                    mCallback.saveSuccess();
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }
        });
    }

    /**
     * Only the save button is handled here.
     */
    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.save_btn) {
            //上传数据
            upload();
        }
    }

    /**
     * Called after the server accepts the evaluation and the dialog has been dismissed.
     */
    public interface Callback {
        void saveSuccess();
    }
}

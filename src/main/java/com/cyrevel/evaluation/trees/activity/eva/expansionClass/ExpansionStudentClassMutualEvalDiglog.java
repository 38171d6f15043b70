/*
 * Shows a dialog for rating one student. It lists the rank groups in a RecyclerView and, on the
 * evaluate button, posts the chosen sub-items as JSON through Retrofit. setData must run before
 * the button is pressed, because eva reads the student, class, lesson and menu fields it stores,
 * with no null checks. Rows are drawn by ExpansionStudentClassMutualEvalDiglogAdapter from the
 * same list that eva later reads. A successful save shows a toast, notifies the OnEvaStarListener
 * and closes the dialog.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionLessonModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnEvaStarListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExpansionStudentClassMutualEvalDiglog extends BaseDialog {
    private TextView mTVTitle;
    private TextView mTVEvalTitle;
    private ArrayList<TeacherEvalRank> evalArr;
    private RecyclerView recyclerView;
    private ExpansionStudentClassMutualEvalDiglogAdapter myAdapter;
    private OnEvaStarListener onEvaStarListener;
    private UserBean student;
    private ExpansionClassModel classBean;
    private ExpansionLessonModel courseTime;
    private UserMenu userMenu;

    public ExpansionStudentClassMutualEvalDiglog(Context context) {
        // initView runs right after super so that mRootView and findViewById resolve against the
        // inflated dialog_expansion_cell_eval layout.
        super(context, R.layout.dialog_expansion_cell_eval, R.style.dialogSelf);
        initView();

    }

    /**
     * Returns this so calls can be chained. The same evalArr reference goes to the adapter and to
     * this dialog, so eva reads the isSelected flags on those objects at click time.
     */
    public ExpansionStudentClassMutualEvalDiglog setData(ArrayList<TeacherEvalRank> evalArr, UserBean student,
                                                         ExpansionClassModel classBean, ExpansionLessonModel courseTime,
                                                         UserMenu userMenu) {
        mTVTitle.setText("评价" + student.getUserName());
        this.userMenu = userMenu;
        this.classBean = classBean;
        this.student = student;
        this.evalArr = evalArr;
        this.courseTime = courseTime;
        myAdapter.setNewData(evalArr);
        return this;
    }

    public void setOnEvaStarListener(OnEvaStarListener onEvaStarListener) {
        this.onEvaStarListener = onEvaStarListener;
    }

    private void initView() {
        // Both the close icon and the evaluate button route to this dialog's onClick.
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.evalBt).setOnClickListener(this);
        mTVTitle = mRootView.findViewById(R.id.titleLab);
        mTVEvalTitle = mRootView.findViewById(R.id.evalTitleLab);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        findViewById(R.id.evalBt).setBackgroundColor(ViewUtils.getThemeParseColor()); //修改评价按钮
        ((ImageView) findViewById(R.id.close)).setImageResource(ViewUtils.closeImage1());

        // The adapter starts with no data. Rows appear only once setData calls setNewData.
        myAdapter = new ExpansionStudentClassMutualEvalDiglogAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.evalBt:
                // The evaluate button always calls eva with the field list and isPraise set to
                // true.
                eva(evalArr, true);
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    /**
     * Builds the request body from the fields stored by setData. Every object must be non-null, or
     * the addProperty calls throw before the empty-list check runs.
     */
    public void eva(ArrayList<TeacherEvalRank> evaArr, boolean isPraise) {
        MyApp.Companion.getInstance().getUserBean();
        JsonObject object = new JsonObject();
        object.addProperty("studentId", student.getUserId());
        object.addProperty("disciplineCode", classBean.getDisciplineCode());
        object.addProperty("disciplineName", classBean.getDisciplineName());
        object.addProperty("hobbyClassName", classBean.getClassName());
        object.addProperty("hobbyClassCode", classBean.getClassCode());
        object.addProperty("lessonCode", courseTime.getLessonCode());
        object.addProperty("lessonType", courseTime.getLessonType());
        object.addProperty("menuCode", userMenu.getMenuCode());
        object.addProperty("menuName", userMenu.getMenuName());
        // A null list shows the "请选择评价项" toast and sends nothing.
        if (evaArr == null) {
            ToastUtils.show("请选择评价项");
            return;
        }
        JsonArray evalInfoList = new JsonArray();
        // One evalInfo entry is made for each selected sub-item, taking its rank code and name
        // from the parent group and its score and title from the sub-item.
        for (TeacherEvalRank item : evaArr) {
            for (TeacherEvalRank itemSon : item.getRankList()) {
                if (itemSon.isSelected()) {
                    JsonObject evalInfo = new JsonObject();
                    evalInfo.addProperty("rankCode", item.getRankCode());
                    evalInfo.addProperty("rankTitle", item.getRankName());
                    evalInfo.addProperty("rankEvalScore", itemSon.getRankEvalScore());
                    evalInfo.addProperty("rankEvalTitle", itemSon.getRankEvalTitle());
                    evalInfoList.add(evalInfo);
                }
            }
        }
        // The total count of selected sub-items must equal the number of groups. Example: 3 groups
        // with one pick each give 3 == 3 and the request is sent, while a group left empty gives 2
        // and the toast again.
        if (evalInfoList.size() != evaArr.size()) {
            ToastUtils.show("请选择评价项");
            return;
        }
        object.add("evalInfoList", evalInfoList);
        // PopParamsUtils.addPOPParams wraps the object before it is sent as a JSON body to
        // saveStudentMutualEval.
        String params = PopParamsUtils.addPOPParams(object).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .saveStudentMutualEval(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    // On success the listener is told before dismiss, so it can refresh the screen
                    // that opened the dialog.
                    @Override
                    public void onSuccess(BaseResponseNew response) {
                        ToastUtils.show("评价成功");
                        onEvaSuccess();
                        dismiss();
                    }

                    // On failure nothing happens here, and the dialog stays open with its
                    // selections intact.
                    @Override
                    public void onFailed(int code, String errorMsg) {

                    }
                });

    }

    /**
     * Passes null and false to the listener. setOnEvaStarListener must have been called, because
     * no null check guards this call.
     */
    public void onEvaSuccess() {
        onEvaStarListener.onEvaStar(null, false);
    }
}

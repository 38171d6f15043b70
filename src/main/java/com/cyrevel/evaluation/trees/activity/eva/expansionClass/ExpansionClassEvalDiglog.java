/*
 * Shows a dialog in which a teacher rates one student entry on several rank items and submits the
 * result. setData must run first: it stores the student, class, lesson and menu beans and hands
 * the rank list to ExpansionClassEvalDiglogAdapter. That adapter's nested row adapters record
 * choices by setting the selected flag on the shared TeacherEvalRank objects. The confirm button
 * calls eva, which reads those flags, builds a JSON payload and posts it; only a successful
 * response notifies the OnEvaStarListener and closes the dialog.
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

public class ExpansionClassEvalDiglog extends BaseDialog {
    private OnEvaStarListener onEvaStarListener;
    private UserBean student;
    private ExpansionClassModel classBean;
    private ExpansionLessonModel courseTime;
    private UserMenu userMenu;
    private TextView mTVEvalTitle;
    /**
     * This is the same list instance given to the adapter, so taps made in the list are already
     * visible here when eva reads it.
     */
    private ArrayList<TeacherEvalRank> evalArr;
    private TextView mTVTitle;
    private ExpansionClassEvalDiglogAdapter myAdapter;
    private RecyclerView recyclerView;

    public ExpansionClassEvalDiglog(Context myContext) {
        super(myContext, R.layout.dialog_expansion_cell_eval, R.style.dialogSelf);
        initView();
    }

    /**
     * Must be called before confirm is pressed, because eva dereferences student, classBean,
     * courseTime and userMenu without null checks; it returns this so it can be chained after the
     * constructor.
     */
    public ExpansionClassEvalDiglog setData(ArrayList<TeacherEvalRank> evalArr, UserBean student, ExpansionClassModel classBean, ExpansionLessonModel courseTime, UserMenu userMenu) {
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

    /**
     * Runs from the constructor after BaseDialog has inflated the layout, and routes both buttons
     * to this dialog's onClick.
     */
    private void initView() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.dialog_yes_btn).setOnClickListener(this);
        mTVTitle = (TextView) mRootView.findViewById(R.id.titleLab);
        mTVEvalTitle = (TextView) mRootView.findViewById(R.id.evalTitleLab);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        findViewById(R.id.dialog_yes_btn).setBackgroundColor(ViewUtils.getThemeParseColor());
        ((ImageView) findViewById(R.id.close)).setImageResource(ViewUtils.closeImage1());
        myAdapter = new ExpansionClassEvalDiglogAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_yes_btn:
                eva(evalArr, true);
                break;
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Teacher identity comes from the app's logged-in UserBean and the class, lesson and menu
     * codes come from setData. Validation runs only after these base fields are filled, so a
     * failed check shows a toast and sends nothing.
     */
    public void eva(ArrayList<TeacherEvalRank> evaArr, boolean state) {
        UserBean userBean = MyApp.Companion.getInstance().getUserBean();
        JsonObject js = new JsonObject();
        js.addProperty("teacherId", userBean.getUserId());
        js.addProperty("teacherName", userBean.getUserName());
        js.addProperty("disciplineCode", classBean.getDisciplineCode());
        js.addProperty("disciplineName", classBean.getDisciplineName());
        js.addProperty("hobbyClassName", classBean.getClassName());
        js.addProperty("hobbyClassCode", classBean.getClassCode());
        js.addProperty("lessonCode", courseTime.getLessonCode());
        js.addProperty("lessonType", courseTime.getLessonType());
        js.addProperty("menuCode", userMenu.getMenuCode());
        js.addProperty("menuName", userMenu.getMenuName());
        // The student's user id may hold several ids joined by commas, so one dialog can rate a
        // group: "12,15" becomes ["12","15"], and a single id becomes a one-element array.
        String[] ids = student.getUserId().split(",");
        JsonArray studentIdArr = new JsonArray();
        for (String s : ids) {
            studentIdArr.add(s);
        }
        js.add("studentIds", studentIdArr);
        if (evaArr == null) {
            ToastUtils.show("请选择评价项");
            return;
        }
        // Each selected option yields one entry, which takes its code and title from the rank and
        // its score and title from the option.
        JsonArray evalInfoList = new JsonArray();
        for (TeacherEvalRank evalItem : evaArr) {
            for (TeacherEvalRank option : evalItem.getRankList()) {
                if (option.isSelected()) {
                    JsonObject evalInfo = new JsonObject();
                    evalInfo.addProperty("rankCode", evalItem.getRankCode());
                    evalInfo.addProperty("rankTitle", evalItem.getRankName());
                    evalInfo.addProperty("rankEvalScore", option.getRankEvalScore());
                    evalInfo.addProperty("rankEvalTitle", option.getRankEvalTitle());
                    evalInfoList.add(evalInfo);
                }

            }
        }
        // The row adapter keeps at most one selected option per rank, so the counts match only
        // when every rank has a choice. For example, three ranks with choices on only two give 2
        // != 3, which shows a toast and sends no request. An empty rank list gives 0 == 0 and is
        // sent with an empty evalInfoList.
        if (evalInfoList.size() != evaArr.size()) {
            ToastUtils.show("请选择评价项");
            return;
        }
        js.add("evalInfoList", evalInfoList);
        // The payload passes through PopParamsUtils.addPOPParams before serialising and is sent as
        // an application/json body.
        String json = PopParamsUtils.addPOPParams(js).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().saveTeacherToStudentEval(RequestBody.create(MediaType.parse("application/json"), json)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew response) {
                // The listener fires before dismiss. On failure nothing is shown and the dialog
                // stays open with its selections, so confirm can be pressed again.
                onEvaSuccess();
                dismiss();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Requires setOnEvaStarListener to have been called first; the listener receives null and
     * false.
     */
    public void onEvaSuccess() {
        onEvaStarListener.onEvaStar(null, false);
    }
}

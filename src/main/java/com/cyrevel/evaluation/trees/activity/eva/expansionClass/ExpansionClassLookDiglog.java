/*
 * Fetches one student's evaluation record for a lesson and shows it in a dialog as a rating table,
 * a text block and an attachment grid. setData stores the student, class and lesson, then calls
 * initView, which binds the views and sends queryData's request; the success callback stores the
 * response in userEval and calls tableInit to fill the table. attachToolInit runs right after the
 * request is enqueued, and tableInit uses the attachTool it creates. setData must be called before
 * the dialog is used, because the constructor only inflates the layout and every view lookup and
 * the request happen in setData.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lornevik.tool.AttachTool;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassEvalRankModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionEvalModel;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExpansionClassLookDiglog extends BaseDialog {
    LinearLayout findView;
    TextView text_content;
    RecyclerView recyclerViewAttach;
    private Activity activity;
    private TextView mTVTitle;
    private OnEvaStarListener onEvaStarListener;
    private ExpansionClassModel classBean;
    private UserBean student;
    private ExpansionLessonModel courseTime;
    private AttachTool attachTool;
    TableLayout teacherTable;
    /**
     * Server result for this student and lesson; null until the request succeeds, and tableInit
     * reads it only from the success callback.
     */
    private ExpansionClassModel userEval;

    /**
     * Only inflates the layout with its style; views stay unbound until setData runs.
     */
    public ExpansionClassLookDiglog(Context context) {
        super(context, R.layout.dialog_expansion_cell_look, R.style.dialogSelf);

    }

    /**
     * Sets up the attachment grid for up to three items, each a third of the screen width less 100
     * px, e.g. a 1080 px screen gives (1080 - 100) / 3 = 326 px per item. It binds to
     * recyclerViewAttach, so initView must have looked up that view first.
     */
    private void attachToolInit() {
        attachTool = new AttachTool(activity);
        attachTool.setMaxNum(3);
        int parentW = MyApp.myApp.getResources().getDisplayMetrics().widthPixels;
        int itemW = parentW - 100;
        attachTool.setItemWidth(itemW / 3);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(false);
        attachTool.initAdd();

    }

    /**
     * Fields are assigned before initView because initView and queryData read student, courseTime
     * and classBean, and initView runs before attachToolInit so recyclerViewAttach is already
     * found. Returns this so the call can be chained.
     */
    public ExpansionClassLookDiglog setData(Activity activity, UserBean student, ExpansionClassModel classBean, ExpansionLessonModel courseTime) {
        this.classBean = classBean;
        this.student = student;
        this.courseTime = courseTime;
        this.activity = activity;
        initView();
        attachToolInit();
        return this;
    }


    public void setOnEvaStarListener(OnEvaStarListener onEvaStarListener) {
        this.onEvaStarListener = onEvaStarListener;
    }

    private void initView() {
        // The close icon routes to onClick, which dismisses the dialog.
        this.findViewById(R.id.close).setOnClickListener(this);
        mTVTitle = mRootView.findViewById(R.id.titleLab);
        teacherTable = mRootView.findViewById(R.id.teacherTable);
        recyclerViewAttach = mRootView.findViewById(R.id.recyclerViewAttach);
        text_content = mRootView.findViewById(R.id.text_content);
        findView = mRootView.findViewById(R.id.findView);
        ((ImageView) this.findViewById(R.id.close)).setImageResource(ViewUtils.closeImage1());
        mTVTitle.setText(student.getUserName());
        // lesson type 1 shows the extra section
        if (courseTime.getLessonType() == 1) {
            findView.setVisibility(View.VISIBLE);
        } else {
            findView.setVisibility(View.GONE);
        }
        queryData();
    }

    /**
     * Posts the class code, lesson code and student id as a JSON body after PopParamsUtils adds
     * its common parameters. On success the result is kept in userEval and rendered; on failure
     * nothing runs, so the table, text and attachments stay empty.
     */
    private void queryData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("hobbyClassCode", classBean.getClassCode());
        jsonObject.addProperty("lessonCode", courseTime.getLessonCode());
        jsonObject.addProperty("studentId", student.getUserId());//学员id
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getStudentHobbyClassExpansion(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew<ExpansionClassModel>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<ExpansionClassModel> response) {
                        userEval = response.getData();
                        tableInit();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {

                    }
                });


    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.close) {
            dismiss();
        }
    }

    /**
     * Builds the rating table from the first lesson of the first group in userEval: a header row,
     * then one row per evaluation item with one cell per rater type. The lesson type checked here
     * comes from the fetched lesson, while the extra section in initView follows the courseTime
     * passed to setData.
     */
    private void tableInit() {
        // An empty lesson list shows a toast and returns, leaving no table, text or attachments.
        if (userEval.getLessonList().size() == 0) {
            ToastUtils.show("问卷未开始");
            return;
        }
        // get(0) on the inner list requires that the first group holds at least one lesson as
        // well.
        ExpansionLessonModel expansionLessonModel = userEval.getLessonList().get(0)
                .getLessonList().get(0);
        // Header labels go in the same order the data cells are added below: a blank corner above
        // the item titles, then teacher, self, peer and, for lesson type 1, parent.
        ArrayList<String> type = new ArrayList<>();
        type.add("");
        type.add("教师评");
        type.add("自评");
        type.add("同伴评");
        // lesson type 1 also has a parent evaluation column
        if (expansionLessonModel.getLessonType() == 1) {
            type.add("家长评");
        }
        TableRow row = new TableRow(getContext());
        for (String label : type) {
            TextView info = new TextView(getContext());
            info.setText(label);
            info.setTextColor(Color.parseColor("#333333"));
            info.setPadding(16, 8, 16, 8);
            info.setGravity(Gravity.CENTER);
            row.addView(info);
            // The divider settings are reapplied on every pass; the result is the same as setting
            // them once after the loop.
            row.setDividerDrawable(MyApp.myApp.getResources().getDrawable(R.drawable.a_line_h));
            row.setShowDividers(TableRow.SHOW_DIVIDER_BEGINNING | TableRow.SHOW_DIVIDER_MIDDLE | TableRow.SHOW_DIVIDER_END);
        }
        teacherTable.addView(row);
        String hobbyText = expansionLessonModel.getHobbyText();
        text_content.setText(hobbyText);
        String attachUrl = expansionLessonModel.getAttachUrl();
        // attachUrl holds a JSON array of media entries, parsed with Gson into MediaResBean items
        // and handed to the attachment grid; a null value skips the grid.
        if (attachUrl != null) {
            ArrayList<MediaResBean> beans = new Gson().fromJson(attachUrl, new TypeToken<List<MediaResBean>>() {
            }.getType());
            attachTool.addDataList(beans);
        }

        ArrayList<ExpansionEvalModel> evalList = expansionLessonModel.getEvalList();
        // Without an eval list the header, text and attachments remain, but no rating rows are
        // added.
        if (evalList == null) return;
        for (ExpansionEvalModel item : evalList) {
            TableRow cellRow = new TableRow(getContext());
            TextView evalTitle = new TextView(getContext());
            evalTitle.setText(item.getEvalTitle());
            evalTitle.setTextColor(Color.parseColor("#333333"));
            evalTitle.setPadding(16, 8, 16, 8);
            evalTitle.setGravity(Gravity.CENTER);
            cellRow.addView(evalTitle);
            String selfValue = "";
            String parentValue = "";
            String mutualValue = "";
            String teacherValue = "";
            // Each detail entry fills one column by its type: any type other than self, mutual or
            // teacher goes to the parent column, a type seen twice keeps the last rank, and a
            // missing type leaves its cell empty. E.g. teacher=A, self=B, parent=C gives the row
            // title, A, B, empty, C.
            for (ExpansionClassEvalRankModel info : item.getDetailInfoList()) {
                if (info.getEvalType().equals("self")) {
                    selfValue = info.getEvalRank();
                } else if (info.getEvalType().equals("mutual")) {
                    mutualValue = info.getEvalRank();
                } else if (info.getEvalType().equals("teacher")) {
                    teacherValue = info.getEvalRank();
                } else {
                    parentValue = info.getEvalRank();
                }
            }
            TextView teacher = new TextView(getContext());
            teacher.setText(teacherValue);
            teacher.setTextColor(Color.parseColor("#333333"));
            teacher.setPadding(16, 8, 16, 8);
            teacher.setGravity(Gravity.CENTER);
            cellRow.addView(teacher);
            TextView self = new TextView(getContext());
            self.setText(selfValue);
            self.setTextColor(Color.parseColor("#333333"));
            self.setPadding(16, 8, 16, 8);
            self.setGravity(Gravity.CENTER);
            cellRow.addView(self);
            TextView mu = new TextView(getContext());
            mu.setText(mutualValue);
            mu.setTextColor(Color.parseColor("#333333"));
            mu.setPadding(16, 8, 16, 8);
            mu.setGravity(Gravity.CENTER);
            cellRow.addView(mu);
            // The parent cell is added only for lesson type 1, matching the extra header column so
            // rows and header stay aligned.
            if (expansionLessonModel.getLessonType() == 1) {
                TextView parent = new TextView(mContext);
                parent.setText(parentValue);
                parent.setTextColor(Color.parseColor("#333333"));
                parent.setPadding(16, 8, 16, 8);
                parent.setGravity(Gravity.CENTER);
                cellRow.addView(parent);
            }
            cellRow.setDividerDrawable(MyApp.myApp.getResources().getDrawable(R.drawable.a_line_h));
            cellRow.setShowDividers(TableRow.SHOW_DIVIDER_BEGINNING | TableRow.SHOW_DIVIDER_MIDDLE | TableRow.SHOW_DIVIDER_END);
            teacherTable.addView(cellRow);
        }
    }

}

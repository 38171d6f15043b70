/*
 * Screen for assigning a new task to a course that arrives in the launching intent under
 * "courseModel". On creation it binds views, rounds the form fields and wires taps. It also starts
 * two background requests: one fills the grade list, and the other flattens the teacher's grades
 * into a class list. The user picks a target type (class by default, or grade), selects targets in
 * a multi-select grid dialog fed by the matching list, and picks start and end dates. Submitting
 * checks the title, the dates and that at least one target is selected, then posts the task as
 * JSON. On success it returns RESULT_OK and closes.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParCourseModel;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.bean.SelectBeanInt;
import com.cyrevel.evaluation.trees.dialog.BottomGridSelectDialog;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jsc.lib.datetimepicker.widget.DateTimePicker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ParCreateTaskActivity extends BaseActivity {

    @BindView(R.id.action_bar_title)
    TextView barTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.titleBgView)
    RelativeLayout titleBgView;
    @BindView(com.cyrevel.evaluation.trees.R.id.typeBgView)
    RelativeLayout typeBgView;
    @BindView(com.cyrevel.evaluation.trees.R.id.objectBgView)
    RelativeLayout objectBgView;
    @BindView(com.cyrevel.evaluation.trees.R.id.startBgView)
    RelativeLayout startBgView;
    @BindView(com.cyrevel.evaluation.trees.R.id.endBgView)
    RelativeLayout endBgView;
    @BindView(com.cyrevel.evaluation.trees.R.id.submitBtn)
    TextView submitBtn;
    @BindView(com.cyrevel.evaluation.trees.R.id.typeLab)
    TextView typeLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.objectLab)
    TextView objectLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.startTimeLab)
    TextView startTimeLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.endTimeLab)
    TextView endTimeLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.et_title)
    TextView et_title;
    /**
     * Target type code: showType sets "1" for class and "2" for grade. Any value other than "1" is
     * treated as grade, both when choosing the dialog and when building the request.
     */
    String selectTye = "1";
    /**
     * Start and end dates as yyyy-MM-dd strings from the pickers. Both stay empty until a date is
     * chosen, and submit rejects an empty one.
     */
    String startTime = "";
    String endTime = "";
    /**
     * Course the task belongs to; submit reads its course code.
     */
    ParCourseModel courseModel;
    /**
     * Null until the grade request succeeds. While null, the grade dialog does nothing and submit
     * finds no grade targets.
     */
    private ArrayList<GradeBean> gradeList;
    /**
     * Built from the per-grade class lists returned by the teacher request, and null until that
     * request succeeds. submit reads the selection flags on these beans.
     */
    private ArrayList<ClassBean> classList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_par_create_task);
        ButterKnife.bind(this);
        courseModel = getIntent().getParcelableExtra("courseModel");
        barTitle.setText("布置任务");
        // Rounds each field background and the submit button with a radius value of 100.
        ViewUtils.setViewRadius(titleBgView, 100);
        ViewUtils.setViewRadius(typeBgView, 100);
        ViewUtils.setViewRadius(objectBgView, 100);
        ViewUtils.setViewRadius(startBgView, 100);
        ViewUtils.setViewRadius(endBgView, 100);
        ViewUtils.setViewRadius(submitBtn, 100);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        typeBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showType();
            }
        });
        // The dialog is chosen from the target type at tap time. Selections made earlier in the
        // other list stay flagged, but only the list matching the current type is sent.
        objectBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectTye.equals("1")) {
                    showClassSelectDialog();
                } else {
                    showGradeSelectDialog();
                }
            }
        });
        startBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker range runs from January 1, a hundred years before the current year,
                // to December 31, two years after it. getYear and the Date constructor both count
                // years from 1900, so the offsets line up: if getYear returns 124, the bounds are
                // built from 24 and 126.
                DateTimePicker dateTimePicker = new DateTimePicker(ParCreateTaskActivity.this, new DateTimePicker.ResultHandler() {
                    @Override
                    public void handle(Date date) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd");
                        // Formats to the day only; the time of day is dropped.
                        String result = temp.format(calendar.getTime());
                        startTimeLab.setText(result);
                        startTime = result;
                    }
                }, new Date(Calendar.getInstance().getTime().getYear() - 100, 0, 1),
                        new Date(Calendar.getInstance().getTime().getYear() + 2, 11, 31),
                        null);
                // Hides time selection so only a date is picked, and opens the picker at the
                // current date.
                dateTimePicker.showTime(false);
                dateTimePicker.show(Calendar.getInstance().getTime());
            }
        });
        endBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the start picker but writes to endTimeLab and endTime.
                DateTimePicker dateTimePicker = new DateTimePicker(ParCreateTaskActivity.this, new DateTimePicker.ResultHandler() {
                    @Override
                    public void handle(Date date) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd");
                        String result = temp.format(calendar.getTime());
                        endTimeLab.setText(result);
                        endTime = result;
                    }
                }, new Date(Calendar.getInstance().getTime().getYear() - 100, 0, 1),
                        new Date(Calendar.getInstance().getTime().getYear() + 2, 11, 31),
                        null);
                dateTimePicker.showTime(false);
                dateTimePicker.show(Calendar.getInstance().getTime());
            }
        });
        // Both lookups start at creation and run independently. Until a lookup responds, tapping
        // the object field does nothing for that type.
        queryAllClass();
        queryClassList();
    }

    /**
     * Checks run in order: title, start date, end date, then selected targets. The first failure
     * shows a message and returns without sending anything. Fields already added to jsonObject are
     * discarded at that point.
     */
    private void submit() {
        String title = et_title.getText().toString();
        if (title.isEmpty()) {
            ToastUtils.show("请输入标题");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("taskTitle", et_title.getText().toString());
        jsonObject.addProperty("courseCode", courseModel.getCourseCode());
        if (startTime == null || startTime.isEmpty()) {
            ToastUtils.show("请选择活动开始时间");
            return;
        }
        if (endTime == null || endTime.isEmpty()) {
            ToastUtils.show("请选择活动结束时间");
            return;
        }
        jsonObject.addProperty("startDate", startTime);
        jsonObject.addProperty("endDate", endTime);

        // Grade mode sends only the grade number and grade name for each selected grade. Class
        // mode also sends the class code and class name.
        if (!selectTye.equals("1")) {
            JsonArray taskClassMapList = new JsonArray();
            // Selection is read from each bean's isSelect flag, the same flag the dialog callback
            // counts. A null list is treated as empty, which leads to the no-target message.
            for (GradeBean gradeBean : gradeList != null ? gradeList : new ArrayList<GradeBean>()) {
                if (gradeBean.isSelect()) {
                    JsonObject jsonObject1 = new JsonObject();
                    jsonObject1.addProperty("grade", Integer.valueOf(gradeBean.getGrade()));
                    jsonObject1.addProperty("gradeName", gradeBean.getGradeName());
                    taskClassMapList.add(jsonObject1);
                }
            }
            if (taskClassMapList.size() == 0) {
                ToastUtils.show("请选择发布对象");
                return;
            }
            // Marks the entries in taskClassMapList as grade targets.
            jsonObject.addProperty("target", "grade");
            jsonObject.add("taskClassMapList", taskClassMapList);
        } else {
            JsonArray taskClassMapList = new JsonArray();
            for (ClassBean classBean : classList != null ? classList : new ArrayList<ClassBean>()) {
                if (classBean.isSelect()) {
                    JsonObject jsonObject1 = new JsonObject();
                    jsonObject1.addProperty("grade", Integer.valueOf(classBean.getGrade()));
                    jsonObject1.addProperty("gradeName", classBean.getGradeName());
                    jsonObject1.addProperty("classCode", classBean.getClassCode());
                    jsonObject1.addProperty("className", classBean.getClassName());
                    taskClassMapList.add(jsonObject1);
                }
            }
            if (taskClassMapList.size() == 0) {
                ToastUtils.show("请选择发布对象");
                return;
            }
            // Marks the entries in taskClassMapList as class targets.
            jsonObject.addProperty("target", "class");
            jsonObject.add("taskClassMapList", taskClassMapList);
        }

        // PopParamsUtils merges in extra common parameters before the body is sent as
        // application/json.
        String json = PopParamsUtils.addPOPParams(jsonObject).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitRequest.getInstance().getYflNormalRetrofit().saveOrUpdateCourseTaskInfo(body)
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew response) {
                        // Returns RESULT_OK to the starting activity, then closes this screen.
                        ToastUtils.show("发布成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                    }
                });
    }

    private void queryAllClass() {
        // Fetches all grades with a null argument and keeps the response list as returned, for the
        // grade dialog and for submit.
        RetrofitRequest.getInstance().getNormalRetrofit().getGradeList(null).enqueue(new BaseCallback<BaseListResponseNew<GradeBean>>() {
            @Override
            public void onSuccess(BaseListResponseNew<GradeBean> response) {
                gradeList = response.getData();

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    private void queryClassList() {
        // Requests the current user's grades with their classes and flattens every grade's class
        // list into one list. Each success replaces classList rather than appending to it.
        RetrofitRequest.getInstance().getNormalRetrofit().getClassListByTeacher(getUser_Bean().getUserId(), getUser_Bean().getUserType()).enqueue(new BaseCallback<BaseListResponseNew<GradeBean>>() {
            @Override
            public void onSuccess(BaseListResponseNew<GradeBean> response) {
                ArrayList<GradeBean> gradeList = response.getData();
                classList = new ArrayList<>();
                for (GradeBean gradeBean : gradeList) {
                    classList.addAll(gradeBean.getClassList());
                }

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Closes the screen without sending anything.
     */
    @OnClick(com.cyrevel.evaluation.trees.R.id.backBtnLab)
    public void onViewClicked() {
        finish();
    }

    /**
     * Offers the two target types. The chosen item's code becomes selectTye and its title is
     * shown. Selections already made in either list are kept when the type changes.
     */
    private void showType() {
        ArrayList<ItemBeanInt> vacationTypeBeans = new ArrayList<>();
        vacationTypeBeans.add(new ItemBean("班级", "1"));
        vacationTypeBeans.add(new ItemBean("年级", "2"));
        BottomListSelectDialog dialog = new BottomListSelectDialog(this, vacationTypeBeans, new BottomListSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(ItemBeanInt itemBean) {
                typeLab.setText(itemBean.getItemTitle());
                selectTye = itemBean.getCode();
            }
        });
        dialog.setCancelButtonShow(true);
        dialog.setTitle("选择类型");
        dialog.show();
    }

    private void showGradeSelectDialog() {
        if (gradeList == null) return;
        ArrayList<SelectBeanInt> list = new ArrayList<>();
        // The dialog gets a new list, but it holds the same grade beans, so their selection flags
        // persist across openings and are what submit reads.
        list.addAll(gradeList);
        BottomGridSelectDialog gridSelectDialog = new BottomGridSelectDialog(this, list, true, new BottomGridSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(List<SelectBeanInt> data) {
                // Counts the selected grades. With more than one, the label shows a count taken
                // from the returned list's size; otherwise it shows the name of the single
                // selected grade.
                int selectNum = 0;
                GradeBean one = null;
                for (GradeBean gradeBean : gradeList) {
                    if (gradeBean.isSelect()) {
                        selectNum++;
                        one = gradeBean;
                    }
                }
                if (selectNum > 1) {
                    objectLab.setText("已选" + data.size() + "个年级");
                } else {
                    objectLab.setText(one.getGradeName());
                }
            }
        });
        // Allows several entries to be selected at once.
        gridSelectDialog.setMoreSelect(true);
        gridSelectDialog.show();
    }

    private void showClassSelectDialog() {
        if (classList == null) return;
        ArrayList<SelectBeanInt> list = new ArrayList<>();
        // Same flow as the grade dialog, over the flattened class beans.
        list.addAll(classList);
        BottomGridSelectDialog gridSelectDialog = new BottomGridSelectDialog(this, list, true, new BottomGridSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(List<SelectBeanInt> data) {
                int selectNum = 0;
                ClassBean one = null;
                for (ClassBean classBean : classList) {
                    if (classBean.isSelect()) {
                        selectNum++;
                        one = classBean;
                    }
                }
                if (selectNum > 1) {
                    objectLab.setText("已选" + data.size() + "个班级");
                } else {
                    // For a single selection, the label shows that class bean's grade name.
                    objectLab.setText(one.getGradeName());
                }
            }
        });
        gridSelectDialog.setMoreSelect(true);
        gridSelectDialog.show();
    }
}

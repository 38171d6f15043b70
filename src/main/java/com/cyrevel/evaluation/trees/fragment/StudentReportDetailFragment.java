/*
 * Lists per-student reports for a chosen class and date range. Two picker tools, one for grade and
 * class and one for the time span, are set up in onViewCreated. Whenever either picker delivers a
 * value, and on each onResume, queryDataBefore sends a request, but only once both a start time
 * and a current class are known. queryData reads the dates from the two date text views and the
 * codes from the class tool, and its success or failure posts message 101 or 102 to the handler,
 * which updates the list and the no-data view. Tapping a row opens StudentPie2Activity for that
 * student with the same class and dates.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lornevik.tool.SelectSchoolClassTool;
import com.lornevik.tool.SelectTimeDurationTool;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ToolBarUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.report.StudentPie2Activity;
import com.cyrevel.evaluation.trees.adapter.StudentReportAdapter;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.StudentReportBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StudentReportDetailFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = "StudentReportDetailFragment";

    @BindView(R.id.rcv_student_report)
    RecyclerView rcvStudentReport;
    @BindView(R.id.iv_arrow_time_start)
    ImageView ivArrowTimeStart;
    @BindView(R.id.iv_arrow_time_end)
    ImageView ivArrowTimeEnd;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.ll_time_select_duration)
    LinearLayout linTimeSelectDuration;
    private StudentReportAdapter studentReportAdapter;
    private SelectTimeDurationTool selectTimeDurationTool;
    private SelectSchoolClassTool selectSchoolClassTool;
    Unbinder unbinder;
    @BindView(R.id.iv_arrow_class_nike)
    ImageView ivArrowClassNike;
    @BindView(R.id.tv_class_nike)
    TextView tvClassNike;
    @BindView(R.id.lin_class_nike)
    LinearLayout linClassNike;
    @BindView(R.id.lin_grade)
    LinearLayout linGrade;
    @BindView(R.id.tv_grade_name)
    TextView tvGradeName;
    @BindView(R.id.iv_arrow_grade)
    ImageView ivArrowGrade;
    @BindView(R.id.lin_class)
    LinearLayout linClass;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.iv_arrow_class)
    ImageView ivArrowClass;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Rows from the latest successful response; the network callback writes this field and the
     * handler reads it.
     */
    private List<StudentReportBean> studentReportBeanList = new ArrayList<>();


    /**
     * Takes no parameters, because the class and dates are chosen inside the fragment.
     */
    public static StudentReportDetailFragment newInstance() {
        StudentReportDetailFragment fragment = new StudentReportDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getExtra();
        initView();
        // The picker tools are created here, before onResume first calls queryDataBefore, which
        // dereferences both tools.
        iniFragmentData();
    }

    private void iniFragmentData() {
        choiceClassBean();
        choiceDate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, and sends nothing while either picker has no
        // value yet.
        queryDataBefore();
    }


    private void getExtra() {

    }

    private void choiceClassBean() {
        // On error only a toast is shown and no request is made; on success the grade and class
        // are read back from the tool by queryData, not from these parameters.
        selectSchoolClassTool = new SelectSchoolClassTool() {
            @Override
            public void onGetGradeAndClassDataError() {
                ToastUtils.show("获取学校班级信息失败!");
            }

            @Override
            public void onGetGradeAndClassData(GradeBean gradeBean, ClassBean classBean) {
                queryDataBefore();
            }
        };
        // Pixels from 90 dp scaled by density, plus the status bar height; for example, density
        // 2.0 and a bar height of 48 give 228, and the int cast below drops any fraction.
        float paddingHeight = getResources().getDisplayMetrics().density * 90 + ToolBarUtils.getStatusBarHeight(getActivity());
        selectSchoolClassTool.initData(findViewById(R.id.lin_select_class), (int) paddingHeight);
        selectSchoolClassTool.querySelfClass();
    }


    private void choiceDate() {
        selectTimeDurationTool = new SelectTimeDurationTool() {
            @Override
            public void onGetDateDuration(Date minDate, Date maxDate) {

                queryDataBefore();
            }
        };
        selectTimeDurationTool.initData(linTimeSelectDuration);
    }

    /**
     * Both checks are needed because queryData dereferences the current class bean without testing
     * it.
     */
    public void queryDataBefore() {
        if (TextUtils.isEmpty(selectTimeDurationTool.getStartTime()) || selectSchoolClassTool.getMCurrentClassBean() == null)
            return;
        queryData();
    }


    public void queryData() {
        Log.e("22222", "queryData: " + "_____执行");
        // After onDestroyView the bound views are null, so a late call returns here without
        // sending a request.
        if (tvTimeEnd == null) return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classCode", selectSchoolClassTool.getMCurrentClassBean().getClassCode());
        jsonObject.addProperty("grade", selectSchoolClassTool.getMCurrentGradeBean().getGrade());
        // The dates are sent exactly as they are displayed in the two text views.
        jsonObject.addProperty("endDate", tvTimeEnd.getText().toString());
        jsonObject.addProperty("startDate", tvTimeStart.getText().toString());
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getStudentReportList(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseListResponseNew<StudentReportBean>>(toString(), false) {
                    @Override
                    public void onSuccess(BaseListResponseNew<StudentReportBean> response) {
                        // The result may be null, so the handler checks it before hiding the
                        // no-data view.
                        studentReportBeanList = response.getData();
                        handler.sendEmptyMessage(101);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        handler.sendEmptyMessage(102);
                    }
                });
    }

    private void initView() {
        linClassNike.setVisibility(View.GONE);
        rcvStudentReport.setLayoutManager(new LinearLayoutManager(mActivity));
        studentReportAdapter = new StudentReportAdapter(mActivity);
        studentReportAdapter.setOnItemClickListener(this);
        rcvStudentReport.setAdapter(studentReportAdapter);
        studentReportAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Runs on the looper of the thread that constructed the fragment: 101 shows the new rows,
     * while 102 empties the list and shows the no-data view.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Ignores every message while showView is false.
            if (!showView) return true;
            if (msg.what == 101) {
                // A null or empty result leaves the no-data view as it was.
                if (studentReportBeanList != null && studentReportBeanList.size() != 0) {
                    relNoData.setVisibility(View.GONE);
                }
                studentReportAdapter.setNewData(studentReportBeanList);
            } else if (msg.what == 102) {
                studentReportAdapter.setNewData(new ArrayList<StudentReportBean>());
                relNoData.setVisibility(View.VISIBLE);
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StudentReportBean studentReportBean = (StudentReportBean) adapter.getItem(position);
        Intent intent = new Intent(mActivity, StudentPie2Activity.class);
        intent.putExtra("UserBean", studentReportBean.generateUseBean());
        intent.putExtra("ClassBean", selectSchoolClassTool.getMCurrentClassBean());
        intent.putExtra("StartDate", tvTimeStart.getText().toString());
        intent.putExtra("EndDate", tvTimeEnd.getText().toString());
        startActivity(intent);
    }
}

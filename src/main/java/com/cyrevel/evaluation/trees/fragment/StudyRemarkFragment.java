/*
 * Shows the evaluation items of one remark task and saves a score for each item for the selected
 * students. A factory puts the menu, task and student list into the fragment arguments.
 * onViewCreated reads them back, requests the item list, and sets up the list view. The fetched
 * list is kept in evalArr, which feeds both the adapter and the later save. Tapping a row opens a
 * detail dialog at the bottom of the screen, and the save button posts every item with its student
 * score, then finishes the host activity with RESULT_OK.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.adapter.StudyRemarkAdapter;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.RemarkBean;
import com.cyrevel.evaluation.trees.bean.StudentInfoBean;
import com.cyrevel.evaluation.trees.bean.StudyConfigBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.dialog.StudyRemarkDetailDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the adapter's item-click interface so initView can register this fragment as the row
 * click handler.
 */
public class StudyRemarkFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = "StudyRemarkFragment";

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(R.id.save_remark)
    TextView saveRemark;
    @BindView(R.id.re_1)
    RelativeLayout re1;

    /**
     * Null when the arguments carry no list; with exactly one entry, queryData adds that student's
     * id to the query.
     */
    private ArrayList<StudentInfoBean> studentInfoBeanList;
    /**
     * Null until the list request succeeds, and postEvalInfo sends nothing while it is null.
     */
    private ArrayList<DimensionInfoBean> evalArr;
    private StudyRemarkAdapter studyRemarkAdapter;
    /**
     * Read by queryData and postEvalInfo without null checks, so it has to arrive through the
     * three-argument newInstance.
     */
    private RemarkBean task;
    private UserMenu userMenu;

    public StudyRemarkFragment() {
        // Required empty public constructor
    }

    /**
     * The keys used here must match the ones getExtra reads.
     */
    public static StudyRemarkFragment newInstance(UserMenu userMenu, RemarkBean task, ArrayList<StudentInfoBean> studentInfoBeanList) {
        StudyRemarkFragment fragment = new StudyRemarkFragment();
        Bundle args = new Bundle();
        args.putParcelable("UserMenu", userMenu);
        args.putParcelableArrayList("StudentInfoBeanList", studentInfoBeanList);
        args.putParcelable("RemarkBean", task);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstance(StudyConfigBean task) {
        StudyRemarkFragment fragment = new StudyRemarkFragment();
        Bundle args = new Bundle();
        args.putParcelable("StudyConfigBean", task);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_remark, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getExtra has to run first because queryData reads userMenu, task and the student list.
        // queryData only enqueues the request, and the adapter its callback fills is created by
        // initView right after.
        getExtra();
        queryData();
        initView();
    }


    private void getExtra() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            userMenu = bundle.getParcelable("UserMenu");
            // containsKey keeps the field unchanged when the caller did not supply that entry.
            if (bundle.containsKey("RemarkBean")) {
                task = bundle.getParcelable("RemarkBean");
            }
            if (bundle.containsKey("StudentInfoBeanList")) {
                studentInfoBeanList = bundle.getParcelableArrayList("StudentInfoBeanList");
            }
        }
    }

    private void initView() {
        rcvBase.setLayoutManager(new LinearLayoutManager(mActivity));
        studyRemarkAdapter = new StudyRemarkAdapter(mActivity);
        rcvBase.setAdapter(studyRemarkAdapter);
        studyRemarkAdapter.setOnItemClickListener(this);
    }

    private void queryData() {
        JsonObject object = new JsonObject();
        object.addProperty("menuCode", userMenu.getMenuCode());
        object.addProperty("evalFrequency", task.getEvalFrequency());
        object.addProperty("disciplineCode", task.getDisciplineCode());
        object.addProperty("taskCode", task.getTaskCode());
        // With one selected student the query is narrowed to that student's id. With three
        // students, or with none, no studentId is sent.
        if (studentInfoBeanList != null && studentInfoBeanList.size() == 1)
            object.addProperty("studentId", studentInfoBeanList.get(0).getUserId());
        object.addProperty("pageNum", 1);
        // Only the first page of at most 100 items is requested; no later page is fetched.
        object.addProperty("pageSize", 100);
        String params = PopParamsUtils.addPOPParams(object).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getStudyEvalDetailList(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<DimensionInfoBean>>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<BaseListBeanNew<DimensionInfoBean>> response) {
                        // The same list backs the adapter rows and the save payload, so
                        // postEvalInfo sends what the rows show.
                        evalArr = response.getData().getRecords();
                        studyRemarkAdapter.setNewData(evalArr);
                        studyRemarkAdapter.notifyDataSetChanged();
                    }

                    // Nothing is done here; the no-argument BaseCallback constructor keeps showToa
                    // true, so BaseCallback itself shows the failure toast.
                    @Override
                    public void onFailed(int errCode, String message) {
                    }
                });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the click listener; a second unbind on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DimensionInfoBean item = (DimensionInfoBean) adapter.getItem(position);
        // The dialog gets only the item's title and description.
        StudyRemarkDetailDialog dialog = new StudyRemarkDetailDialog(mActivity, item.getEvalTitle(), item.getEvalDesc());
        // The window is styled before show: pinned to the bottom, full width, height wrapping its
        // content, with the menu animation.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @OnClick(R.id.save_remark)
    public void onViewClicked() {
        // For a student user the save click does nothing.
        if (!getUser_Bean().isStudent()) {
            postEvalInfo();
        }
    }

    /**
     * Builds one JSON body with the task, teacher, menu, all student ids and one entry per
     * evaluation item, then posts it.
     */
    public void postEvalInfo() {
        JsonObject object = new JsonObject();
        object.addProperty("disciplineCode", task.getDisciplineCode());
        object.addProperty("disciplineName", task.getDisciplineName());

        object.addProperty("teacherId", getUser_Bean().getUserId());
        object.addProperty("teacherName", getUser_Bean().getUserName());

        object.addProperty("menuCode", userMenu.getMenuCode());
        object.addProperty("menuName", userMenu.getMenuName());

        object.addProperty("taskCode", task.getTaskCode());

        JsonArray ids = new JsonArray();
        // Every selected student goes into one request and receives the same item scores.
        for (StudentInfoBean studentInfoBean : studentInfoBeanList) {
            ids.add(studentInfoBean.getUserId());
        }
        object.add("studentIds", ids);

        // Returning here happens before showLoading, so no request is sent and no loading
        // indicator appears.
        if (evalArr == null) {
            return;
        }
        JsonArray array = new JsonArray();
        for (DimensionInfoBean evalBean:evalArr){
            JsonObject eval = new JsonObject();
            eval.addProperty("evalCode", evalBean.getEvalCode());
            eval.addProperty("evalTitle", evalBean.getEvalTitle());
            // Each item's score is taken from getStudentScore on the fetched item.
            eval.addProperty("evalScore", evalBean.getStudentScore());
            eval.addProperty("catalogCode", evalBean.getCatalogCode());
            eval.addProperty("catalogName", evalBean.getCatalogName());
            eval.addProperty("evalFrequency", evalBean.getEvalFrequency());
            eval.addProperty("iconUrl", evalBean.getIconUrl());
            array.add(eval);
        }
        object.add("evalInfos", array);

        String params = PopParamsUtils.addPOPParams(object).toString();
        // The loading indicator is shown before enqueue and dismissed in each of the two callback
        // methods below.
        showLoading();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .saveProcessEvalDetailInfo(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew res) {
                        dismissLoading();
                        ToastUtils.show("保存成功");
                        // RESULT_OK lets the activity that started this one know the save
                        // succeeded, and finish returns to it.
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        dismissLoading();
                        ToastUtils.show("保存失败，请稍后重试");
                    }
                });
    }
}

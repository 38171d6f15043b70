/*
 * Shows the students of one class for a chosen school year and opens a student's detail screen
 * when one is tapped. Once the view exists, the class picker is set up and the current school year
 * is fetched. Success on the year request then fetches the list of selectable years. Both the
 * class callback and the year-list callback call dataBind, which waits for a class, and the class
 * callback only calls it once a year exists, so the student list loads once both are known.
 * Choosing another year in the dropdown dialog reloads the list.
 */
package com.cyrevel.evaluation.trees.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.tool.SelectSchoolClassTool;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.health.Bean.HealthYear;
import com.cyrevel.evaluation.trees.adapter.GridSelectAdapter;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.GridSelectDialog;
import com.cyrevel.evaluation.trees.dialog.SelectDialog;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseListResponse;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 体质健康  学生体测选择用户列表
 */

public class HealthStudentListFragment extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.health_student_list)
    RecyclerView recyclerView;
    @BindView(R.id.iv_arrow_class_nike)
    ImageView ivArrowClassNike;
    @BindView(R.id.tv_class_nike)
    TextView tvClassNike;

    @BindView(R.id.iv_arrow_grade)
    ImageView ivArrowGrade;
    @BindView(R.id.tv_grade_name)
    TextView tvGradeName;
    @BindView(R.id.lin_grade)
    LinearLayout linGrade;
    @BindView(R.id.iv_arrow_class)
    ImageView ivArrowClass;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.lin_class)
    LinearLayout linClass;
    @BindView(R.id.lin_class_nike)
    LinearLayout linClassNike;
    /**
     * Created in initView before any request starts, so the network callbacks that fill it always
     * find it set.
     */
    private HealthStudentLisAdapter mAdapter;
    private SelectSchoolClassTool selectSchoolClassTool;
    private static final String TAG = "ReportMainFragment";


    /**
     * Selectable years from getSchoolList; it stays null until that request succeeds, and until
     * then clicks on the year selector do nothing.
     */
    private List<HealthYear> schoolYearArr;
    /**
     * First built from the current-year response, later replaced by the dialog choice; its code is
     * sent as years in dataBind and passed to the detail screen.
     */
    private HealthYear selectSchool;//学年
    private List<UserBean> userArr;
    /**
     * Built on the first click that finds the year list loaded, then reused for every later click.
     */
    private SelectDialog configSelectDialog;

    /**
     * Wires the class selector so a load failure shows a toast and new grade and class data
     * reloads the list only when a year is already set. The dropdown offset is 90 dp converted to
     * pixels, e.g. 180 px at density 2.0.
     */
    private void choiceClassBean() {
        selectSchoolClassTool = new SelectSchoolClassTool() {
            @Override
            public void onGetGradeAndClassDataError() {
                ToastUtils.show("获取学校班级信息失败!");
            }

            @Override
            public void onGetGradeAndClassData(GradeBean gradeBean, ClassBean classBean) {
                if (selectSchool != null)
                    dataBind();
            }
        };
        float scale = getResources().getDisplayMetrics().density;
        int dropY = (int) (90 * scale);
        selectSchoolClassTool.initData(findViewById(R.id.lin_select_class), dropY);
        selectSchoolClassTool.querySelfClass();
    }


    /**
     * 获取当前学年
     */
    private void getCurrentSemester() {
        RetrofitRequest.getInstance().getYflNormalRetrofit().getCurrentSemester().enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                // Numbers in a generic map come back as Double, so the year is read as a double
                // and rounded to an int, e.g. 12.0 becomes 12.
                Map<String, Double> retMap = (Map) baseResponseNew.getData();
                selectSchool = new HealthYear();
                double schoolYear = retMap.get("schoolYear");
                int retYear = (int) Math.round(schoolYear);
                selectSchool.setSchoolYear(retYear);
                tvClassNike.setText(selectSchool.getSchoolYear() + "学年");
                // The year list is requested only after selectSchool is assigned, so the dataBind
                // call in its callback has a year to send.
                getSchoolList();
            }

            @Override
            public void onFailed(int code, String error) {

            }
        });
    }

    /***
     * 获取学校学年
     */
    private void getSchoolList() {
        RetrofitRequest.getInstance().getYflNormalRetrofit().getSchoolYear().enqueue(new BaseCallback<BaseListResponse<HealthYear>>() {
            @Override
            public void onSuccess(BaseListResponse<HealthYear> response) {
                schoolYearArr = response.getData();
                dataBind();
            }

            @Override
            public void onFailed(int code, String error) {

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragmentData();
    }

    /**
     * initView runs first so the adapter exists before either asynchronous request can finish.
     */
    private void initFragmentData() {
        initView();
        choiceClassBean();
        getCurrentSemester();

    }

    /***
     * 初始化View
     */
    private void initView() {
        mAdapter = new HealthStudentLisAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object bean, int pos) {
        // Passes the tapped student and the current year code to the detail screen; the adapter's
        // item is cast to UserBean.
        Intent intent = new Intent(getActivity(), HealthStudentContentActivity.class);
        intent.putExtra("student", (UserBean) bean);
        intent.putExtra("year", selectSchool.getCode()); //体测学年
        startActivity(intent);
    }

    /**
     * Holds the ButterKnife binding made in onCreateView so the bound views can be released later.
     */
    Unbinder unbinder;

    /**
     * Supplies an empty argument bundle; the fragment reads no arguments.
     */
    public static HealthStudentListFragment newInstance() {
        HealthStudentListFragment fragment = new HealthStudentListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_student_list, container, false);
        // Fills the @BindView fields, which must be set before onViewCreated calls initView.
        unbinder = ButterKnife.bind(this, view);
        Log.i(TAG, "onCreateView: ");
        return view;
    }

    @OnClick(R.id.lin_class_nike)
    public void onViewClicked(View view) {
        // The dialog is built once from the year list and kept, so later clicks only show it
        // again.
        if (configSelectDialog == null) {
            if (schoolYearArr == null) {
                return;
            }
            float scale = getContext().getResources().getDisplayMetrics().density;
            int dropY = (int) (90 * scale);
            ArrayList<GridSelectDialog.GridSelectInt> gridArr = new ArrayList<>();
            // Copies the years into the list type the dialog expects; each HealthYear serves as a
            // grid item.
            gridArr.addAll(schoolYearArr);
            configSelectDialog = new SelectDialog(getContext(), selectSchool, gridArr, dropY, new GridSelectAdapter.OnSelectListener() {
                @Override
                public void onSelect(int pos, GridSelectDialog.GridSelectInt selectInt) {
                    // Clears the old year's selected flag before marking the new one, so only one
                    // grid item shows as selected.
                    if (selectSchool != null) {
                        selectSchool.setSelect(false);
                    }
                    selectSchool = (HealthYear) selectInt;
                    selectSchool.setSelectPos(pos);
                    selectSchool.setSelect(true);
                    tvClassNike.setText(selectSchool.getTitle());
                    // Closes the dialog before reloading, so the request starts with the new year
                    // already in selectSchool.
                    configSelectDialog.dismiss();
                    dataBind();
                }
            });
        }
        configSelectDialog.show();
    }

    /**
     * 加载数据
     */
    private void dataBind() {
        // Returns until the class selector has a current class; whichever of the class or year
        // callbacks finishes last then triggers the load.
        if (selectSchoolClassTool.getMCurrentClassBean() == null) {
            return;
        }
        JsonArray jsonArray = new JsonArray();
        // The request takes an array of class codes; here it always holds exactly the one selected
        // class.
        jsonArray.add(selectSchoolClassTool.getMCurrentClassBean().getClassCode());
        JsonObject object = new JsonObject();
        object.addProperty("years", selectSchool.getCode());
        object.add("classCodes", jsonArray);
        object.addProperty("grade", selectSchoolClassTool.getMCurrentGradeBean().getGrade());
        // Only the first page of up to 100 students is requested, so any students beyond 100 are
        // never loaded.
        object.addProperty("pageNum", 1);
        object.addProperty("pageSize", 100);
        // Adds the shared request parameters before the object is turned into a JSON body.
        object = PopParamsUtils.addPOPParams(object);
        String params = object.toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getEvalUserHealthList(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<UserBean>>>(this.toString(), false) {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<UserBean>> response) {
                userArr = response.getData().getRecords();
                mAdapter.setDateArr(userArr);
            }

            @Override
            public void onFailed(int code, String error) {
                // A failed request clears the list instead of leaving students from the previous
                // class or year.
                mAdapter.setDateArr(null);
            }
        });
    }
}

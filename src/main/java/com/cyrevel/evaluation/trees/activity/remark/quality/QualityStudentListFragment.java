/*
 * Lets the user pick a class and a school year, lists the students of that class, and opens
 * QualityReportActivity for a tapped student. When the view is created it sets up the list, starts
 * SelectSchoolClassTool to load the user's classes, and requests the current school year, which in
 * turn requests the list of years. dataBind fetches the students for the selected class. It is
 * called from the class-tool callback, the year-list callback and a year choice in the dialog, and
 * it returns early until a class is known. selectSchool holds the chosen year, which is shared by
 * the dialog, the label and the item click.
 */
package com.cyrevel.evaluation.trees.activity.remark.quality;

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

import com.google.gson.JsonObject;
import com.lornevik.tool.SelectSchoolClassTool;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.health.Bean.HealthYear;
import com.cyrevel.evaluation.trees.adapter.GridSelectAdapter;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.ClassSoreBean;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.GridSelectDialog;
import com.cyrevel.evaluation.trees.dialog.SelectDialog;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponse;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QualityStudentListFragment extends BaseFragment implements OnItemClickListener {


    private static final String TAG = "ReportMainFragment";
    @BindView(R.id.tv_grade_name)
    TextView tvGradeName;
    @BindView(R.id.iv_arrow_grade)
    ImageView ivArrowGrade;
    @BindView(R.id.lin_grade)
    LinearLayout linGrade;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.iv_arrow_class)
    ImageView ivArrowClass;
    @BindView(R.id.lin_class)
    LinearLayout linClass;
    @BindView(R.id.tv_class_nike)
    TextView tvClassNike;
    @BindView(R.id.iv_arrow_class_nike)
    ImageView ivArrowClassNike;
    @BindView(R.id.lin_class_nike)
    LinearLayout linClassNike;
    @BindView(R.id.health_student_list)
    RecyclerView recyclerView;


    /**
     * Holds the ButterKnife binding made in onCreateView.
     */
    Unbinder unbinder;
    private SelectSchoolClassTool selectSchoolClassTool;
    private HealthYear selectSchool;
    private List<HealthYear> schoolYearArr;
    private SelectDialog configSelectDialog;
    private QualityStudentLisAdapter mAdapter;
    private List<UserBean> userArr;


    /*=====================================================选择班级=============================================*/

    private void choiceClassBean() {
        // On failure this callback shows a toast. On success it refreshes the students only when a
        // year is already set, so this path waits for getCurrentSemester to succeed.
        selectSchoolClassTool = new SelectSchoolClassTool() {
            @Override
            public void onGetGradeAndClassDataError() {
                ToastUtils.show("获取学校班级信息失败!");
            }

            @Override
            public void onGetGradeAndClassData(GradeBean gradeBean, ClassBean classBean) {
                if (selectSchool != null) {
                    dataBind();
                }
            }
        };
        // The 90 dp margin is converted to pixels before it is passed to initData; a density of
        // 3.0 gives 270.
        int margin = 90;
        float density = getResources().getDisplayMetrics().density;
        selectSchoolClassTool.initData(findViewById(R.id.lin_select_class), (int) (margin * density));
        // Starts loading the user's own classes. The results arrive in the callbacks above.
        selectSchoolClassTool.querySelfClass();
    }


    /*=====================================================当前学年=============================================*/

    private void getCurrentSemester() {
        RetrofitRequest.getInstance().getYflNormalRetrofit().getCurrentSemester()
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponse) {
                        // The response data is read as a raw map whose numbers are doubles, so the
                        // year is rounded back to an int; 5.0 becomes 5.
                        Map<String, Double> map = (Map<String, Double>) baseResponse.getData();
                        selectSchool = new HealthYear();
                        double currentSemester = map.get("schoolYear");
                        selectSchool.setSchoolYear((int) Math.round(currentSemester));
                        // The label shows the year number followed by 学年.
                        tvClassNike.setText(selectSchool.getSchoolYear() + "学年");
                        // The year list is requested only after the current year is known, so
                        // selectSchool already exists when dataBind runs from that callback.
                        getSchoolList();

                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }

    /*=====================================================学年列表=============================================*/

    private void getSchoolList() {
        RetrofitRequest.getInstance().getYflNormalRetrofit().getSchoolYear()
                .enqueue(new BaseCallback<BaseListResponse<HealthYear>>() {
                    @Override
                    public void onSuccess(BaseListResponse<HealthYear> healthYearBaseListResponse) {
                        // Stored for the year dialog, and this also starts a student refresh.
                        schoolYearArr = healthYearBaseListResponse.getData();
                        dataBind();
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs here because ButterKnife has already bound the views in onCreateView.
        initFragmentData();
    }

    private void initFragmentData() {
        // The adapter must exist before any callback reaches dataBind, which writes into mAdapter.
        initView();
        choiceClassBean();
        getCurrentSemester();
    }

    private void initView() {
        mAdapter = new QualityStudentLisAdapter<Object>(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // The fragment is its own item listener, and taps go to onRecyclerItemClick.
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data, int position) {
        // Passes the tapped student and the code of the selected year to QualityReportActivity as
        // extras.
        Intent intent =new Intent(getActivity(),QualityReportActivity.class);
        intent.putExtra("student",(UserBean)data);
        // selectSchool is either the year built from the current-year response or the year picked
        // in the dialog.
        intent.putExtra("year", selectSchool.getCode());
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_health_student_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        Log.i(TAG, "onCreateView: ");
        return v;
    }


    /**
     * The arguments bundle is empty because the fragment takes no input.
     */
    public static QualityStudentListFragment newInstance() {
        QualityStudentListFragment fragment = new QualityStudentListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;

    }


    @OnClick(R.id.lin_class_nike)
    public void onViewClicked(View view) {
        // The dialog is built once and reused on later taps, keeping the same list and the same
        // listener.
        if (configSelectDialog == null) {
            int margin = 90;
            float density = getContext().getResources().getDisplayMetrics().density;
            int distance = (int) (margin * density);
            ArrayList<GridSelectDialog.GridSelectInt> arrayList = new ArrayList<GridSelectDialog.GridSelectInt>();
            // Requires the year list to have arrived. Until then the tap does nothing.
            if (schoolYearArr == null) {
                return;
            }
            arrayList.addAll(schoolYearArr);

            // onSelect unmarks the previous year, marks the new one with its position, updates the
            // label and reloads the students. configSelectDialog is assigned below before show, so
            // the dismiss call inside the callback finds it.
            SelectDialog dialog = new SelectDialog(getContext(), selectSchool, arrayList, distance, new GridSelectAdapter.OnSelectListener() {
                @Override
                public void onSelect(int position, GridSelectDialog.GridSelectInt gridSelectInt) {
                    if (selectSchool != null) {
                        selectSchool.setSelect(false);
                    }
                    selectSchool = (HealthYear) gridSelectInt;
                    selectSchool.setSelectPos(position);
                    selectSchool.setSelect(true);
                    tvClassNike.setText(selectSchool.getTitle());
                    configSelectDialog.dismiss();
                    dataBind();//重新请求数据
                }
            });
            configSelectDialog = dialog;
        }
        configSelectDialog.show();
    }


    private void dataBind() {
        // With no class selected yet, no request is made.
        if (selectSchoolClassTool.getMCurrentClassBean() == null)
            return;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classCode", selectSchoolClassTool.getMCurrentClassBean().getClassCode());
        jsonObject.addProperty("classType", selectSchoolClassTool.getMCurrentClassBean().getClassType());

        // The body carries classCode and classType, is passed through PopParamsUtils.addPOPParams,
        // and is sent as JSON.
        String jsonString = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getStudentsByClassCode(RequestBody.create(MediaType.parse("application/json"), jsonString))
                .enqueue(new BaseCallback<BaseResponseNew<ClassSoreBean>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<ClassSoreBean> classSoreBeanBaseResponseNew) {
                        ClassSoreBean classSoreBean = classSoreBeanBaseResponseNew.getData();
                        // The class's students replace the adapter's data.
                        userArr = classSoreBean.getStudentList();
                        mAdapter.setDateArr(userArr);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // On failure a toast tells the user that no student data was found.
                        ToastUtils.show("没有查询到学生数据");
                    }
                });

    }
}

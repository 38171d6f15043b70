/*
 * Shows one student's report for a catalog and date range: a ring chart of good and bad counts
 * plus a list of evaluation dimensions, each of which opens a detail screen. Inputs arrive either
 * as arguments from newInstance or through setData. onViewCreated reads them, sets up the list,
 * then posts a JSON request. The network callback stores the list and counts in fields and sends
 * message 101 to a handler, which fills the chart, score texts and list only while showView is
 * set.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lornevik.widget.baseview.ringChart.PieChartBean;
import com.lornevik.widget.baseview.ringChart.RingChartEntity;
import com.lornevik.widget.baseview.ringChart.RingChartView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.remark.StudentRemarkDetailListActivity;
import com.cyrevel.evaluation.trees.adapter.StudentRemarkDetailAdapter;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoVoListBean;
import com.cyrevel.evaluation.trees.bean.StudyConfigBean;
import com.cyrevel.evaluation.trees.bean.model.CatalogYLFModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponse;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StudentReportFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "StudentReportFragment";
    @BindView(R.id.ring_chart)
    RingChartView ringChart;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_good_score)
    TextView tvGoodScore;
    @BindView(R.id.tv_bad_score)
    TextView tvBadScore;
    @BindView(R.id.eva_name)
    TextView evaName;
    @BindView(R.id.rel2)
    RelativeLayout rel2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;
    /**
     * Returned by ButterKnife.bind in onCreateView; it must exist before onDestroyView unbinds it.
     */
    Unbinder unbinder;

    /**
     * Created in initView; the handler fills it, so initView must run before any response is
     * handled.
     */
    private StudentRemarkDetailAdapter studentRemarkDetailAdapter;

    private CatalogYLFModel catalog;

    /**
     * Counts from the response's ext block, zero when that block is missing; written by the
     * callback and read by the handler.
     */
    private int goodNum;
    private int badNum;

    private String studentId;
    private String startDate;
    private String endDate;
    /**
     * Only checked for null before querying; it is not sent in the request.
     */
    private ClassBean classBean;
    private StudyConfigBean studyConfigBean;

    /**
     * Packs the five inputs under string keys that getExtra reads back, so the keys here and there
     * must match.
     */
    public static StudentReportFragment newInstance(CatalogYLFModel catalog, String studentId,
                                                    ClassBean classBean, String startDate, String endDate) {

        StudentReportFragment fragment = new StudentReportFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Catalog", catalog);
        bundle.putString("StudentId", studentId);
        bundle.putParcelable("ClassBean", classBean);
        bundle.putString("StartDate", startDate);
        bundle.putString("EndDate", endDate);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_report_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: getExtra supplies the inputs queryData checks, and initView creates the
        // adapter the response handler fills.
        getExtra();
        initView();
        queryData();
    }

    private void getExtra() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        // Arguments are read only while catalog is still null, so values set through setData
        // before the view exists are not replaced by the original arguments.
        if (this.catalog == null) {
            this.catalog = arguments.getParcelable("Catalog");
            this.studentId = arguments.getString("StudentId");
            this.classBean = arguments.getParcelable("ClassBean");
            this.startDate = arguments.getString("StartDate");
            this.endDate = arguments.getString("EndDate");
        }
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        studentRemarkDetailAdapter = new StudentRemarkDetailAdapter(mActivity);
        recyclerView.setAdapter(studentRemarkDetailAdapter);
        studentRemarkDetailAdapter.setOnItemClickListener(this);
    }

    /**
     * Holds the latest response list between the callback and the handler; starts empty.
     */
    private List<DimensionInfoVoListBean> dimensionInfoVoList = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a second unbind on the same binder would throw.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's items are DimensionInfoVoListBean objects, so the cast holds for any
        // position it reports.
        DimensionInfoVoListBean data = (DimensionInfoVoListBean) adapter.getItem(position);
        Intent intent = new Intent(mActivity, StudentRemarkDetailListActivity.class);
        intent.putExtra("DimensionInfoVoListBean", data);
        intent.putExtra("StudentId", studentId);
        // The scene is always daily here, while the student and date range come from the current
        // fields.
        intent.putExtra("EvalScene", "daily");
        intent.putExtra("StartDate", startDate);
        intent.putExtra("EndDate", endDate);
        startActivity(intent);
    }

    private void queryData() {
        // Without student, class or catalog nothing is requested and the screen keeps its current
        // content; setData can supply them later.
        if (this.studentId == null || this.classBean == null || this.catalog == null) {
            return;
        }
        Log.e("1111", "queryData: 2222________" + startDate + "________" + endDate);
        JsonObject params = new JsonObject();
        params.addProperty("catalogCode", this.catalog.getCatalogCode());
        params.addProperty("startDate", startDate);
        params.addProperty("endDate", endDate);
        params.addProperty("studentId", studentId);

        // The parameters pass through PopParamsUtils.addPOPParams before being serialized into the
        // JSON body.
        String jsonString = PopParamsUtils.addPOPParams(params).toString();

        RetrofitRequest.getInstance()
                .getYflNormalRetrofit()
                .getStudentEvalReportDetail(RequestBody.create(MediaType.parse("application/json"), jsonString))
                .enqueue(new BaseCallback<BaseListResponse<DimensionInfoVoListBean>>(this.toString(), false) {
                    @Override
                    public void onSuccess(BaseListResponse<DimensionInfoVoListBean> response) {
                        // The list field is replaced as a whole, so the handler shows only the
                        // latest response.
                        dimensionInfoVoList = response.getData();

                        BaseResponseNew.NumBean ext = response.getExt();
                        if (ext != null) {
                            goodNum = ext.getGood();
                            badNum = ext.getBad();
                        } else {
                            goodNum = 0;
                            badNum = 0;
                        }
                        // View updates happen in the handler rather than here, on the looper the
                        // handler was created with.
                        handler.sendEmptyMessage(101);
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                    }
                });
    }

    /**
     * Created during field initialization with no explicit looper, so it uses the looper of the
     * thread that constructs the fragment.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // When showView is false the message is consumed without touching any view.
            if (!showView) return true;
            if (msg.what == 101) {
                List<RingChartEntity> dataList = new ArrayList<>();
                dataList.add(new PieChartBean(goodNum, "表扬"));
                // The chart gets the absolute bad count while the total and the text use the
                // signed value: with good 5 and bad -3 the slices are 5 and 3, the total reads 2
                // and the text shows the label followed by -3.
                dataList.add(new PieChartBean(Math.abs(badNum), "提醒"));
                ringChart.setTextTitle("能量值");
                ringChart.setTotalNumText(goodNum + badNum, true);
                // Colors are listed in the same order as the two chart entries.
                ringChart.setColorList(new int[]{Color.parseColor("#00da68"), Color.parseColor("#ff7250")});
                ringChart.setData(dataList);//设置数据
                tvGoodScore.setText("表扬+" + goodNum);
                tvBadScore.setText("提醒" + badNum);
                studentRemarkDetailAdapter.setNewData(dimensionInfoVoList);
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * Replaces all five inputs at once; the query runs immediately only when mRootView is set,
     * otherwise onViewCreated runs it later with these values.
     */
    public void setData(CatalogYLFModel catalog, String studentId, ClassBean classBean, String startDate, String endDate) {
        this.catalog = catalog;
        this.studentId = studentId;
        this.classBean = classBean;
        this.startDate = startDate;
        this.endDate = endDate;
        if (mRootView != null) {
            queryData();
        }
    }
}

/*
 * Shows one class's evaluation report as a donut chart with a two-column label grid, and opens a
 * detail screen on demand. The report's inputs arrive independently: a catalog list loaded over
 * the network, a school and class selector tool, and a date-range tool. Each of their callbacks,
 * and onResume, calls queryDataBefore, which goes on only once a catalog, a start time and a
 * current class all exist, so whichever input arrives last starts the report request. The response
 * is stored in classReportBeanList, and a Handler message then either redraws the chart and labels
 * or shows the empty state.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.tool.SelectSchoolClassTool;
import com.lornevik.tool.SelectTimeDurationTool;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.report.ClassReportDetailActivity;
import com.cyrevel.evaluation.trees.adapter.GridSelectAdapter;
import com.cyrevel.evaluation.trees.adapter.PieClassLebalAdapter;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.ClassReportBean;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.model.CatalogYLFModel;
import com.cyrevel.evaluation.trees.dialog.GridSelectDialog;
import com.cyrevel.evaluation.trees.dialog.SelectDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponse;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClassReportFragment extends BaseFragment {

    private static final String TAG = "StudyRemarkFragment";
    @BindView(R.id.tv_class_nike)
    TextView tvClassNike;
    @BindView(R.id.iv_arrow_class_nike)
    ImageView ivArrowClassNike;
    @BindView(R.id.lin_class_nike)
    LinearLayout linClassNike;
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
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.iv_arrow_time_start)
    ImageView ivArrowTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.iv_arrow_time_end)
    ImageView ivArrowTimeEnd;
    @BindView(R.id.lin_time_select_duration)
    LinearLayout linTimeSelectDuration;
    @BindView(R.id.mPieChart)
    PieChart mPieChart;
    @BindView(R.id.rcv_label)
    RecyclerView rcvLabel;
    @BindView(R.id.text_detail)
    TextView textDetail;
    @BindView(R.id.rel_noData)
    RelativeLayout relNoData;
    Unbinder unbinder;


    /**
     * Created on the first tap of the catalog row that has catalogs to show, and reused for every
     * later tap.
     */
    private SelectDialog configSelectDialog;
    /**
     * Refilled in place by each successful catalog load; the selection dialog takes its entries
     * from this list.
     */
    private List<CatalogYLFModel> catalogList = new ArrayList<>();
    /**
     * Catalog whose code goes into the report query. It stays null until the first non-empty
     * catalog response, and while it is null queryDataBefore returns early.
     */
    private CatalogYLFModel checkedCatalog;

    private SelectTimeDurationTool selectTimeDurationTool;
    private SelectSchoolClassTool selectSchoolClassTool;

    private PieClassLebalAdapter pieClassLebalAdapter;
    /**
     * Last report rows from the server, set only on success. The Handler draws them, and the
     * detail link passes them on but ignores taps while the list is null or empty.
     */
    private ArrayList<ClassReportBean> classReportBeanList;

    /**
     * Slice colours. The same array goes to the label adapter so labels can share the slice
     * colours. MPAndroidChart picks a slice colour by index modulo the array length, so with 16
     * entries the 17th slice reuses the first colour.
     */
    int[] colorList = new int[]{
            Color.parseColor("#f49584"), Color.parseColor("#3BA0FF"),
            Color.parseColor("#36CBCB"), Color.parseColor("#4DCB73"),
            Color.parseColor("#FAD337"), Color.parseColor("#F2637B"),
            Color.parseColor("#975FE4"), Color.parseColor("#C0E458"),
            Color.parseColor("#FF5601"), Color.parseColor("#FD8942"),
            Color.parseColor("#49C16E"), Color.parseColor("#19B5E2"),
            Color.parseColor("#1D93FF"), Color.parseColor("#DD7731"),
            Color.parseColor("#F8B433"), Color.parseColor("#DD54E1")
    };
    boolean showToast = false;
    /**
     * Built without an explicit Looper, so messages are handled on the looper of the thread that
     * creates the fragment. Message 102 draws the stored report, and 103 shows the empty state.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // showView comes from the base class; when it is false the message is dropped and no
            // view is touched.
            if (!showView) {
                return true;
            }
            if (message.what == 102) {
                relNoData.setVisibility(View.GONE);
                textDetail.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.VISIBLE);
                // The centre total keeps signs while the slices use absolute values. Example:
                // scores 5, -3 and 10 give slices of 5, 3 and 10 and a centre total of 12.
                int sum = 0;
                ArrayList<PieEntry> pieEntryArrayList = new ArrayList<>();
                for (ClassReportBean reportBean : classReportBeanList) {
                    sum += reportBean.getEvalScore();
                    pieEntryArrayList.add(new PieEntry(Math.abs(reportBean.getEvalScore()), reportBean.getEvalTitle()));
                }

                SpannableString centerText = new SpannableString(sum + "\n总能量值");
                // Enlarges only the leading number to three times its size. The span ends at the
                // length of the sum's text, so for a sum of -4 it covers both characters, the sign
                // and the digit.
                centerText.setSpan(new RelativeSizeSpan(3f), 0, String.valueOf(sum).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mPieChart.setCenterText(centerText);
                setData(pieEntryArrayList);
                pieClassLebalAdapter.setNewData(classReportBeanList);
            } else if (message.what == 103) {
                relNoData.setVisibility(View.VISIBLE);
                // Failure also clears the label grid, so labels from an earlier report are not
                // left beside the empty-state view.
                pieClassLebalAdapter.setNewData(new ArrayList<>());
                mPieChart.setVisibility(View.GONE);
                textDetail.setVisibility(View.GONE);
            }
            return false;
        }
    });

    public ClassReportFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments Bundle is empty, and getExtra reads nothing.
     */
    public static ClassReportFragment newInstance() {
        ClassReportFragment fragment = new ClassReportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void getExtra() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_class_report, container, false);
        // ButterKnife fills the @BindView fields and wires the @OnClick handler; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView creates pieClassLebalAdapter, which the Handler uses, and
        // initFragmentData creates both selector tools, which queryDataBefore reads without null
        // checks.
        getExtra();
        initView();
        initFragmentData();
    }


    private void initFragmentData() {
        // Only enqueues the catalog request. queryDataBefore, reached from its callback,
        // dereferences both tools created by the next two calls.
        queryEvaOptionList();
        choiceClassBean();
        choiceDate();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        queryEvaOptionList();
    }

    /*读取配置*/
    public void queryEvaOptionList() {
        // Asks only for catalogs of menu type classEval, sent as a one-element JSON array.
        JsonArray categoryTypes = new JsonArray();
        categoryTypes.add("classEval");
        JsonObject params = new JsonObject();
        params.add("menuType",categoryTypes);
        // PopParamsUtils adds the shared request fields before the JSON becomes the request body.
        String requestJson = PopParamsUtils.addPOPParams(params).toString();
        RetrofitRequest.getInstance()
                .getYflNormalRetrofit()
                .getEvalCatalogList(RequestBody.create(MediaType.parse("application/json"), requestJson))
                .enqueue(new BaseCallback<BaseListResponseNew<CatalogYLFModel>>(false) {
                    @Override
                    public void onSuccess(BaseListResponseNew<CatalogYLFModel> result) {
                        showToast = true;
                        catalogList.clear();
                        catalogList.addAll(result.getData());
                        // An empty response leaves checkedCatalog unchanged, so an earlier choice
                        // still drives queries.
                        if (catalogList.size() > 0) {
                            // The first catalog becomes the default and replaces any earlier
                            // choice. Its selection position is set to 0 for the dialog.
                            checkedCatalog = catalogList.get(0);
                            checkedCatalog.setSelect(true);
                            checkedCatalog.setSelectPos(0);
                            tvClassNike.setText(checkedCatalog.getCatalogName());
                        }
                        // Called even when the list came back empty; the gate returns early if no
                        // catalog has ever been chosen.
                        queryDataBefore();
                    }

                    // A failure leaves checkedCatalog as it was. If it is still null,
                    // tapping the catalog row retries the load.
                    @Override
                    public void onFailed(int code, String message) {
                    }
                });
    }

    private void choiceClassBean() {
        // Grade and class are kept inside the tool; this fragment reads them back through
        // getMCurrentClassBean and getMCurrentGradeBean.
        selectSchoolClassTool = new SelectSchoolClassTool() {
            @Override
            public void onGetGradeAndClassDataError() {
                ToastUtils.show("获取学校班级信息失败!");
            }

            @Override
            public void onGetGradeAndClassData(GradeBean mGradeBean, ClassBean mClassBean) {
                queryDataBefore();
            }
        };

        float density = getResources().getDisplayMetrics().density;
        // Converts 90 dp to pixels; at density 2.0 this gives 180 px.
        int width = (int) (90 * density);
        selectSchoolClassTool.initData(findViewById(R.id.lin_select_class), width);

        // Students are limited to their own grade and get the school's classes within it; other
        // users get only their own classes.
        if (getUser_Bean().isStudent()) {
            selectSchoolClassTool.setLimitGrade(getUser_Bean().getStudentInfo().getGrade());
            selectSchoolClassTool.querySchoolClass();
        } else {
            selectSchoolClassTool.querySelfClass();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs the report query on every resume. Until all inputs are loaded, the gate returns
        // early without touching the view.
        queryDataBefore();
    }

    /**
     * Gate for every report refresh. Until a catalog, a start time and a current class exist it
     * returns silently, leaving the current view as it is instead of switching to the empty state.
     */
    private void queryDataBefore() {
        if (checkedCatalog == null) {
            //未读取到配置信息 因为有展示 不显示没数据
            return;
        }

        if (TextUtils.isEmpty(selectTimeDurationTool.getStartTime())) {
            //未读取到开始时间 因为有展示 不显示没数据
            return;
        }

        if (selectSchoolClassTool.getMCurrentClassBean() == null) {
            return;
        }
        // queryClassReport repeats the class and catalog checks and also requires a current grade.
        queryClassReport();
    }


    private void choiceDate() {
        // The tool works inside linTimeSelectDuration; every range it reports triggers a refresh.
        selectTimeDurationTool = new SelectTimeDurationTool() {
            @Override
            public void onGetDateDuration(Date startDate, Date endDate) {
                queryDataBefore();
            }
        };
        selectTimeDurationTool.initData(linTimeSelectDuration);
    }

    private void initView() {
        initPieView();
        // Two label columns; the Handler fills the rows.
        rcvLabel.setLayoutManager(new GridLayoutManager(mActivity, 2));
        pieClassLebalAdapter = new PieClassLebalAdapter(mActivity);
        pieClassLebalAdapter.setColorList(colorList);
        rcvLabel.setAdapter(pieClassLebalAdapter);

        // For students the grade row and its divider view are hidden.
        if (getUser_Bean().isStudent()) {
            findViewById(R.id.view_grade).setVisibility(View.GONE);
            findViewById(R.id.lin_grade).setVisibility(View.GONE);
        }
    }

    /**
     * Only the catalog row and the detail link have branches below; taps on the other four bound
     * views match no case and do nothing here.
     */
    @OnClick({R.id.lin_class_nike, R.id.lin_grade, R.id.lin_class, R.id.tv_time_start, R.id.tv_time_end, R.id.text_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_class_nike:
                if (catalogList != null && checkedCatalog != null) {
                    // The dialog is built from the catalogs present at the first tap and kept for
                    // every later tap.
                    if (configSelectDialog == null) {
                        float density = getContext().getResources().getDisplayMetrics().density;
                        int width = (int) (90 * density);
                        ArrayList<GridSelectDialog.GridSelectInt> gridSelectIntList = new ArrayList<>();
                        gridSelectIntList.addAll(catalogList);
                        configSelectDialog = new SelectDialog(getContext(), checkedCatalog, gridSelectIntList, width,
                                new GridSelectAdapter.OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, GridSelectDialog.GridSelectInt gridSelectInt) {
                                        // Moves the selection flag from the old catalog to the
                                        // picked one, so only one entry reads as selected.
                                        if (checkedCatalog != null) {
                                            checkedCatalog.setSelect(false);
                                        }
                                        checkedCatalog = (CatalogYLFModel) gridSelectInt;
                                        checkedCatalog.setSelectPos(position);
                                        checkedCatalog.setSelect(true);
                                        tvClassNike.setText(checkedCatalog.getCatalogName());
                                        queryDataBefore();
                                    }
                                });
                    }
                    configSelectDialog.show();
                } else {
                    queryEvaOptionList();
                }

                break;
            case R.id.text_detail:
                // Without report rows there is nothing to show in detail, so the tap is ignored.
                if (classReportBeanList == null || classReportBeanList.size() == 0) {
                    return;
                }
                Intent intent = new Intent(mActivity, ClassReportDetailActivity.class);
                // checkedCatalog is not null-checked here.
                intent.putExtra("catalogCode", checkedCatalog.getCatalogCode());
                // The detail screen gets the same inputs as the report query plus the rows already
                // loaded. The dates are taken as shown in the two date views.
                intent.putExtra("classBean", selectSchoolClassTool.getMCurrentClassBean());
                intent.putParcelableArrayListExtra("ClassReportBeanList", classReportBeanList);
                intent.putExtra("StartDate", tvTimeStart.getText().toString());
                intent.putExtra("EndDate", tvTimeEnd.getText().toString());
                mActivity.startActivity(intent);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void queryClassReport() {
        // Checked again here because the gate does not test the grade.
        if (selectSchoolClassTool.getMCurrentClassBean() == null || selectSchoolClassTool.getMCurrentGradeBean() == null || checkedCatalog == null) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("classCode", selectSchoolClassTool.getMCurrentClassBean().getClassCode());
        params.addProperty("catalogCode", checkedCatalog.getCatalogCode());
        // Dates are sent exactly as the text shown in the two date views.
        params.addProperty("endDate", tvTimeEnd.getText().toString());
        params.addProperty("startDate", tvTimeStart.getText().toString());
        params.addProperty("grade", selectSchoolClassTool.getMCurrentGradeBean().getGrade());
        String requestJson = PopParamsUtils.addPOPParams(params).toString();

        RetrofitRequest.getInstance()
                .getYflNormalRetrofit()
                .getClassEvalReport(RequestBody.create(MediaType.parse("application/json"), requestJson))
                .enqueue(new BaseCallback<BaseListResponse<ClassReportBean>>(this.toString(), false) {
                    @Override
                    public void onSuccess(BaseListResponse<ClassReportBean> result) {
                        // The list is stored before the message is posted, so the Handler reads
                        // the new rows.
                        classReportBeanList = result.getData();
                        handler.sendEmptyMessage(102);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Failure keeps the previous list, but the empty state hides the detail
                        // link.
                        handler.sendEmptyMessage(103);
                    }
                });
    }


    private void initPieView() {
        // Text the chart shows when it has no data set.
        mPieChart.setNoDataText("没有数据");
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(20.f, 20.f, 20.f, 20.f);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setDrawCenterText(true);
        mPieChart.setCenterTextColor(Color.BLACK);

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);

        // The hole spans 60% of the radius, which leaves room for the centre total.
        mPieChart.setHoleRadius(60f);
        mPieChart.setDrawCenterText(true);

        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);

        mPieChart.animateY(1400, Easing.EaseInOutQuad);
        // Legend and slice labels are turned off; the RecyclerView grid lists the entries instead.
        mPieChart.getLegend().setEnabled(false);
        mPieChart.setDrawEntryLabels(false);
    }

    private void setData(ArrayList<PieEntry> entries) {
        // Animates each new data set in over one second on both axes.
        mPieChart.animateXY(1000, 1000);
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setDrawValues(false);
        dataSet.setValueLineColor(Color.GRAY);
        dataSet.setColors(colorList);
        PieData data = new PieData(dataSet);
        // Turns value drawing on for every data set, overriding the call above.
        // IntegerYValueFormatter then returns empty text for each value, so no numbers appear on
        // the slices.
        data.setDrawValues(true);
        data.setValueFormatter(new IntegerYValueFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);
        // Clears any slice highlighted in the previous data set.
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }

    /**
     * Formatter that returns empty text for every value, which hides the slice numbers.
     */
    public class IntegerYValueFormatter extends ValueFormatter {

        public IntegerYValueFormatter() {
        }

        @Override
        public String getFormattedValue(float value) {
            return "";
        }
    }
}

/*
 * Shows one student's evaluation detail for a catalog and date range as a bar chart of score
 * totals per discipline, one tab per discipline and a list of the entries under the selected tab.
 * onViewCreated reads the arguments stored by newInstance and sends a report-detail request.
 * Success posts message 101 to the handler, which flattens the dimension entries held in
 * studentRemarkDetailBean, groups them with fenZu and redraws the total, chart, tabs and list. The
 * grouping maps and the running total are fields shared by the handler and fenZu, and are cleared
 * at the start of each 101 message. Tapping a list entry opens StudentRemarkDetailListActivity for
 * that entry.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.remark.StudentRemarkDetailListActivity;
import com.cyrevel.evaluation.trees.adapter.StudentRemarkDetailAdapter;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoVoListBean;
import com.cyrevel.evaluation.trees.bean.StudentRemarkDetailBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.model.CatalogYLFModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponse;
import com.cyrevel.evaluation.trees.manager.BarChartManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StudentRemarkDetailFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "StudyRemarkFragment";

    @BindView(R.id.student_bar)
    BarChart studentBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.lin_1)
    LinearLayout lin1;
    Unbinder unbinder;
    @BindView(R.id.text_desc)
    TextView textDesc;
    private StudentRemarkDetailAdapter studentRemarkDetailAdapter;
    private UserBean studentBean;
    private ClassBean classBean;
    private String startDate, endDate;

    private StudentRemarkDetailBean studentRemarkDetailBean;
    private BarChartManager barChartManager;
    private CatalogYLFModel catalog;
    /**
     * All dimension entries flattened from every honor and discipline of the current report;
     * refilled on each 101 message.
     */
    private List<DimensionInfoVoListBean> dimensionInfoVoListBeanList = new ArrayList();
    /**
     * Sum of every entry's student score, added to by fenZu; the handler resets it to zero before
     * regrouping, so repeated responses do not pile up.
     */
    private int allNum;
    /**
     * Discipline name to the total score of its entries; this map drives the bar chart.
     */
    private Map<String, Integer> disIntMap = new HashMap<>();
    /**
     * Discipline name to its entries; this map drives the tabs and the list shown for the selected
     * tab.
     */
    private Map<String, List<DimensionInfoVoListBean>> disListMap = new HashMap<>();

    /**
     * The keys written here must match the ones getExtra reads back; the dates travel as plain
     * strings and are passed on unchanged, both in the request and to the detail screen.
     */
    public static StudentRemarkDetailFragment newInstance(CatalogYLFModel catalogYLFModel, UserBean studentBean, ClassBean classBean, String startDate, String endDate) {
        StudentRemarkDetailFragment fragment = new StudentRemarkDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Catalog", catalogYLFModel);
        bundle.putParcelable("UserBean", studentBean);
        bundle.putParcelable("ClassBean", classBean);
        bundle.putString("StartDate", startDate);
        bundle.putString("EndDate", endDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_report_other, container, false);
        // Binding fills the @BindView fields from this layout; unbinder is kept so onDestroyView
        // can clear them again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be read before queryData, which reads catalog, studentBean and the
        // dates.
        getExtra();
        initView();
        queryData();
        // queryData has only enqueued the request, and its result reaches the handler as a queued
        // message that cannot run until this main-thread call returns, so barChartManager is set
        // before the handler uses it.
        initBarChart();
    }

    private void initBarChart() {
        barChartManager = new BarChartManager(studentBar);
    }

    /**
     * The fragment is expected to come from newInstance; with no arguments every field read here
     * stays null.
     */
    private void getExtra() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        catalog = bundle.getParcelable("Catalog");
        studentBean = bundle.getParcelable("UserBean");
        classBean = bundle.getParcelable("ClassBean");
        startDate = bundle.getString("StartDate");
        endDate = bundle.getString("EndDate");
    }

    /**
     * Groups entries by discipline name: each entry's student score is added to that name's total
     * in disIntMap and to allNum, and the entry is appended to that name's list in disListMap.
     * Example: scores Math 3, Art 2, Math 4 give disIntMap {Math=7, Art=2}, a Math list holding
     * the first and third entries, and allNum raised by 9. The maps are added to, not cleared, so
     * the caller clears them first, as the handler does.
     */
    public void fenZu(List<DimensionInfoVoListBean> dimensionInfoVoListBeanList,
                      Map<String, Integer> disIntMap, Map<String, List<DimensionInfoVoListBean>> disListMap) {
        if (dimensionInfoVoListBeanList == null || disIntMap == null) return;
        for (DimensionInfoVoListBean dimensionInfoVoListBean : dimensionInfoVoListBeanList) {
            String key = dimensionInfoVoListBean.getDisciplineName();
            Integer num = disIntMap.get(key);
            List<DimensionInfoVoListBean> dimensionInfoVoListBeans = disListMap.get(key);
            // A name seen for the first time starts at zero with an empty list, so the updates
            // below always have a target.
            if (num == null) {
                num = 0;
                disIntMap.put(key, num);
            }
            if (dimensionInfoVoListBeans == null) {
                dimensionInfoVoListBeans = new ArrayList<>();
                disListMap.put(key, dimensionInfoVoListBeans);
            }
            num = num + dimensionInfoVoListBean.getStudentScore();
            allNum += dimensionInfoVoListBean.getStudentScore();
            dimensionInfoVoListBeans.add(dimensionInfoVoListBean);
            disIntMap.put(key, num);
        }
    }

    private void initView() {
        studentRemarkDetailAdapter = new StudentRemarkDetailAdapter(mActivity);
        // Row taps come back to this fragment's onItemClick.
        studentRemarkDetailAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(studentRemarkDetailAdapter);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, which is why the handler checks relNoData for null before
        // it touches any view.
        unbinder.unbind();
    }

    /**
     * Created when the fragment is constructed, so it runs messages on that thread's looper; only
     * message 101 is acted on.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Drops the message when showView is false or the views are unbound, since every step
            // below touches bound views; returning true stops further dispatch.
            if (!showView || relNoData == null) return true;

            if (msg.what == 101) {
                allNum = 0;
                // Clears what an earlier response left behind before rebuilding it.
                dimensionInfoVoListBeanList.clear();
                disIntMap.clear();
                disListMap.clear();
                // Flattens each honor's disciplines into one list; null honor or discipline lists
                // are skipped.
                if (studentRemarkDetailBean.getHonorInfoVoList() != null) {
                    for (StudentRemarkDetailBean.HonorInfoVoListBean honorInfoVoListBean : studentRemarkDetailBean.getHonorInfoVoList()) {
                        if (honorInfoVoListBean.getDisciplineList() != null) {
                            for (StudentRemarkDetailBean.HonorInfoVoListBean.DisciplineListBean disciplineListBean : honorInfoVoListBean.getDisciplineList()) {
                                dimensionInfoVoListBeanList.addAll(disciplineListBean.getDimensionInfoVoList());
                            }
                        }
                    }
                }
                // The no-data view is hidden here once at least one entry exists.
                if (dimensionInfoVoListBeanList != null && dimensionInfoVoListBeanList.size() != 0) {
                    relNoData.setVisibility(View.GONE);
                }
                fenZu(dimensionInfoVoListBeanList, disIntMap, disListMap);
                // Shows the total score of all entries, which fenZu has just computed.
                textDesc.setText("能量总数：" + allNum);
                List<BarEntry> yVals = new ArrayList<>();
                List<String> xVaes = new ArrayList<>();
                float x = 0.0f;
                // Bars get x positions 0, 1, 2 and so on, in the HashMap's iteration order of
                // discipline names, with each label at the same index in xVaes; with totals
                // {Math=7, Art=2} the bars could be (0, 7) and (1, 2).
                for (String key : disIntMap.keySet()) {
                    yVals.add(new BarEntry(x, disIntMap.get(key)));
                    xVaes.add(key);
                    x++;
                }

                //设置柱子颜色
                int color = Color.parseColor("#52C651");
                //在BarChart上显示
                barChartManager.showBarChart(yVals, xVaes, "", color);

                // Tabs are rebuilt from the discipline names, and each tab's text is the key used
                // later to look up its list in disListMap.
                tabLayout.removeAllTabs();
                for (String key : disListMap.keySet()) {
                    tabLayout.addTab(tabLayout.newTab().setText(key));
                }
                // With no disciplines there is no first tab, and the list keeps whatever it showed
                // before.
                if (tabLayout.getTabAt(0) != null) {
                    studentRemarkDetailAdapter.setNewData(disListMap.get(tabLayout.getTabAt(0).getText().toString()));
                }

                // Selecting a tab swaps the list to the entries of the discipline named by the
                // tab's text.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        studentRemarkDetailAdapter.setNewData(disListMap.get(tab.getText().toString()));
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    private void queryData() {
        Log.e("1111", "queryData: ________" + startDate + "________" + endDate);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("catalogCode", catalog.getCatalogCode());
        jsonObject.addProperty("startDate", startDate);
        jsonObject.addProperty("endDate", endDate);
        // studentBean comes from the arguments, so this throws if the fragment was built
        // without them.
        jsonObject.addProperty("studentId", studentBean.getUserId());
        // The request JSON holds the catalog code, the two date strings and the student's user id,
        // and is passed through PopParamsUtils.addPOPParams before it is sent as the body.
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getStudentEvalReportDetail(RequestBody.create(MediaType.parse(""), params))
                .enqueue(new BaseCallback<BaseListResponse<DimensionInfoVoListBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<DimensionInfoVoListBean> response) {
                        // All view updates happen in the handler, on its looper, not in this
                        // callback.
                        handler.sendEmptyMessage(101);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }


    /**
     * Opens the entry detail list for the tapped row, passing the row's entry, the student's id,
     * the fixed scene "classroom" and the same date range used for this report.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DimensionInfoVoListBean dimensionInfoVoListBean = (DimensionInfoVoListBean) adapter.getItem(position);
        Intent intent = new Intent(mActivity, StudentRemarkDetailListActivity.class);
        intent.putExtra("DimensionInfoVoListBean", dimensionInfoVoListBean);
        intent.putExtra("StudentId", studentBean.getUserId());
        intent.putExtra("EvalScene", "classroom");
        intent.putExtra("StartDate", startDate);
        intent.putExtra("EndDate", endDate);
        startActivity(intent);
    }


}

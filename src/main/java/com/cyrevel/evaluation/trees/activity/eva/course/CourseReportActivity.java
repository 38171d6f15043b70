/*
 * Shows one student's report for one course: a total score, a sign-in pie chart, a homework bar
 * chart, a ranking label, a discipline list and a radar chart comparing the student with the
 * class. onCreate reads the student and the course from the Intent, then DataBind sends two
 * requests with the same JSON body, and they complete independently and in either order. The
 * detail response is stored in reportBean and drives the pie chart, the bar chart, the ranking
 * label and the list. The list response fills nameArr, values1, values2 and scoreAll, which the
 * radar chart and its axis labels read.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonObject;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseReportBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponse;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseReportActivity extends BaseActivity {
    private UserBean student;
    private CourseBean course;
    private CourseReportBean reportBean;
    /**
     * Running sum of each category's getMyScore from the list response; nothing resets it, so it
     * holds one report's total only if that response arrives once.
     */
    private Double scoreAll = 0.0;

    private ArrayList<CourseReportBean> reportAllArr;
    private List<RadarEntry> list;
    private List<RadarEntry> list2;
    @BindView(R.id.scoreAllLab)
    TextView scoreAllLab;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.radarChart)
    RadarChart radar;
    @BindView(R.id.workScoreLab)
    TextView workScoreLab;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * values1, values2 and nameArr are filled in the same loop, so index i in each refers to the
     * same report category, and the radar chart relies on that alignment.
     */
    private ArrayList<Double> values1 = new ArrayList<Double>();
    private ArrayList<Double> values2 = new ArrayList<Double>();
    private ArrayList<String> nameArr = new ArrayList<String>();
    private CourseReportAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_report);
        ButterKnife.bind(this);
        // Both extras are needed, because DataBind dereferences student and course straight away.
        student = getIntent().getParcelableExtra("userBean");
        course = getIntent().getParcelableExtra("courseBean");


        DataBind();

        ImageView backImage = findViewById(R.id.action_bar_back);
        backImage.setImageResource(ViewUtils.backImage());
    }


    @OnClick(R.id.action_bar_back)
    public void onViewClicked() {
        finish();
    }


    private void DataBind() {
        JsonObject object = new JsonObject();
        object.addProperty("studentId", student.getUserId());
        object.addProperty("classCode", course.getClassCode());

        // The same body string is posted to both endpoints.
        String params = PopParamsUtils.addPOPParams(object).toString();

        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getStudentDetailReport(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew<CourseReportBean>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<CourseReportBean> response) {
                        reportBean = response.getData();
                        picChartInit();
                        // Both chart builders read reportBean, so they can only run after it has
                        // been assigned from this response.
                        barChartInit();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                });
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getStudentReport(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseListResponse<CourseReportBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<CourseReportBean> response) {
                        reportAllArr = response.getData();

                        // Example: two categories with getMyScore 40 and 35 give scoreAll 75.0,
                        // and the label reads "75.0分".
                        for (CourseReportBean dic : reportAllArr) {
                            nameArr.add(dic.getClassify());
                            values1.add(Double.valueOf(dic.getM100Score()));
                            values2.add(Double.valueOf(dic.getC100Score()));
                            scoreAll += dic.getMyScore();
                        }
                        scoreAllLab.setText(String.valueOf(scoreAll) + "分");
                        scoreAllLab.setTextColor(ViewUtils.getThemeParseColor());

                        // Built here because it reads nameArr and the value lists that the loop
                        // above has just filled.
                        radarChartInit();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                });

    }

    private void radarChartInit() {
        //init labels--values
        list = new ArrayList<>();
        list2 = new ArrayList<>();

        // The chart places the entries by their position in the list, and that position is the
        // value the label formatter below looks up.
        for (double val : values1) {
            list.add(new RadarEntry((float) val));
        }
        for (double val2 : values2) {
            list2.add(new RadarEntry((float) val2));
        }


        RadarDataSet groupA = new RadarDataSet(list, "我的");
        groupA.setColor(ViewUtils.getThemeParseColor());

        RadarDataSet groupB = new RadarDataSet(list2, "班级平均");
        groupB.setColor(Color.parseColor("#0083FF"));

        // The student's set is added first, then the class-average set.
        RadarData data = new RadarData(groupA);
        data.addDataSet(groupB);

        radar.setData(data);
        radar.getYAxis().setAxisMinimum(0f);

        radar.setWebColor(Color.parseColor("#666666"));
        radar.setWebColorInner(Color.parseColor("#666666"));
        radar.setBackgroundColor(Color.WHITE);

        XAxis xAxis = radar.getXAxis();
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(10);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is the category index cast to int; with nameArr ["A", "B", "C"],
                // a value of 1.0 shows "B".
                return nameArr.get((int) value);
            }
        });

        //显示数据
        groupA.setDrawValues(false);
        groupB.setDrawValues(false);
        groupA.setValueTextSize(12f);
        groupA.setValueTextColor(Color.CYAN);

//Y轴属性设置
        YAxis yAxis = radar.getYAxis();
//设置雷达图Y轴上不显示具体数值
        yAxis.setDrawLabels(false);
        yAxis.setTextColor(Color.GRAY);
//设置Y轴数值的最小值
        yAxis.setAxisMinimum(0);
//设置Y轴上显示个数（会根据最小值和最大值自动计算显示个数）
        yAxis.setLabelCount(5, false);

        Description description = radar.getDescription();
        description.setEnabled(false);

        description.setText("这是修改那串英文的方法");
        description.setTextSize(20);
        description.setTextColor(Color.CYAN);


        Legend legend = radar.getLegend();

//是否显示
        legend.setEnabled(true);

        // 刷新
        radar.invalidate();

    }

    private void barChartInit() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<String>();

        // Counts come from the hmwk map; a null count is treated like zero by the checks below.
        Integer submitNum = reportBean.getHmwk().get("submitNum");
        Integer noSubmitNum = reportBean.getHmwk().get("noSubmitNum");
        // String.valueOf turns a missing rank into the text "null".
        String rank = String.valueOf(reportBean.getExcellent().get("rank"));

        workScoreLab.setText("作品展示：" + rank);
        workScoreLab.setTextColor(ViewUtils.getThemeParseColor());
        ViewUtils.setViewBorder(workScoreLab, ViewUtils.getThemeColorString(), 3, 60);

        // The discipline list is filled here because this method only runs once the detail
        // response has arrived.
        myAdapter = new CourseReportAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setNewData(reportBean.getDiscipline());

        // Homework bars sit at x=1 (submitted) and x=2 (not submitted); a null or non-positive
        // count becomes a zero-height bar, so the chart always has two entries.
        if (submitNum != null && submitNum > 0) {
            entries.add(new BarEntry(1, submitNum));
        } else {
            entries.add(new BarEntry(1, 0));
        }
        if (noSubmitNum != null && noSubmitNum > 0) {
            entries.add(new BarEntry(2, noSubmitNum));
        } else {
            entries.add(new BarEntry(2, 0));
        }

        //bar chart
        {
            barChart.setExtraOffsets(0.f, 20.f, 20.f, 20.f);

            barChart.setBackgroundColor(Color.WHITE);

            barChart.setDrawGridBackground(false);
            barChart.setDrawBarShadow(false);
            barChart.setHighlightFullBarEnabled(false);

            barChart.setDrawBorders(true);
            barChart.setPinchZoom(false);

            barChart.setDoubleTapToZoomEnabled(false);
            barChart.setMaxVisibleValueCount(2);

            //bar间距，默认false
            barChart.setFitBars(false);
            //自适应屏幕
            barChart.fitScreen();

            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setLabelCount(2);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);
            Log.e("ChartUtils", xAxis.getAxisMinimum() + "");
            YAxis leftAxis = barChart.getAxisLeft();
            YAxis rightAxis = barChart.getAxisRight();
            leftAxis.setDrawAxisLine(false);
            rightAxis.setDrawAxisLine(false);

            leftAxis.setYOffset(0f);
            rightAxis.setEnabled(false);
            //设置虚线
            float dashLineLength = 10f;
            float blankLineLength = 10f;
            leftAxis.enableGridDashedLine(dashLineLength, blankLineLength, 0f);
            // Forces exactly five left-axis labels, evenly spaced from the minimum of 0 up to the
            // maximum.
            leftAxis.setLabelCount(5, true);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setSpaceTop(0f);
            leftAxis.setAxisMinimum(0f);
            Legend l = barChart.getLegend();
            l.setForm(Legend.LegendForm.SQUARE);
            l.setTextSize(11f);

            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setYOffset(0f);
            l.setDrawInside(false);
            l.setEnabled(false);
            barChart.setDrawBorders(false);
            Description description = new Description();
            description.setEnabled(false);
            barChart.setDescription(description);


            // If the chart already holds data, the first data set's values are replaced in place
            // and both the data and the chart are told to recalculate; otherwise a new data set is
            // created.
            if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
                BarDataSet barDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(0);
                barDataSet.setValues(entries);
                barChart.getData().notifyDataChanged();
                barChart.notifyDataSetChanged();
            } else {
                BarDataSet barDataSet = new BarDataSet(entries, " ");
                ArrayList<Integer> colors = new ArrayList<>();
                colors.add(Color.parseColor("#D97558"));
                colors.add(Color.parseColor("#FF9741"));
                // Colors are applied per entry in order, so the submitted bar gets the first color
                // and the not-submitted bar the second.
                barDataSet.setColors(colors);
                barDataSet.setDrawValues(false);
                ArrayList<IBarDataSet> dataSetList = new ArrayList<>();
                dataSetList.add(barDataSet);
                BarData barData = new BarData(dataSetList);
                // With the bars one x unit apart, a width of 0.3 leaves 0.7 of space between them.
                barData.setBarWidth(0.3f);
                barChart.setData(barData);
                barChart.setFitBars(true);
            }
        }


        barChart.invalidate();


        XAxis xAxis2 = barChart.getXAxis();
        xAxis2.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps the x positions used above back to labels: 1 gives "已交", and any other
                // value, such as 2, gives "未交".
                if (value == 1) {
                    return "已交";
                } else {
                    return "未交";
                }
            }
        });
    }

    private void picChartInit() {

        List<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // Sign-in counts from the sign map; each one becomes a slice only if it is non-null and
        // positive.
        Integer cdNum = reportBean.getSign().get("cdNum");
        Integer qdNum = reportBean.getSign().get("qdNum");
        Integer qqNum = reportBean.getSign().get("qqNum");

        if (qdNum != null && qdNum > 0) {
            entries.add(new PieEntry(qdNum, "签到 " + qdNum));
            // Each color is added together with its entry, so slice i always gets color i even
            // when some counts are skipped.
            colors.add(Color.parseColor("#D97558"));
        }

        if (cdNum != null && cdNum > 0) {
            entries.add(new PieEntry(cdNum, "迟到 " + cdNum));
            colors.add(Color.parseColor("#FFC73E"));
        }

        if (qqNum != null && qqNum > 0) {
            entries.add(new PieEntry(qqNum, "缺勤 " + qqNum));
            colors.add(Color.parseColor("#FF9741"));
        }
        // If all three counts are null or zero, the data set has no entries.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);

        // With percent values and the PercentFormatter set below, slices show shares of the total:
        // qdNum 8, cdNum 1 and qqNum 1 show 80%, 10% and 10%.
        PieData data = new PieData(dataSet);
        data.setDrawValues(true);

        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        //数据连接线的长度
        dataSet.setValueLinePart2Length(1f);

        //设置饼图是否显示每个模块的字
        pieChart.setDrawEntryLabels(true);
        //设置饼图块的字体的颜色
        pieChart.setEntryLabelColor(Color.parseColor("#333333"));
        //设置饼块字体的大小
        pieChart.setEntryLabelTextSize(12);

        //设置描述
        Description des = new Description();
        des.setText("");
        pieChart.setDescription(des);

        //是否用百分比表示
        pieChart.setUsePercentValues(true);
        //设置饼图是否能够旋转
        pieChart.setRotationEnabled(false);
        //设置饼图是否显示中间的孔
        pieChart.setDrawHoleEnabled(true);

        //设置中间孔是透明圆的半径（占饼图半径的百分比）
        pieChart.setTransparentCircleRadius(0f);

        //设置是否显示图例
        Legend legend = pieChart.getLegend();
        // The slice labels already carry each count, so the legend is hidden.
        legend.setEnabled(false);

        //设置饼块每个模块的百分比
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(12);
        data.setValueTextColor(Color.parseColor("#333333"));

        //把数据更新到饼图
        pieChart.setData(data);
        // setData comes before invalidate, so the redraw uses the new slices.
        pieChart.invalidate();
    }
}

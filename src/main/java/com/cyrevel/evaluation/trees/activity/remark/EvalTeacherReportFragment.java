/*
 * Shows a teacher evaluation report for a picked date range. It has a pie of dimensions, a donut
 * of tags for the selected dimension with a matching button strip, a grid of the selected tag's
 * details, and a paged table of per-user scores. onViewCreated starts the dimension request and
 * page 1 of the table. The dimension response picks the first dimension and fetches its tags, and
 * the tag response builds the donut and buttons. Tapping a slice or button updates
 * selectTeacherEvalDimension or selectTeacherEval and then reloads or rebinds the level below it.
 * Every request reads the range from the two time TextViews, while page and isLoading drive
 * scroll-to-bottom paging.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.JsonObject;
import com.lornevik.tool.SelectTimeDurationTool;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEval;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalDimension;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherReport;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherUserInfoReport;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseListResponse;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 教师评价
 */
public class EvalTeacherReportFragment extends BaseFragment {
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
    @BindView(R.id.teacherTable)
    TableLayout teacherTable;
    @BindView(R.id.pieView1)
    PieChart picChart1;
    @BindView(R.id.pieView2)
    PieChart picChart2;
    @BindView(R.id.scrollSubLinear)
    LinearLayout scrollSubLinear;
    @BindView(R.id.tagScroll)
    HorizontalScrollView tagScroll;
    @BindView(R.id.tagLab)
    TextView tagLab;
    @BindView(R.id.tagRecyclerView)
    RecyclerView tagRecyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    Unbinder unbinder;

    /**
     * Created in choiceDate. Its callback reloads all three reports after the range changes.
     */
    private SelectTimeDurationTool selectTimeDurationTool;

    /**
     * Dimensions from the first report. Slice i of picChart1 is element i, so the slice listener
     * indexes this list by the highlight's x.
     */
    private ArrayList<TeacherEvalDimension> teacherEvalDimensionArr;
    /**
     * Tags of the selected dimension. Element i is slice i of picChart2 and also the button tagged
     * "tagBtn" plus i.
     */
    private ArrayList<TeacherEval> teacherEvalArr;
    /**
     * Holds the records of the latest table page only. Earlier pages survive only as rows already
     * added to teacherTable.
     */
    private ArrayList<TeacherUserInfoReport> userArr;
    /**
     * The tag whose detail list feeds tagAdapter. It resets to the first tag whenever a new tag
     * list arrives.
     */
    private TeacherEval selectTeacherEval;
    /**
     * Its code and title drive the tag request. It is set to the first dimension on each dimension
     * response, then to whichever slice is tapped.
     */
    private TeacherEvalDimension selectTeacherEvalDimension;
    private EvalTeacherReportAdapter tagAdapter;
    /**
     * One-based page number sent as pageNum. The value 1 also tells tableInit to add the header
     * row.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * True from more() until a non-empty page arrives, so the scroll listener does not ask for the
     * next page twice. After an empty or failed page it stays true until a later request returns
     * rows.
     */
    private boolean isLoading = false;

    public static EvalTeacherReportFragment newInstance() {
        Bundle bundle = new Bundle();
        EvalTeacherReportFragment fragment = new EvalTeacherReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    private void choiceDate() {

        // The callback ignores dateStart and dateEnd. Each request reads the range back from the
        // text of tvTimeStart and tvTimeEnd.
        selectTimeDurationTool = new SelectTimeDurationTool() {
            @Override
            public void onGetDateDuration(Date dateStart, Date dateEnd) {
                getEvalTeacherReport();
                // page must be back at 1 before the table request, which sends it as pageNum, and
                // tableInit adds the header only on page 1.
                page = 1;
                // Rows are only added after userArr is set, so while it is still null the table is
                // already empty. Clearing both lets the new range start from an empty table.
                if (userArr != null) {
                    userArr.clear();
                    teacherTable.removeAllViews();
                }
                getEvalTeacherReportByList();
            }
        };
        selectTimeDurationTool.initData(linTimeSelectDuration);
    }

    /**
     * 报表1
     */
    private void getEvalTeacherReport() {
        // tvTimeEnd stays null until ButterKnife binds the views, so this returns without a
        // request instead of throwing on the text read below.
        if (tvTimeEnd == null) return;

        String tvTimeStartStr = tvTimeStart.getText().toString();
        String tvTimeEndStr = tvTimeEnd.getText().toString();

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("startDate", tvTimeStartStr);
        jsonObject.addProperty("endDate", tvTimeEndStr);

        String param = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance()
                .getYflNormalRetrofit()
                .getEvalTeacherReport(RequestBody.create(MediaType.parse("application/json"), param))
                .enqueue(new BaseCallback<BaseListResponse<TeacherEvalDimension>>(toString()) {
                    @Override
                    public void onSuccess(BaseListResponse<TeacherEvalDimension> response) {
                        teacherEvalDimensionArr = response.getData();
                        // An empty list returns early. Both charts, the tag strip and the details
                        // grid then keep showing the previous range.
                        if (teacherEvalDimensionArr.size() == 0) {
                            return;
                        }
                        picChart1Init();
                        // This must come before the tag request, which reads
                        // selectTeacherEvalDimension for both rankEvalCode and the label text.
                        selectTeacherEvalDimension = teacherEvalDimensionArr.get(0);
                        getEvalTeacherReportByItem();

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }

                });
    }

    /**
     * 报表2
     */
    private void getEvalTeacherReportByItem() {
        // The label is the dimension title with 占比 appended, so a title X shows as X占比.
        tagLab.setText(selectTeacherEvalDimension.getRankEvalTitle() + "占比");
        String tvTimeStartStr = tvTimeStart.getText().toString();
        String tvTimeEndStr = tvTimeEnd.getText().toString();

        JsonObject jsonObject = new JsonObject();

        // rankEvalCode names the selected dimension for the tag breakdown. The range comes from
        // the same TextViews as the first report.
        jsonObject.addProperty("rankEvalCode", selectTeacherEvalDimension.getRankEvalCode());
        jsonObject.addProperty("startDate", tvTimeStartStr);
        jsonObject.addProperty("endDate", tvTimeEndStr);

        String param = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance()
                .getYflNormalRetrofit()
                .getEvalTeacherReportByItem(RequestBody.create(MediaType.parse("application/json"), param))
                .enqueue(new BaseCallback<BaseListResponse<TeacherEval>>(toString()) {
                    @Override
                    public void onSuccess(BaseListResponse<TeacherEval> response) {
                        teacherEvalArr = response.getData();
                        // An empty tag list returns before the donut and tag strip are rebuilt, so
                        // they keep the previous dimension's tags.
                        if (teacherEvalArr.size() == 0) {
                            return;
                        }
                        selectTeacherEval = teacherEvalArr.get(0);
                        picChart2Init();
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }

                });
    }

    /**
     * 更多
     */
    private void more() {
        // isLoading is set before page++ and the request, so further scroll events at the bottom
        // are ignored until this page arrives.
        isLoading = true;
        page++;
        getEvalTeacherReportByList();
    }

    /**
     * 表格
     */
    private void getEvalTeacherReportByList() {
        // Called for page 1 from onViewCreated and from the range callback, and for later pages
        // from more(). The shared page field supplies pageNum in every case.
        String tvTimeStartStr = tvTimeStart.getText().toString();
        String tvTimeEndStr = tvTimeEnd.getText().toString();

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("startDate", tvTimeStartStr);
        jsonObject.addProperty("endDate", tvTimeEndStr);
        jsonObject.addProperty("pageNum", page);
        // pageSize stays 20 because nothing in the fragment changes it.
        jsonObject.addProperty("pageSize", pageSize);

        String param = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance()
                .getYflNormalRetrofit()
                .getEvalTeacherReportByList(RequestBody.create(MediaType.parse("application/json"), param))
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<TeacherUserInfoReport>>>(toString()) {
                    @Override
                    public void onSuccess(BaseResponseNew<BaseListBeanNew<TeacherUserInfoReport>> response) {
                        // The callback is tagged with this fragment, so a response that comes
                        // after the fragment is destroyed never gets here. The same holds for the
                        // two chart requests.
                        // The records of each page replace userArr. The table is appended to, not
                        // rebuilt, so it accumulates rows across pages.
                        userArr = response.getData().getRecords();
                        // An empty page adds no rows and leaves isLoading true, so scrolling
                        // requests nothing more until a later request returns rows.
                        if (userArr.size() > 0) {
                            tableInit(userArr);
                            isLoading = false;
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }

                });
    }

    /**
     * 报表1
     */
    private void picChart1Init() {
        List<PieEntry> pieEntries = new ArrayList<>();
        // Entries keep list order, so slice i maps back to teacherEvalDimensionArr element i in
        // the listener below. Each slice is sized by evalNum and labelled with the dimension
        // title.
        for (TeacherEvalDimension obj : teacherEvalDimensionArr) {
            pieEntries.add(new PieEntry(obj.getEvalNum(), obj.getRankEvalTitle()));
        }
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        // The six colors are applied by slice index and reused in a cycle, so a seventh dimension
        // gets the same first color as the first one.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#2ECC71"));
        colors.add(Color.parseColor("#F1C40F"));
        colors.add(Color.parseColor("#E74C3C"));
        colors.add(Color.parseColor("#3498DB"));
        colors.add(Color.parseColor("#D9508A"));
        colors.add(Color.parseColor("#FE9507"));

        pieDataSet.setColors(colors);

        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);

        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        pieDataSet.setValueLinePart2Length(1f);

        picChart1.setEntryLabelColor(Color.parseColor("#333333"));
        picChart1.setEntryLabelTextSize(12);

        Description description = new Description();
        description.setText("");
        picChart1.setDescription(description);

        //设置是否显示数据实体(百分比，true:以下属性才有意义)
        picChart1.setUsePercentValues(true);
        //设置是否可以手动旋转
        picChart1.setRotationEnabled(false);
        //显示成环形图
        picChart1.setDrawHoleEnabled(false);
        picChart1.setTransparentCircleRadius(0f);//半透明半径
        picChart1.getLegend().setEnabled(false);
        // With percent values on, each slice shows its share of the total. For example, evalNum
        // values 3 and 1 show as 75 % and 25 %.
        pieData.setValueFormatter(new PercentFormatter(picChart1));
        pieData.setValueTextSize(12);
        pieData.setValueTextColor(Color.parseColor("#333333"));
        picChart1.setData(pieData);
        picChart1.invalidate();
        // Highlights slice 0, matching the first dimension that the response handler selects right
        // after this method returns.
        picChart1.highlightValue(0f, 0, true);
        picChart1.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.i("I clicked on", String.valueOf(h.getX()));

                // For a pie, the highlight's x is the slice index. Tapping the third slice gives
                // 2.0 and selects teacherEvalDimensionArr.get(2).
                selectTeacherEvalDimension = teacherEvalDimensionArr.get((int) h.getX());
                // Requests the tag breakdown again, which rebuilds picChart2, the tag strip and
                // the details grid for this dimension if it has tags.
                getEvalTeacherReportByItem();
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 报表2
     */
    private void picChart2Init() {
        List<PieEntry> pieEntries = new ArrayList<>();
        // Tags become donut slices in list order, sized by evalNum and labelled with the tag name,
        // so slice i matches the button tagged "tagBtn" plus i.
        for (TeacherEval obj : teacherEvalArr) {
            pieEntries.add(new PieEntry(obj.getEvalNum(), obj.getTagName()));
        }
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        // Twelve colors, reused from the start once there are more than twelve tags.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#CFF8F6"));
        colors.add(Color.parseColor("#94D4D4"));
        colors.add(Color.parseColor("#88B4BB"));
        colors.add(Color.parseColor("#76AEAF"));
        colors.add(Color.parseColor("#2A6D82"));
        colors.add(Color.parseColor("#405980"));
        colors.add(Color.parseColor("#95A57C"));
        colors.add(Color.parseColor("#D9B8A2"));
        colors.add(Color.parseColor("#BF8686"));
        colors.add(Color.parseColor("#B33050"));
        colors.add(Color.parseColor("#C0FF8C"));
        colors.add(Color.parseColor("#FFF78C"));
        pieDataSet.setColors(colors);

        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);

        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        pieDataSet.setValueLinePart2Length(1f);

        picChart2.setEntryLabelColor(Color.parseColor("#333333"));
        picChart2.setEntryLabelTextSize(12);

        Description description = new Description();
        description.setText("");
        picChart2.setDescription(description);

        //设置是否显示数据实体(百分比，true:以下属性才有意义)
        picChart2.setUsePercentValues(true);
        //显示成环形图
        picChart2.setDrawHoleEnabled(true);
        // The hole radius is a percentage of the chart radius, so 60 leaves a ring 40 percent of
        // the radius thick.
        picChart2.setHoleRadius(60);

        picChart2.setTransparentCircleRadius(0f);//半透明半径
        picChart2.setRotationEnabled(false);
        picChart2.getLegend().setEnabled(false);

        pieData.setValueFormatter(new PercentFormatter(picChart2));
        pieData.setValueTextSize(12);
        pieData.setValueTextColor(Color.parseColor("#333333"));
        picChart2.setData(pieData);
        picChart2.invalidate();
        // Highlights the first slice, the same tag that is selected at the end of this method.
        picChart2.highlightValue(0f, 0, true);
        picChart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.i("I clicked on", String.valueOf(h.getX()));

                // Clears every tag button before marking the one for the tapped slice. Buttons are
                // found by the "tagBtn" plus index tag set in tagViewInit.
                for (int i = 0, row = teacherEvalArr.size(); i < row; i++) {
                    Button tagBtn = scrollSubLinear.findViewWithTag("tagBtn" + i);
                    if (tagBtn != null)
                        tagBtn.setSelected(false);
                }
                Button tagBtn = scrollSubLinear.findViewWithTag("tagBtn" + (int) h.getX());
                // The button was just cleared, so this toggle always leaves it selected.
                tagBtn.setSelected(!tagBtn.isSelected());
                selectTeacherEval = teacherEvalArr.get((int) h.getX());

                // Only rebinds the details grid to the tapped tag. This level makes no network
                // request.
                tagAdapter.setNewData(selectTeacherEval.getDetailList());
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Resets the selection to the first tag before tagViewInit, which marks the button whose
        // tagCode matches it.
        selectTeacherEval = teacherEvalArr.get(0);
        tagViewInit();
    }

    /**
     * 标签scroll View初始化
     */
    private void tagViewInit() {
        // Old buttons are removed first so that switching dimensions again and again does not
        // stack one strip after another.
        scrollSubLinear.removeAllViews();

        for (int i = 0, row = teacherEvalArr.size(); i < row; i++) {
            TeacherEval teacherEval = teacherEvalArr.get(i);
            View v = getLayoutInflater().inflate(R.layout.item_eval_teacher_rep_scorll, null);
            Button tagBtn = v.findViewById(R.id.tagBtn);
            // This tag string lets the chart listener and the click handlers find the button by
            // its index.
            tagBtn.setTag("tagBtn" + i);
            tagBtn.setText(teacherEval.getTagName());
            // Position picks the background: the first button gets left, the last gets right, and
            // the others get center. A single tag is index 0 and so gets left.
            if (i == 0) {
                tagBtn.setBackground(getResources().getDrawable(R.drawable.a_eval_rep_scroll_tag_left_bg));
            } else if (i == row - 1) {
                tagBtn.setBackground(getResources().getDrawable(R.drawable.a_eval_rep_scroll_tag_right_bg));
            } else {
                tagBtn.setBackground(getResources().getDrawable(R.drawable.a_eval_rep_scroll_tag_ce_bg));
            }
            // Selection is matched by tagCode, not index. Right after picChart2Init this marks
            // only the first button.
            if (selectTeacherEval.getTagCode().equals(teacherEval.getTagCode())) {
                tagBtn.setSelected(true);
            }

            tagBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // row is captured from the loop, so the handler clears exactly the buttons
                    // built in this pass.
                    for (int i = 0; i < row; i++) {
                        Button tabBtn = scrollSubLinear.findViewWithTag("tagBtn" + i);
                        tabBtn.setSelected(false);
                    }
                    // Since every button was just cleared, the toggle always leaves the tapped
                    // button selected.
                    tagBtn.setSelected(!tagBtn.isSelected());
                    selectTeacherEval = teacherEval;
                    Log.i("getTagName", selectTeacherEval.getTagName());
                    tagAdapter.setNewData(selectTeacherEval.getDetailList());
                }
            });
            scrollSubLinear.addView(v);
            // selectTeacherEval does not change inside the loop, so every pass binds the same
            // detail list and the grid ends up showing the selected tag.
            tagAdapter.setNewData(selectTeacherEval.getDetailList());
        }
    }

    /**
     * Only appends rows and never removes any. The range callback is where the table gets emptied.
     */
    private void tableInit(ArrayList<TeacherUserInfoReport> userArr) {
        if (userArr.size() > 0) {
            // The header row is added only on page 1, so later pages append below the existing
            // header.
            if (page == 1) {
                TableRow tableRow = new TableRow(getContext());
                TextView c1 = new TextView(getContext());
                c1.setText("姓名");
                c1.setPadding(16, 8, 16, 8);
                tableRow.addView(c1);
                // Column titles come from the first record's detail list. Data cells line up under
                // them only while every record lists its details in the same order and count.
                TeacherUserInfoReport headerObj = userArr.get(0);
                for (TeacherReport teacherReport : headerObj.getEvalTeacherDetailList()) {
                    TextView c = new TextView(getContext());
                    c.setText(teacherReport.getRankEvalTitle());
                    c.setPadding(16, 8, 16, 8);
                    c.setGravity(4);
                    tableRow.addView(c);
                }
                tableRow.setDividerDrawable(getResources().getDrawable(R.drawable.a_line_h));
                tableRow.setShowDividers(TableRow.SHOW_DIVIDER_BEGINNING | TableRow.SHOW_DIVIDER_MIDDLE | TableRow.SHOW_DIVIDER_END);
                teacherTable.addView(tableRow);
            }

            // Each record becomes one row: the user name, then one cell per detail's evalNum,
            // turned into text by the empty-string concatenation.
            for (TeacherUserInfoReport obj : userArr) {
                TableRow tableRow = new TableRow(getContext());

                TextView c1 = new TextView(getContext());
                c1.setText(obj.getUserName());
                c1.setPadding(16, 8, 16, 8);
                tableRow.addView(c1);

                for (TeacherReport teacherReport : obj.getEvalTeacherDetailList()) {
                    TextView c = new TextView(getContext());
                    c.setText(teacherReport.getEvalNum() + "");
                    c.setPadding(16, 8, 16, 8);
                    c.setGravity(4);
                    tableRow.addView(c);
                }

                tableRow.setDividerDrawable(getResources().getDrawable(R.drawable.a_line_h));
                tableRow.setShowDividers(TableRow.SHOW_DIVIDER_BEGINNING | TableRow.SHOW_DIVIDER_MIDDLE | TableRow.SHOW_DIVIDER_END);
                teacherTable.addView(tableRow);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        choiceDate();
        // Starts the dimension chain and page 1 of the table as two independent requests whose
        // responses may arrive in either order.
        getEvalTeacherReport();
        getEvalTeacherReportByList();
        teacherTable.setStretchAllColumns(true);
        tagAdapter = new EvalTeacherReportAdapter<>(getContext());
        // The details grid lays out three items per row.
        tagRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        tagRecyclerView.setAdapter(tagAdapter);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height.
                // For example, 3000 px of content in a 1200 px view reaches the bottom at 1800.
                // isLoading blocks repeats while a page is pending.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !isLoading) {
                    //滑动到底部
                    more();
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eval_teacher_report, container, false);
        // Binds the annotated views to this layout and keeps the returned binder in unbinder.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

}

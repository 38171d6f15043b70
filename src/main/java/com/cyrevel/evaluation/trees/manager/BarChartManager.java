/*
 * Wraps one MPAndroidChart BarChart and applies a fixed style, then loads either a single bar
 * series or several grouped series into it. Both show methods call initBarChart first, so every
 * load resets the chart, legend and axis settings before the data goes in. The constructor keeps
 * the left, right and X axis objects in fields, and the range, label and limit-line setters later
 * change those same objects and then redraw the chart. mFormat is created only by initBarChart, so
 * the left-axis labels installed by showBarChart rely on that call having run first.
 */
package com.cyrevel.evaluation.trees.manager;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a single chart for its whole life; the axis fields point into that chart and are never
 * swapped.
 */
public class BarChartManager {
    private BarChart mBarChart;
    private YAxis leftAxis;     //左边Y轴
    private YAxis rightAxis;    //右边Y轴
    private XAxis xAxis;
    /**
     * Grouping pattern for left-axis labels, created in initBarChart; for example 12345.678 prints
     * as "12,345.68".
     */
    private DecimalFormat mFormat;

    /**
     * Fetches the three axes once so that every later setter changes the live axis objects of this
     * chart.
     */
    public BarChartManager(BarChart barChart) {
        mBarChart = barChart;
        leftAxis = barChart.getAxisLeft();
        rightAxis = mBarChart.getAxisRight();
        xAxis = mBarChart.getXAxis();
    }

    /**
     * 初始化BarChart
     */
    private void initBarChart() {
        /***图表设置***/
        mFormat = new DecimalFormat("#,###.##");
        // Everything from here on runs again on each show call, so a style a caller changes on the
        // chart directly between loads is overwritten here.
        mBarChart.setBackgroundColor(Color.WHITE);//设置chart图表背景颜色
        mBarChart.setDrawGridBackground(false);//chart 绘图区后面的背景矩形将绘制
        mBarChart.setDrawBarShadow(false);//如果设置为true，则在绘制条形图时，会在后面有一个阴影条
        mBarChart.setBorderColor(Color.parseColor("#ff0000"));//设置图表边框颜色
        //触摸
        mBarChart.setTouchEnabled(true);
        //拖拽
        mBarChart.setDragEnabled(true);
        // All zoom gestures are off, while touch and drag stay on; dragging only does something
        // once the data is wider than the visible range.
        mBarChart.setScaleEnabled(false);//启用或禁用缩放图表上两个轴的手势。
        mBarChart.setScaleXEnabled(false);
        mBarChart.setScaleYEnabled(false);
        mBarChart.setPinchZoom(false);//是否同时在x轴和y轴上缩放
        mBarChart.setDoubleTapToZoomEnabled(false);//双击

        mBarChart.setDragDecelerationEnabled(true);//拖拽开始后，滑动是否继续执行滑动动画
        mBarChart.setDrawBorders(false);//是否在折线图上添加边框
        // Both axes animate over 1000 ms with linear easing each time data is loaded through a
        // show method.
        mBarChart.animateY(1000, Easing.Linear);
        mBarChart.animateX(1000, Easing.Linear);

        //获取右下角说明的对象,不显示数据描述
        Description description = mBarChart.getDescription();
        // Only turns off the description that is current at this point; a later setDescription
        // installs a new one.
        description.setEnabled(false);
        //获取图例说明的对象
        Legend mLegend = mBarChart.getLegend();
        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        mLegend.setForm(Legend.LegendForm.NONE);
        //设置图例文字大小
        mLegend.setTextSize(11f);
        //显示位置 左下方
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //是否绘制在图表里面
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);

        //设置X轴的位置(默认在上方)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // A granularity of 1 keeps X labels at whole-number steps, which the index rounding in
        // showBarChart's label formatter relies on.
        xAxis.setGranularity(1f);//设置X轴坐标之间的最小间隔
        xAxis.setDrawGridLines(false);//是否绘制x轴上的对应值(竖线)

        //设置文字样式
        xAxis.setTypeface(Typeface.DEFAULT_BOLD);
        //设置label是否居中在两个轴之间
        xAxis.setCenterAxisLabels(true);

        //左侧Y轴设置********************
        //设置是否绘制Y轴上的刻度竖线(在Y轴平行的有多少条线)
        leftAxis.setDrawGridLines(false);
        //Y轴最小值
        rightAxis.setAxisMinimum(0f);
        // Both Y axes start at 0; setYAxis can override this later with any minimum.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.parseColor("#d5d5d5"));
        //不显示右侧Y轴
        rightAxis.setEnabled(false);

    }

    /**
     * 显示单组条形图
     */
    public void showBarChart(List<BarEntry> yVals, final List<String> xValues, String label, int color) {
        // Resets the style first, which also creates mFormat for the left-axis formatter below.
        initBarChart();
        BarDataSet barDataSet = new BarDataSet(yVals, label);
        // The bar value text is cut at the decimal point rather than rounded: 12.7f becomes
        // "12.7", and the text before "." is "12".
        barDataSet.setValueFormatter(new ValueFormatter() {
            /**
             * 条形图上value的显示方式(只显示整数部分)
             */
            @Override
            public String getFormattedValue(float value) {
                // Float-to-string conversion always yields a dot for ordinary values, for example
                // 3.0f gives "3.0", so indexOf finds a position to cut at.
                String valueText = value + "";
                return valueText.length() == 0 ? valueText : valueText.substring(0, valueText.indexOf("."));
            }
        });
        barDataSet.setColor(color);//设置条形图颜色
        barDataSet.setDrawValues(true);
        //设置条形图value字体大小
        barDataSet.setValueTextSize(9f);

        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(barDataSet); // 添加需要绘制的目标集合

        // The data has one data set, and each bar is 0.3 of the distance between X values.
        BarData data = new BarData(dataSets);
        //条形图宽度
        data.setBarWidth(0.3f);
        //修改数量
        xAxis.setLabelCount(yVals.size() + 1, true);
        //默认显示
        xAxis.setDrawLabels(true);
        //设置格式
        xAxis.setValueFormatter(new ValueFormatter() {
            // Maps an X position to a category name by rounding to the nearest index: 1.6 becomes
            // (int)(2.1) = 2, which selects xValues.get(2). Any position at or past the list size
            // shows the raw number instead.
            @Override
            public String getFormattedValue(float value) {
                int i = (int) (value + 0.5);
                if (i >= xValues.size()) {
                    return value + "";
                } else {
                    return xValues.get(i);
                }
            }
        });
        //X轴下方字体颜色
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        // mFormat is read when labels are drawn, so it must already exist; initBarChart above
        // guarantees that.
        leftAxis.setValueFormatter(new ValueFormatter() {
            /**
             * 格式化标签
             */
            @Override
            public String getFormattedValue(float value) {
                return mFormat.format(value);
            }
        });
        leftAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        mBarChart.setData(data);
    }


    /**
     * Builds one bar data set per inner list of yAxisValues, with labels and colours matched by
     * the same index. The n-th bar of every set is placed at xAxisValues.get(n), so xAxisValues
     * must be at least as long as the longest inner list.
     */
    public void showMoreBarChart(final List<Float> xAxisValues, List<List<Float>> yAxisValues,
                                 List<String> labels, List<Integer> colours) {
        initBarChart();
        BarData data = new BarData();
        // Every set is tied to the left axis and coloured, bars and value text alike, from
        // colours.get(i).
        for (int i = 0; i < yAxisValues.size(); i++) {
            ArrayList<BarEntry> values = new ArrayList<>();
            for (int n = 0; n < yAxisValues.get(i).size(); n++)
                values.add(new BarEntry(xAxisValues.get(n), yAxisValues.get(i).get(n)));
            BarDataSet barDataSet = new BarDataSet(values, labels.get(i));
            barDataSet.setColor(colours.get(i));
            barDataSet.setValueTextColor(colours.get(i));
            barDataSet.setValueTextSize(10f);
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            data.addDataSet(barDataSet);
        }

        // The number of series, which divides the shared group width among the bars.
        double groupNum = yAxisValues.size();
        double barsWidthPerGroup = 0.7;    // 一组内所有柱子所占的总宽度
        // 设置X轴刻度的显示个数
        xAxis.setLabelCount(xAxisValues.size() - 1, false);
        // Each bar takes 90% of its share of the 0.7 group width; with 2 series this is 0.7 / 2 /
        // 10 * 9 = 0.315.
        float barWidth = (float) (barsWidthPerGroup / groupNum / 10 * 9);
        data.setBarWidth(barWidth); // x轴坐标间距的 90%
        // The gap beside each bar; with 2 series it is 0.88 / 2 / 10 = 0.044.
        float barSpace = (float) (0.88 / groupNum / 10);
        String[] groups = {"小学", "初中", "高中", "专科", "本科"};
        // Groups start at X = 0 with a 0.3 gap between groups. Each group then spans 0.3 + n ×
        // (barWidth + barSpace), which is 0.3 + 2 × 0.359 = 1.018 for 2 series.
        data.groupBars(0, 0.3f, barSpace);
        mBarChart.setData(data);
    }


    /**
     * 设置Y轴值
     */
    public void setYAxis(float max, float min, int labelCount) {
        // A reversed range is ignored without any change or error, while max equal to min is
        // accepted.
        if (max < min) {
            return;
        }
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setLabelCount(labelCount, false);


        // The right axis gets the same range even though initBarChart hides it.
        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(labelCount, false);

        mBarChart.invalidate();
    }

    /**
     * 设置X轴值
     */
    public void setXAxis(float max, float min, int labelCount) {
        // Sets the X range without checking order, unlike setYAxis.
        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        xAxis.setLabelCount(labelCount, false);
        mBarChart.invalidate();
    }

    /**
     * 设置高限制线
     */
    public void setHightLimitLine(float high, String name, int color) {
        // A null name falls back to the default label; an empty string is kept as given.
        if (name == null) {
            name = "高限制线";
        }
        // Each call adds another line to the left axis and none is ever removed, so repeated calls
        // stack lines.
        LimitLine ll = new LimitLine(high, name);
        ll.setLineWidth(4f);
        ll.setTextSize(10f);
        ll.setLineColor(color);
        ll.setTextColor(color);
        //保证在属性的后面
        leftAxis.addLimitLine(ll);
        // Limit lines only appear after a redraw, so invalidate follows the add.
        mBarChart.invalidate();
    }

    /**
     * 设置低限制线
     */
    public void setLowLimitLine(int low, String name) {
        // A null name falls back to the default label. No colour is set here, so the line and text
        // keep the library's default colour.
        if (name == null) {
            name = "低限制线";
        }
        // The int threshold widens to float for the LimitLine.
        LimitLine ll = new LimitLine(low, name);
        ll.setLineWidth(4f);
        ll.setTextSize(10f);
        //保证在属性的后面
        leftAxis.addLimitLine(ll);
        mBarChart.invalidate();
    }


    /**
     * 设置描述信息
     */
    public void setDescription(String str) {
        // This new Description replaces the chart's own. initBarChart only disables whichever
        // description is current when it runs.
        Description description = new Description();
        // The new description takes effect on the next draw, which invalidate triggers.
        description.setText(str);
        mBarChart.setDescription(description);
        mBarChart.invalidate();
    }
}

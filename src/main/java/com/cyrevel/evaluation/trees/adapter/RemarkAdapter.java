/*
 * Renders RemarkBean evaluation tasks as item_remark rows. The evaluation frequency picks the
 * row's icon and builds the type label and the title. The header joins the school year, term and
 * title, and DateUtils formats the end time. The task status becomes a status line in which only
 * the status word is colored.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevik.utils.DateUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.RemarkBean;

public class RemarkAdapter extends BaseQuickAdapter<RemarkBean, BaseViewHolder> {

    private Context context;

    public RemarkAdapter(Context context) {
        super(R.layout.item_remark);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RemarkBean item) {
        String title = "";
        String type = "";
        String typeDes = "";
        // A frequency that matches no case leaves title and type empty and keeps whatever icon the
        // recycled row already had.
        switch (item.getEvalFrequency()) {
            case "week":
                helper.setImageResource(R.id.img_title, R.drawable.icon_task_remark_week_two);
                type = "周评";
                typeDes = "" + item.getEvalWeek();
                // Strips the year digits out of the week value, so a week value of 202312 with
                // year 2023 leaves "12" and a title for week 12.
                title = "第" + typeDes.replace("" + item.getEvalYear(), "") + "周评价";
                break;
            case "month":
                helper.setImageResource(R.id.img_title, R.drawable.icon_task_remark_month_two);
                type = "月评";
                typeDes = item.getEvalMonth() + type;
                title = typeDes + "价";
                break;
            case "midterm":
                helper.setImageResource(R.id.img_title, R.drawable.icon_task_remark_qizhong_two);
                type = "期中评";
                typeDes = type;
                title = type + "价";
                break;
            case "endofterm":
                helper.setImageResource(R.id.img_title, R.drawable.icon_task_remark_qimo_two);
                type = "期末评";
                typeDes = type;
                title = type + "价";
                break;
        }
        // The year is shown as a span to the next year, so 2023 becomes "2023-2024". Term 1
        // selects the first-term label and any other value selects the second.
        helper.setText(R.id.tv_title, item.getEvalYear() + "-" + (item.getEvalYear() + 1) + "学年" + (item.getSchoolTerm() == 1 ? "上学期" : "下学期") + title);
        helper.setText(R.id.end_time, "截止时间：" + DateUtils.handlerData(item.getEndTime()));
        helper.setText(R.id.tv_info, (item.getGradeName() + item.getClassName()) + " | " + item.getDisciplineName() + " | " + type);

        // Stays empty when the status is not 0, 1 or 2, so the status view is cleared rather than
        // keeping a recycled row's text.
        SpannableString spanString = new SpannableString("");

        int taskStatus = item.getTaskStatus();
        switch (taskStatus) {
            case 0:
                spanString = new SpannableString("状态：已过期");
                // The span starts after the three-character prefix and covers the three status
                // characters, so only the status word is colored.
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorHint)), 3, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 1:
                spanString = new SpannableString("状态：评价中");

                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#50C445")), 3, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 2:
                spanString = new SpannableString("状态：已完成");
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorHint)), 3, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                break;
        }
        helper.setText(R.id.tv_status, spanString);
    }
}

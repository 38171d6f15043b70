/*
 * Shows remark records in two layouts chosen by item type. Type 1 (item_remark_show_mine) shows
 * one evaluation with its score, and type 2 (item_my_py_remark) shows a periodic written comment.
 * BaseMultiItemQuickAdapter asks each RemarkResultDailyBean for its own type. The tag set at
 * construction changes the display: "class" swaps the student avatar for the class icon, and
 * "daily" puts the discipline name before the evaluation title.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean;

import java.util.List;

public class TeacherRemarkShowAdapter extends BaseMultiItemQuickAdapter<RemarkResultDailyBean, BaseViewHolder> {
    private Context context;
    private String tag;
    private List<RemarkResultDailyBean> strings;

    public TeacherRemarkShowAdapter(Context context, List<RemarkResultDailyBean> datas, String tag) {
        // The base adapter holds the given list as its data source.
        super(datas);
        this.context = context;
        this.tag = tag;
        addItemType(1, R.layout.item_remark_show_mine);
        addItemType(2, R.layout.item_my_py_remark);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemarkResultDailyBean item) {
        ImageView userIcon = (ImageView) helper.getView(R.id.user_icon);
        if (!TextUtils.equals(tag, "class")) {
            if (!TextUtils.isEmpty(item.getUserLogo())) {
                Glide.with(context).load(item.getUserLogo()).transform(new CircleCrop()).into(userIcon);
            } else {
                // The pending Glide request is cleared first so that a late load for a recycled
                // row cannot overwrite the default drawable set below.
                Glide.with(context).clear(userIcon);
                if (TextUtils.equals("女", item.getUserSex())) {
                    helper.setImageResource(R.id.user_icon, R.drawable.icon_head_female_student_default_two);
                } else {
                    helper.setImageResource(R.id.user_icon, R.drawable.icon_head_male_student_default_two);
                }
            }
        } else {
            if (!TextUtils.isEmpty(item.getClassIcon())) {
                Glide.with(context).load(item.getClassIcon()).transform(new CircleCrop()).into(userIcon);
            } else {
                Glide.with(context).clear(userIcon);
                userIcon.setImageResource(R.drawable.icon_class_two);
            }
        }
        switch (helper.getItemViewType()) {
            case 1:
                // A missing student name becomes an empty string, so a class-level record reads as
                // grade, class and a trailing space rather than ending in null.
                helper.setText(R.id.text_title, item.getGradeName() + item.getClassName() + " " + (TextUtils.isEmpty(item.getStudentName()) ? "" : item.getStudentName()));
                helper.setText(R.id.teacher_name, (TextUtils.equals(tag, "daily") ? item.getDisciplineName() + " | " : "") + item.getEvalTitle());

                helper.setText(R.id.text_time, item.getEvalDate());

                // Mode 2 shows a rank text instead of a score and blanks the type word. Every
                // other mode uses isgood to choose either green praise with a plus sign or orange
                // reminder with a minus sign.
                if (item.getEvalMode() == 2) {
                    helper.setTextColor(R.id.eva_score, Color.parseColor("#00da68"));
                    helper.setText(R.id.eva_score, item.getEvalRank());
                    helper.setTextColor(R.id.tv_type, Color.parseColor("#00da68"));
                    helper.setText(R.id.tv_type, "");
                } else if (item.isgood()) {
                    helper.setTextColor(R.id.eva_score, Color.parseColor("#00da68"));
                    helper.setText(R.id.eva_score, "+" + item.getEvalScore() + "个能量值");
                    helper.setTextColor(R.id.tv_type, Color.parseColor("#00da68"));
                    helper.setText(R.id.tv_type, "表扬");
                } else {
                    helper.setTextColor(R.id.eva_score, Color.parseColor("#ed9b3e"));
                    // The minus sign is added here, so a score of 3 shows as -3个能量值.
                    helper.setText(R.id.eva_score, "-" + item.getEvalScore() + "个能量值");
                    helper.setTextColor(R.id.tv_type, Color.parseColor("#ed9b3e"));
                    helper.setText(R.id.tv_type, "提醒");
                }
                break;
            case 2:
                helper.setText(R.id.uset_info, item.getGradeName() + item.getClassName() + " " + item.getStudentName());
                String text = "";
                String taskFrequency = item.getTaskFrequency();

                // Only week, endofterm, month and midterm get a label; any other value leaves text
                // empty, so the line shows only the discipline name and a space. A null frequency
                // throws NullPointerException at this switch.
                switch (taskFrequency) {
                    case "week":
                        text = "周评";
                        break;
                    case "endofterm":
                        text = "期末评";
                        break;
                    case "month":
                        text = "月评";
                        break;
                    case "midterm":
                        text = "期中评";
                        break;
                }
                helper.setText(R.id.task_info, item.getDisciplineName() + " " + text);
                helper.setText(R.id.create_time, item.getCreateTime());

                helper.setText(R.id.text_context, item.getEvalContent());
                break;
        }
    }
}

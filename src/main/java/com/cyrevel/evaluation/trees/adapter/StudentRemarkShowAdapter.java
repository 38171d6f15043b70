/*
 * Shows daily remark results as rows from item_remark_show, each with a creation time, the
 * remarker's avatar, a title holding the teacher name and a coloured praise or reminder label, and
 * a coloured energy score. The sign of getEvalScore chooses the styling: zero or more is green
 * praise, below zero is orange-red reminder. The showEvaState flag, fixed at construction, decides
 * whether the label word is shown.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean;

public class StudentRemarkShowAdapter extends BaseQuickAdapter<RemarkResultDailyBean, BaseViewHolder> {
    private Context context;
    private final boolean showEvaState;

    public StudentRemarkShowAdapter(Context context, boolean showEvaState) {
        super(R.layout.item_remark_show);
        this.context = context;
        this.showEvaState = showEvaState;
    }

    @Override
    protected void convert(BaseViewHolder helper, RemarkResultDailyBean item) {
        TextView textView = (TextView) helper.getView(R.id.text_title);

        helper.setText(R.id.text_time, item.getCreateTime());
        ImageView userIcon=(ImageView) helper.getView(R.id.user_icon);
        if (!TextUtils.isEmpty(item.getUserLogo())){
            Glide.with(context).load(item.getUserLogo()).transform(new CircleCrop()).into(userIcon);
        }else {
            // Without a logo URL the default avatar depends on sex: only the exact string 女 picks
            // the female drawable, and null or any other value gets the male one.
            if (TextUtils.equals("女",item.getUserSex())){
                helper.setImageResource(R.id.user_icon,R.drawable.icon_head_female_teacher_default_two);
            }else {
                helper.setImageResource(R.id.user_icon,R.drawable.icon_head_male_teacher_default_two);
            }
        }

        if (item.getEvalScore() >= 0) {
            String name = item.getTeacherName() + "教师" + (showEvaState ? "  表扬" : "    ");
            SpannableString builder = new SpannableString(name);
            // Both suffixes are four characters long, so for a name of length n the end index n+6
            // is the string's length. For the name 王 the text is 王教师  表扬 and the span 5 to 7
            // covers exactly 表扬. With showEvaState false the same range falls on blank spaces, so
            // nothing visible changes colour.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00da68")), item.getTeacherName().length() + 4, item.getTeacherName().length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
            helper.setTextColor(R.id.eva_score, Color.parseColor("#00da68"));
            // A score of zero also takes this branch and shows as +0.
            helper.setText(R.id.eva_score, "+" + item.getEvalScore() + "个能量值");
        } else {
            String name = item.getTeacherName() + "教师" + (showEvaState ? "  提醒" : "    ");
            SpannableString builder = new SpannableString(name);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7250")), item.getTeacherName().length() + 4, item.getTeacherName().length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
            helper.setTextColor(R.id.eva_score, Color.parseColor("#ff7250"));
            // The score here is already negative, so concatenation supplies its own minus sign,
            // e.g. -2个能量值.
            helper.setText(R.id.eva_score, item.getEvalScore() + "个能量值");
        }
    }
}

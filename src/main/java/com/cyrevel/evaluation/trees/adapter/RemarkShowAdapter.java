/*
 * Shows each EvalInfoDetailBean as an item_remark_show row with the user name plus a teacher
 * suffix, the evaluation date, an avatar and the energy score. The avatar is the logo URL cropped
 * to a circle when one is present, and otherwise a sex-based teacher default. The sign of the
 * score decides both its text and its color.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.EvalInfoDetailBean;

public class RemarkShowAdapter extends BaseQuickAdapter<EvalInfoDetailBean, BaseViewHolder> {

    private Context context;

    public RemarkShowAdapter(Context context) {
        super(R.layout.item_remark_show);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, EvalInfoDetailBean item) {
        helper.setText(R.id.text_title, item.getUserName() + "教师");
        helper.setText(R.id.text_time, item.getEvalDate());
        ImageView logoImage = helper.getView(R.id.user_icon);
        if (!TextUtils.isEmpty(item.getUserLogo())) {
            Glide.with(context).load(item.getUserLogo()).transform(new CircleCrop()).into(logoImage);
        } else {
            if (TextUtils.equals("女", item.getUserSex())) {
                helper.setImageResource(R.id.user_icon, R.drawable.icon_head_female_teacher_default);

            } else {
                helper.setImageResource(R.id.user_icon, R.drawable.icon_head_male_teacher_default);
            }
        }
        // Zero and positive scores get a "+" prefix and one fixed color, while negative scores
        // carry their own minus sign, so 3 shows "+3…" and -2 shows "-2…".
        if (item.getEvalScore() >= 0) {
            helper.setTextColor(R.id.eva_score, Color.parseColor("#00da68"));
            helper.setText(R.id.eva_score, "+" + item.getEvalScore() + "个能量值");
        } else {
            helper.setTextColor(R.id.eva_score, Color.parseColor("#ff3b30"));
            helper.setText(R.id.eva_score, "" + item.getEvalScore() + "个能量值");
        }

    }
}

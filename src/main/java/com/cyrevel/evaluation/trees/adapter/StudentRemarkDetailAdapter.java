/*
 * Renders one row per DimensionInfoVoListBean from item_student_remark_detail, with a title, a
 * one-line score summary and an icon loaded by Glide through the constructor's context.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.DimensionInfoVoListBean;

public class StudentRemarkDetailAdapter extends BaseQuickAdapter<DimensionInfoVoListBean, BaseViewHolder> {
    private Context context;

    public StudentRemarkDetailAdapter(Context context) {
        super(R.layout.item_student_remark_detail);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DimensionInfoVoListBean item) {
        helper.setText(R.id.user_name, item.getEvalTitle());
        // The reminder score follows a literal minus sign, so a bad score of 3 shows as 提醒：-3.
        helper.setText(R.id.tv_info, "获得能量值：" + item.getEvalScore() + "  表扬：" + item.getGoodScore() + "  提醒：-" + item.getBadScore());
        ImageView imgTitle = (ImageView) helper.getView(R.id.img_title);
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(context).load(item.getIconUrl()).into(imgTitle);
        } else {
            // Loading a null String still goes through Glide, which clears a recycled row's icon
            // instead of leaving the previous item's image.
            Glide.with(context).load((String) null).into(imgTitle);
        }
    }
}

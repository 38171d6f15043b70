/*
 * Lists per-student report rows from item_student_report, each with a circle-cropped avatar, the
 * student's name and two counts. The avatar comes from the logo URL when there is one, otherwise
 * from a default drawable chosen by sex. Both paths load through Glide, so each bind replaces a
 * recycled row's earlier request.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.StudentReportBean;

public class StudentReportAdapter extends BaseQuickAdapter<StudentReportBean, BaseViewHolder> {
    private Context context;

    public StudentReportAdapter(Context context) {
        super(R.layout.item_student_report);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentReportBean item) {
        ImageView reportImg = helper.getView(R.id.user_logo);
        if (!TextUtils.isEmpty(item.getUserLogo())){
            Glide.with(context).load(item.getUserLogo()).transform(new CircleCrop()).into(reportImg);
        }else {
            if (TextUtils.equals("女",item.getUserSex())){
                Glide.with(context).load(R.drawable.icon_head_female_student_default_two).transform(new CircleCrop()).into(reportImg);
            }else {
                Glide.with(context).load(R.drawable.icon_head_male_student_default_two).transform(new CircleCrop()).into(reportImg);
            }
        }
        helper.setText(R.id.user_name, item.getStudentName());
        // The empty-string prefix turns the int into text; passing the int straight to setText
        // would select the overload that treats it as a string resource id.
        helper.setText(R.id.right_num, "" + item.getEvalScore());
        helper.setText(R.id.wrong_num, "" + item.getEvalNum());

    }

}

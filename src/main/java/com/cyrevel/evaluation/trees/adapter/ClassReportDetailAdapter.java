/*
 * Lists ClassReportBean entries, each row showing the evaluation title, the score after a fixed
 * label, and an icon when a URL is present.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassReportBean;

public class ClassReportDetailAdapter extends BaseQuickAdapter<ClassReportBean, BaseViewHolder> {

    private Context context;

    public ClassReportDetailAdapter(Context context){
        super(R.layout.item_class_report_detail);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassReportBean item) {
        helper.setText(R.id.user_name,item.getEvalTitle());
        // The label is prefixed to the score, so a score of 5 shows as 获得能量值：5. The text goes into
        // the view with the id class_name.
        helper.setText(R.id.class_name,"获得能量值："+item.getEvalScore());

        ImageView img_title=helper.getView(R.id.img_title);
        // An empty icon URL loads nothing, which clears the image left over from a recycled row.
        if(!TextUtils.isEmpty(item.getIconUrl())){
            Glide.with(context).load(item.getIconUrl()).into(img_title);
        }else{
            Glide.with(context).load((String) null).into(img_title);
        }
    }
}

/*
 * Binds each ClassReportBean to an item_pie_label row. The evaluation title goes into the
 * user_name text, and the score, after a fixed label prefix, goes into the user_evaluation text.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassReportBean;

public class MyPyRemarkAdapter extends BaseQuickAdapter<ClassReportBean, BaseViewHolder> {

    private Context context;

    public MyPyRemarkAdapter(Context context) {
        super(R.layout.item_pie_label);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassReportBean item) {
        helper.setText(R.id.user_name, item.getEvalTitle());
        helper.setText(R.id.user_evaluation, "获得能量值：" + item.getEvalScore());
    }
}

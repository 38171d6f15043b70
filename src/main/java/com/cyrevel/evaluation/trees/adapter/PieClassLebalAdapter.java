/*
 * Binds ClassReportBean entries to label rows, each with a colour swatch, a title and a score.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassReportBean;

public class PieClassLebalAdapter extends BaseQuickAdapter<ClassReportBean, BaseViewHolder> {

    private Context context;
    private int[] colorList;

    public PieClassLebalAdapter(Context context) {
        super(R.layout.item_pie_class_label);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassReportBean item) {
        // The swatch colour is taken from colorList by layout position, so setColorList must be
        // called before binding with at least one colour per row. For example, row 2 uses
        // colorList[2].
        helper.setBackgroundColor(R.id.item_pos, colorList[helper.getLayoutPosition()]);

        helper.setText(R.id.item_title, item.getEvalTitle());
        helper.setText(R.id.item_value, item.getEvalScore() + "");
    }

    public void setColorList(int[] colorList) {
        this.colorList = colorList;
    }
}

/*
 * Shows each VacationTypeBean as one item_bottom_select row, with its name in the select_name text
 * view.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.VacationTypeBean;

public class BottomSelectAdapter extends BaseQuickAdapter<VacationTypeBean, BaseViewHolder> {

    private Context context;

    public BottomSelectAdapter(Context context) {
        super(R.layout.item_bottom_select);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VacationTypeBean item) {
        helper.setText(R.id.select_name, item.getName());
    }
}

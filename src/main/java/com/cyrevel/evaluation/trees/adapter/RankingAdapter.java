/*
 * Adapter over HonourDetailBean items that inflates item_rank_detail rows; convert writes no data
 * into them, so each row shows the layout as inflated.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.HonourDetailBean;

public class RankingAdapter extends BaseQuickAdapter<HonourDetailBean, BaseViewHolder> {
    private Context context;

    public RankingAdapter(Context context) {
        super(R.layout.item_rank_detail);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HonourDetailBean item) {

    }
}

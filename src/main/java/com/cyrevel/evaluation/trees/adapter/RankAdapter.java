/*
 * Shows RankBean items in item_rank rows, writing the honor name, honor date and honor title into
 * three text views. The views are fetched and cast to TextView directly rather than set through
 * the holder's text helper.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.RankBean;

public class RankAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {

    private Context context;

    public RankAdapter(Context context) {
        super(R.layout.item_rank);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean item) {
        ((TextView)helper.getView(R.id.message_type)).setText(item.getHonorName());
        ((TextView)helper.getView(R.id.create_time)).setText(item.getHonorDate());
        ((TextView)helper.getView(R.id.item_title)).setText(item.getHonorTitle());

    }
}

/*
 * Fills each item_pop_text row with the text an IPopView item supplies, so any type implementing
 * that interface can be listed through this adapter.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.IPopView;

public class PopSelectAdapter extends BaseQuickAdapter<IPopView, BaseViewHolder> {
    private Context context;

    public PopSelectAdapter(Context context) {
        super(R.layout.item_pop_text);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IPopView item) {
        helper.setText(R.id.text_content, item.getItemText());
    }
}

/*
 * Displays a list of RemarkContentBean entries as rows inflated from item_remark_text, each row
 * showing only the bean's content text.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.RemarkContentBean;

public class RemarkTextAdapter extends BaseQuickAdapter<RemarkContentBean, BaseViewHolder> {
    private Context context;

    public RemarkTextAdapter(Context context) {
        super(R.layout.item_remark_text);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RemarkContentBean item) {
        // Rows are recycled, so the text is set again on every bind to replace the previous item's
        // content.
        helper.setText(R.id.text_content, item.getContent());
    }


}

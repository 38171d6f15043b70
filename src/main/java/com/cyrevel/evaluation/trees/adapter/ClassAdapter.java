/*
 * Shows IMainBean items as rows inflated from item_class through BaseQuickAdapter, which keeps the
 * data list. convert binds no fields, so every row appears exactly as the layout defines it.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.IMainBean;

import java.util.List;

/**
 * 类管理:班级适配器
 */

public class ClassAdapter extends BaseQuickAdapter<IMainBean, BaseViewHolder> {
    private static final String TAG = "mainAdapter";
    private Context mContext;
    List<IMainBean> mDataList;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public ClassAdapter(Context context) {
        super(R.layout.item_class);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, IMainBean item) {

    }

}

/*
 * Binds each UserMenu to an item_eva_option row. Its icon URL is loaded into the option image
 * through Glide, and its menu name and description fill the two text views.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserMenu;

public class EvaOptionAdapter extends BaseQuickAdapter<UserMenu, BaseViewHolder> {

    private Context context;
    public EvaOptionAdapter(Context context) {
        super(R.layout.item_eva_option);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMenu item) {
        // Glide is started from the stored Context, so the load follows that Context's lifecycle.
        Glide.with(context).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.iv_option));
        helper.setText(R.id.tv_option, item.getMenuName());
        helper.setText(R.id.tv_desc, item.getMenuDesc());
    }
}

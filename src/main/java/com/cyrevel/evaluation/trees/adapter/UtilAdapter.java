/*
 * Fills menu entries from item_util_show, each with an icon and an optional label. Taps on the
 * icon are forwarded to the adapter's item-child click listener.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.dialog.OptionMenuDialog;

public class UtilAdapter extends BaseQuickAdapter<OptionMenuDialog.Companion.OptionMenuBean, BaseViewHolder> {
    private Context context;

    public UtilAdapter(Context context) {
        super(R.layout.item_util_show);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OptionMenuDialog.Companion.OptionMenuBean item) {
        ImageView icon = (ImageView) helper.getView(R.id.icon_util);
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            RequestBuilder<Drawable> request = Glide.with(context).load(item.getIconUrl());
            // When there is a URL, the local icon id serves only as Glide's error image. A null or
            // zero id means no error drawable is set.
            if (item.getIcon() == null || item.getIcon() == 0) {
                request.into(icon);
            } else {
                request.error(item.getIcon().intValue()).into(icon);
            }
        } else {
            // Without a URL, the Integer resource id itself is the model that Glide loads.
            RequestBuilder<Drawable> request = Glide.with(context).load(item.getIcon());
            request.into(icon);
        }
        helper.setText(R.id.util_name, TextUtils.isEmpty(item.getText()) ? "" : item.getText());
        // A fresh listener is attached on every bind. It reports the current adapter position read
        // at tap time, so a row that has moved since binding still gives its present index.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(UtilAdapter.this, helper.itemView, helper.getAdapterPosition());
                }
            }
        });

    }
}

/*
 * Shows a grid of AddImg entries as square cells, each a quarter of the usable screen width, where
 * view type 1 is a picture and type 2 an add button. Both types share the view_image layout and
 * load into the same ImageView through Glide, using a circle transformation given a 5dp radius.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.AddImg;

import java.util.List;

public class ImageAdapter extends BaseMultiItemQuickAdapter<AddImg, BaseViewHolder> {

    private Context context;
    private int itemWidth;
    private int radius;

    public ImageAdapter(Context context, List<AddImg> data) {
        super(data);
        this.context = context;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The screen width minus 20dp, split into four. At 1080 px wide with density 3 this gives
        // (1080 - 60) / 4 = 255 px.
        itemWidth = (int) ((displayMetrics.widthPixels - displayMetrics.density * 20) / 4);
        radius = (int) (5 * context.getResources().getDisplayMetrics().density);
        // 1: image item, 2: add button
        addItemType(1, R.layout.view_image);
        addItemType(2, R.layout.view_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddImg item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // On every bind the row's layout params are cast to MarginLayoutParams and set to
        // itemWidth by itemWidth, which keeps each cell square.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        helper.itemView.setLayoutParams(layoutParams);

        switch (helper.getItemViewType()) {
            case 1:
                // A local path is used before the URL; with neither, no load is started for the
                // cell.
                if (!TextUtils.isEmpty(item.getLocalPath())) {
                    Glide.with(context).load(item.getLocalPath()).transform(new BitmapCircleTransformation(radius)).into(ivImg);
                } else if (!TextUtils.isEmpty(item.getUrl())) {
                    Glide.with(context).load(item.getUrl()).transform(new BitmapCircleTransformation(radius)).into(ivImg);
                }
                break;
            case 2:
                Glide.with(context).load(R.drawable.camera_add).transform(new BitmapCircleTransformation(radius)).into(ivImg);
                break;
        }
    }

    /**
     * Only rows bound after this call use the new width, because no redraw is requested.
     */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }
}

/*
 * Shows each DimensionInfoBean as a remark tile with its evaluation title and an icon that Glide
 * loads from the bean's URL.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;

public class ClassRemarkAdapter extends BaseQuickAdapter<DimensionInfoBean, BaseViewHolder>
{

    private Context context;

    public ClassRemarkAdapter(Context context){
        super(R.layout.item_remark_class);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, DimensionInfoBean item) {


        ImageView remarkImg=helper.getView(R.id.img_icon);


        helper.setText(R.id.title,item.getEvalTitle());
        // The image is loaded as given, with no placeholder, error image or transform.
        Glide.with(context).load(item.getIconUrl()).into(remarkImg);

    }
}

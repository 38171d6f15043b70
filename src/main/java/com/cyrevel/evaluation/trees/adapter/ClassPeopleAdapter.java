/*
 * Shows a strip of circular user avatars, with the item at position 4 replaced by a fixed "more"
 * image.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserBean;

public class ClassPeopleAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    private Context context;

    public ClassPeopleAdapter(Context context){
        super(R.layout.item_class_people_photo_show);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {

        ImageView photoView=helper.getView(R.id.head_photo);

        //加载圆形头像
        Glide.with(context).load(TextUtils.isEmpty(item.getLogoUrl())?item.getIconRes():item.getLogoUrl()).
                transform(new BitmapCircleTransformation()).into(photoView);

        // Layout position 4 is the fifth item. The second into call on the same view replaces the
        // avatar request, and clearing the background removes whatever the layout drew behind it.
        if(helper.getLayoutPosition()==4){
            //最后
            photoView.setBackgroundResource(0);
            Glide.with(context).load(R.drawable.icon_perple_more_two)
                    .transform(new BitmapCircleTransformation()).into(photoView);
        }

    }
}

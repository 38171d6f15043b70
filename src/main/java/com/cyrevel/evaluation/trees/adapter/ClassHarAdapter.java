/*
 * Shows each ClassBean as a tile with the class name, a circular class icon, and a border drawn
 * through ViewUtils that depends on whether the class is marked.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassBean;

public class ClassHarAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {


    private Context context;

    public ClassHarAdapter(Context context) {
        super(R.layout.item_classes_in_grade);
        this.context = context;
    }






    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {

        helper.setText(R.id.class_name,item.getClassName());

        // Glide crops the loaded icon to a circle. If loading fails, the bundled icon_class_two
        // drawable is shown instead.
        Glide.with(context)
                .load(item.getClassIcon())
                .error(R.drawable.icon_class_two)
                .transform(new BitmapCircleTransformation())
                .into((ImageView) helper.getView(R.id.iv_class));

        // Only an isMarked value of exactly 1 passes 6 as the third argument; any other value
        // passes 0. Both branches call setViewBorder, so a recycled tile that was marked is reset.
        if (item.getIsMarked() == 1) {
            //展示
            ViewUtils.setViewBorder(helper.getView(R.id.v_border),ViewUtils.getThemeColorString(),6,100);
        } else {
            //不展示
            ViewUtils.setViewBorder(helper.getView(R.id.v_border),ViewUtils.getThemeColorString(),0,100);
        }

    }
}

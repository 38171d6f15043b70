/*
 * Binds RankShowStudentBean items into item_rank_show_item rows, where one bean type serves for
 * both class entries and student entries. A bean with no student name is drawn as a class, with
 * grade plus class name and a class icon. Any other bean is drawn as a student with a name and an
 * avatar. The row's layout position decides the rank badge, and the honor count is printed last.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.RankShowStudentBean;

public class RankShowAdapter extends BaseQuickAdapter<RankShowStudentBean, BaseViewHolder> {

    private Context context;

    public RankShowAdapter(Context context) {
        super(R.layout.item_rank_show_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankShowStudentBean item) {
        //班级排名
        ImageView imageView = helper.getView(R.id.logo_url);
        // Cancels any image load still pending on this recycled view, so a late result from an
        // earlier row cannot overwrite the icon set below.
        Glide.with(context).clear(imageView);
        if (TextUtils.isEmpty(item.getStudentName())) {
            helper.setText(R.id.text_title, item.getGradeName() + item.getClassName());
            if (TextUtils.isEmpty(item.getIconUrl())) {
                imageView.setImageResource(R.drawable.icon_class_two);
            } else {
                Glide.with(context).load(item.getIconUrl()).into(imageView);
            }

        }else{
            helper.setText(R.id.text_title, item.getStudentName());
            if(TextUtils.isEmpty(item.getUserLogo())){
                if (TextUtils.equals("女", item.getUserSex())) {
                    helper.setImageResource(R.id.logo_url, R.drawable.icon_head_female_student_default_two);

                } else {
                    helper.setImageResource(R.id.logo_url, R.drawable.icon_head_male_student_default_two);
                }
            }else{
                // A failed avatar download falls back to the class icon, not to the sex-based
                // default used when there is no logo URL.
                Glide.with(context).load(item.getUserLogo()).error(R.drawable.icon_class_two).into(imageView);
            }
        }
        // Positions 0 to 2 get medal images and hide the numeric text; later rows show the
        // one-based rank as text, so position 3 prints "4".
        if (helper.getLayoutPosition() <= 2) {
            helper.setVisible(R.id.text_pos, false);
            helper.setVisible(R.id.img_pos, true);
            if (helper.getLayoutPosition() == 0) {
                helper.setImageResource(R.id.img_pos, R.drawable.icon_rank_one);
            } else if (helper.getLayoutPosition() == 1) {
                helper.setImageResource(R.id.img_pos, R.drawable.icon_rank_two);
            } else if (helper.getLayoutPosition() == 2) {
                helper.setImageResource(R.id.img_pos, R.drawable.icon_rank_three);
            }
        } else {
            helper.setVisible(R.id.text_pos, true);
            helper.setVisible(R.id.img_pos, false);
            helper.setText(R.id.text_pos, (helper.getLayoutPosition() + 1) + "");
        }
        helper.setText(R.id.text_num, item.getHonorNum() + "");
    }
}

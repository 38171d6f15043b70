/*
 * Shows evaluation dimensions from item_stydy_remark_dimension as rows with an icon, title,
 * description and star bar. When the user changes the star rating, the new value is written
 * straight back into the bound DimensionInfoBean's student score. Rating is enabled unless the
 * stored user is a student or setCanEva turns it off.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevik.widget.baseview.CourseStarView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

public class StudyRemarkAdapter extends BaseQuickAdapter<DimensionInfoBean, BaseViewHolder> {


    /**
     * Defaults to true and is cleared in the constructor for students. It is read on each bind, so
     * a later setCanEva call reaches only rows bound after it unless the list is refreshed.
     */
    private boolean canEva = true;
    private Context context;

    public StudyRemarkAdapter(Context context) {
        super(R.layout.item_stydy_remark_dimension);
        this.context = context;
        if (ShareUtils.getUserBean().isStudent()) {
            this.canEva = false;
        }
    }

    public void setCanEva(boolean canEva) {
        this.canEva = canEva;
    }

    @Override
    protected void convert(BaseViewHolder helper, DimensionInfoBean item) {
        ImageView imgTitle = (ImageView) helper.getView(R.id.img_title);
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(context).load(item.getIconUrl()).into(imgTitle);
        } else {
            Glide.with(context).load((String) null).into(imgTitle);
        }
        helper.setText(R.id.tv_title, item.getEvalTitle());
        helper.setText(R.id.tv_info, item.getEvalDesc());
        CourseStarView starView = (CourseStarView) helper.getView(R.id.star_number);
        // The total star count comes from the dimension's maximum score, and the selected count
        // from the student's current score.
        starView.setStartTotalNumber(item.getEvalScore());
        starView.setSelectedNumber(item.getStudentScore());
        starView.setStarCanChoice(canEva);
        starView.setOnStarChangeListener(new CourseStarView.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float selectedNumber) {
                // The float from the bar is truncated to an int, so 3.5 would be stored as 3.
                item.setStudentScore((int) selectedNumber);
            }
        });
    }
}

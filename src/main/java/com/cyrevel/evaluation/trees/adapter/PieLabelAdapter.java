/*
 * Binds StudentPieLabelBean items to item_pie_label rows. Each row gets a one-based rank label, a
 * background color picked from the item's honor code, the honor name, and the score shown as a
 * percentage. The library calls convert for each bound row and the rank comes from the holder's
 * layout position, so it follows list order rather than any field of the item.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.StudentPieLabelBean;

import java.math.BigDecimal;

public class PieLabelAdapter extends BaseQuickAdapter<StudentPieLabelBean, BaseViewHolder> {

    private Context context;

    public PieLabelAdapter(Context context) {
        super(R.layout.item_pie_label);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentPieLabelBean item) {
        helper.setText(R.id.item_pos, "NO."+(helper.getLayoutPosition()+1));
        String honorCode = item.getHonorCode();
        // Fallback color for an honor code that matches none of the cases below; the switch only
        // overwrites it on a match.
        int colorRes=Color.parseColor("#36b3e4");

        switch (honorCode){

            case "purple":
                colorRes=context.getResources().getColor(R.color.honorColorPurple);
                break;
            case "cyan":
                colorRes=context.getResources().getColor(R.color.honorColorCyan);
                break;
            case "morality":
                colorRes=context.getResources().getColor(R.color.honorColorRed);
                break;
            case "aesthetic":
                colorRes=context.getResources().getColor(R.color.honorColorYellow);
                break;
            case "physical":
                colorRes=context.getResources().getColor(R.color.honorColorOrange);
                break;
            case "labor":
                colorRes=context.getResources().getColor(R.color.honorColorGreen);
                break;
            case "intellectual":
                colorRes=context.getResources().getColor(R.color.honorColorBlue);
                break;

        }
        helper.setBackgroundColor(R.id.item_pos,colorRes);
        helper.setText(R.id.item_title,item.getHonorName());
        // Float.compare treats NaN as equal to NaN, so this branch runs for every real score and a
        // NaN score falls through to "0%".
        if(Float.compare(item.getScoreValue(), Float.NaN)!=0){
            // Scales the fraction to a percentage rounded half-up to one decimal, e.g. a score of
            // 0.25 becomes 25.0 and is shown as "25.0%".
            float fl = new BigDecimal(item.getScoreValue() * 100).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            helper.setText(R.id.item_value,fl +"%");
        }else{
            helper.setText(R.id.item_value,0+"%");
        }
    }
}

/*
 * Shows a field's options as a grid of items and records a single choice in the field itself.
 * setNewData keeps the FieldModel and its option list. Each bind compares the option's value with
 * the field's user answer to choose the highlighted or plain style. A click stores that value as
 * the answer and redraws every item, so the previous choice loses its highlight.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.model.FieldModel;
import com.cyrevel.evaluation.trees.model.OptionModel;

import java.util.ArrayList;

public class GrowupActiveLevelAdapter extends RecyclerView.Adapter<GrowupActiveLevelAdapter.GrowupActiveLevelHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private FieldModel fieldModel;
    private ArrayList<OptionModel> optionArr;

    public GrowupActiveLevelAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Must be called before any bind, because onBindViewHolder reads fieldModel; the model is
     * shared with the owning form row, so a choice made here shows up in that form's data.
     */
    public void setNewData(FieldModel model) {
        fieldModel = model;
        optionArr = model.getOptionList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // No options are shown until setNewData is called.
        if (optionArr == null) {
            return 0;
        }
        return optionArr.size();
    }

    @Override
    public GrowupActiveLevelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_expansion_class_eval_row, parent, false);
        return new GrowupActiveLevelHolder(view);
    }

    @Override
    public void onBindViewHolder(GrowupActiveLevelHolder holder, int position) {
        final OptionModel optionModel = optionArr.get(position);
        holder.nameLab.setText(optionModel.getValue());
        // Matching is by value text, so two options with the same value both appear selected.
        if (fieldModel.getUserAnswer() != null && fieldModel.getUserAnswer().equals(optionModel.getValue())) {
            // Selected items take the theme colour as fill with white text; the others are white
            // with theme-coloured text.
            ViewUtils.setViewStyle(holder.bgView, ViewUtils.getThemeColorString(), 100, ViewUtils.getThemeColorString(), 3);
            holder.nameLab.setTextColor(Color.parseColor("#ffffff"));
        } else {
            ViewUtils.setViewStyle(holder.bgView, "#ffffff", 100, ViewUtils.getThemeColorString(), 3);
            holder.nameLab.setTextColor(Color.parseColor(ViewUtils.getThemeColorString()));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fieldModel.setUserAnswer(optionModel.getValue());
                // Redraws all items rather than only the clicked one, so the old selection is
                // cleared as well.
                notifyDataSetChanged();
            }
        });
    }

    public class GrowupActiveLevelHolder extends RecyclerView.ViewHolder {
        TextView nameLab;
        RelativeLayout bgView;

        public GrowupActiveLevelHolder(View itemView) {
            super(itemView);
            nameLab = itemView.findViewById(R.id.nameLab);
            bgView = itemView.findViewById(R.id.bgView);
        }
    }
}

/*
 * Shows one rank's options as selectable cells and allows only a single choice within that rank. A
 * click clears the selected flag on every option in the list, sets it on the clicked one and
 * redraws all cells. As a result, the flags that the dialog's eva reads have at most one option
 * set per rank. Selected cells get the theme colour with white text; the others get a light grey
 * background with dark text.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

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
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

public class ExpansionClassEvalDiglogRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private ArrayList<TeacherEvalRank> evalArr;

    public ExpansionClassEvalDiglogRowAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the rank's own option list from the outer adapter, so flags set here change the
     * data the dialog submits.
     */
    public void setNewData(ArrayList<TeacherEvalRank> dataList) {
        this.evalArr = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (evalArr == null)
            return 0;
        return evalArr.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(mContext).inflate(R.layout.item_expansion_class_eval_row, parent, false);
        ExpansionClassEvalDiglogRowHolder holder = new ExpansionClassEvalDiglogRowHolder(holderView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final TeacherEvalRank rank = evalArr.get(i);
        ExpansionClassEvalDiglogRowHolder holder = (ExpansionClassEvalDiglogRowHolder) viewHolder;
        holder.nameLab.setText(rank.getRankEvalTitle());
        if (rank.isSelected()) {
            ViewUtils.setViewBGColor(holder.bgView, ViewUtils.getThemeColorString(), 8);
            holder.nameLab.setTextColor(Color.parseColor("#ffffff"));
        } else {
            ViewUtils.setViewBGColor(holder.bgView, "#f4f4f4", 8);
            holder.nameLab.setTextColor(Color.parseColor("#333333"));
        }
        // A new listener is set on each bind and captures the option object for this position, so
        // a reused cell always selects the option it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TeacherEvalRank teacherEvalRank : evalArr) {
                    teacherEvalRank.setSelected(false);
                }
                rank.setSelected(true);
                // A full refresh is needed because the previously selected cell, wherever it is,
                // must turn grey too. For example, with options A, B and C and B selected, tapping
                // C clears all three, sets C, and the redraw highlights only C.
                notifyDataSetChanged();
            }
        });
    }

    public class ExpansionClassEvalDiglogRowHolder extends RecyclerView.ViewHolder {
        TextView nameLab;
        RelativeLayout bgView;

        public ExpansionClassEvalDiglogRowHolder(View itemView) {
            super(itemView);
            nameLab = (TextView) itemView.findViewById(R.id.nameLab);
            bgView = (RelativeLayout) itemView.findViewById(R.id.bgView);
        }
    }
}

/*
 * Lists the rank options of one evaluation item as selectable rows and records the choice on that
 * item. setNewData() keeps the item and its rankList. Each bind highlights the row whose title
 * equals the item's userRank. A click clears every rank's selected flag, sets it on the clicked
 * rank, writes that rank's title into the item's userRank and redraws all rows. The chosen rank is
 * therefore held in the DimensionInfoBean rather than in this adapter.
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
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.DimensionRankBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

public class TermEvalStudyLevelAdapter extends RecyclerView.Adapter<TermEvalStudyLevelAdapter.ExpansionClassEvalDiglogRowHolder> {


    private Context mContext;
    private OnItemClickListener onItemClickListener;

    private ArrayList<DimensionRankBean> evalArr;
    private DimensionInfoBean eval;

    public TermEvalStudyLevelAdapter(Context context) {
        this.mContext = context;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Must be called before any row is bound, because onBindViewHolder dereferences eval. A null
     * rankList makes getItemCount() return 0.
     */
    public void setNewData(DimensionInfoBean eval) {
        this.eval = eval;
        evalArr = eval.getRankList();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (evalArr == null) return 0;
        return evalArr.size();
    }


    @Override
    public ExpansionClassEvalDiglogRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_expansion_class_eval_row, parent, false);
        return new ExpansionClassEvalDiglogRowHolder(view);
    }

    @Override
    public void onBindViewHolder(ExpansionClassEvalDiglogRowHolder holder, int position) {
        DimensionRankBean rank = evalArr.get(position);
        holder.nameLab.setText(rank.getRankEvalTitle());
        // Highlighting compares titles with userRank rather than reading the selected flag, so a
        // userRank already set on the bean shows as chosen when the list first appears.
        if (this.eval.getUserRank() != null && this.eval.getUserRank().equals(rank.getRankEvalTitle())) {
            ViewUtils.setViewStyle(holder.bgView, ViewUtils.getThemeColorString(), 100, ViewUtils.getThemeColorString(), 3);
            holder.nameLab.setTextColor(Color.parseColor("#ffffff"));
        } else {
            ViewUtils.setViewStyle(holder.bgView, "#ffffff", 100, ViewUtils.getThemeColorString(), 3);
            holder.nameLab.setTextColor(Color.parseColor(ViewUtils.getThemeColorString()));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves exactly one rank selected.
                // notifyDataSetChanged() redraws all rows so the previous highlight is removed.
                for (DimensionRankBean dimensionRankBean : evalArr) {
                    dimensionRankBean.setSelected(false);
                }
                rank.setSelected(true);
                TermEvalStudyLevelAdapter.this.eval.setUserRank(rank.getRankEvalTitle());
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

/*
 * Renders the evaluation dialog's rank items as a vertical list, one row per TeacherEvalRank,
 * showing its name above a four-column grid of its options. Each row holder owns its own
 * ExpansionClassEvalDiglogRowAdapter, and binding hands the rank's option list to that adapter.
 * Option selection therefore lives in the shared TeacherEvalRank objects, not in this adapter.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

public class ExpansionClassEvalDiglogAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private ArrayList<TeacherEvalRank> evalArr;

    public ExpansionClassEvalDiglogAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list rather than a copy, so the dialog and this adapter see the same
     * objects; null is allowed and shows no rows.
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
        View holderView = LayoutInflater.from(mContext).inflate(R.layout.item_expansion_class_eval, parent, false);
        ExpansionClassEvalDiglogHolder holder = new ExpansionClassEvalDiglogHolder(holderView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders are reused across positions, so the inner adapter must be re-fed on every bind;
        // otherwise a reused row would show another rank's options.
        final TeacherEvalRank evalItem = evalArr.get(i);
        ExpansionClassEvalDiglogHolder holder = (ExpansionClassEvalDiglogHolder) viewHolder;
        holder.nameLab.setText(evalItem.getRankName());
        holder.myAdapter.setNewData(evalItem.getRankList());
    }

    public class ExpansionClassEvalDiglogHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView nameLab;
        ExpansionClassEvalDiglogRowAdapter myAdapter;

        /**
         * The nested grid and its adapter are built once per holder, not once per bind.
         */
        public ExpansionClassEvalDiglogHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            nameLab = (TextView) itemView.findViewById(R.id.nameLab);
            myAdapter = new ExpansionClassEvalDiglogRowAdapter(mContext);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setAdapter(myAdapter);
            myAdapter.notifyDataSetChanged();
        }
    }
}

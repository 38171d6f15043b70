/*
 * Backs the evaluation dialog's list, giving one row to each rank group. Each row shows the group
 * name above a nested four-column grid of that group's sub-items. Each holder builds its own
 * ExpansionClassEvalDiglogRowAdapter once, and binding only swaps in the group's getRankList, so
 * the grids reuse their adapters when rows are recycled. setNewData replaces the list and redraws
 * everything.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

public class ExpansionStudentClassMutualEvalDiglogAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<TeacherEvalRank> evalArr;
    private OnItemClickListener onItemClickListener;

    public ExpansionStudentClassMutualEvalDiglogAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so flags set on its items stay visible
     * to the caller.
     */
    public void setNewData(ArrayList<TeacherEvalRank> evalArr) {
        this.evalArr = evalArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setNewData, shows no rows.
        if (evalArr == null) {
            return 0;
        }
        return evalArr.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_expansion_class_eval, parent, false);
        return new ExpansionClassEvalDiglogHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TeacherEvalRank rankGroup = evalArr.get(position);
        // The cast holds because onCreateViewHolder only ever returns
        // ExpansionClassEvalDiglogHolder.
        ExpansionClassEvalDiglogHolder viewHolder = (ExpansionClassEvalDiglogHolder) holder;
        viewHolder.nameLab.setText(rankGroup.getRankName());

        // A recycled holder keeps its grid adapter and only gets the new group's sub-items.
        viewHolder.myAdapter.setNewData(rankGroup.getRankList());
    }

    /**
     * A non-static inner class, so the holder can reach the outer adapter's mContext when it
     * builds the nested grid.
     */
    public class ExpansionClassEvalDiglogHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView nameLab;
        ExpansionClassEvalDiglogRowAdapter myAdapter;

        public ExpansionClassEvalDiglogHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            nameLab = itemView.findViewById(R.id.nameLab);
            myAdapter = new ExpansionClassEvalDiglogRowAdapter(mContext);
            // Sub-items are laid out four per line.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setAdapter(myAdapter);
            myAdapter.notifyDataSetChanged();

        }
    }
}

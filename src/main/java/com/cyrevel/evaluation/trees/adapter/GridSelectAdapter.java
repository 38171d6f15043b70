/*
 * Backs a single-choice grid of CheckBox cells built from GridSelectInt items, with selectPos
 * holding the index of the one checked cell. Binding checks only the cell at selectPos, and the
 * adapter itself listens to every cell. Checking another cell moves selectPos there, redraws the
 * old cell and notifies OnSelectListener. Unchecking the selected cell is undone, so once a
 * selection is made it cannot be cleared from the grid.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.dialog.GridSelectDialog.GridSelectInt;

import java.util.ArrayList;
import java.util.List;

public class GridSelectAdapter extends RecyclerView.Adapter<GridSelectAdapter.ViewHolder> implements CompoundButton.OnCheckedChangeListener {

    private ArrayList<GridSelectInt> dataList;
    private Context context;
    private int selectPos;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private OnSelectListener onSelectListener;


    public GridSelectAdapter(Context context, ArrayList<GridSelectInt> dataList, int selectPos) {
        this.selectPos = selectPos;
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GridSelectInt dataInt = dataList.get(position);
        CheckBox itemView = (CheckBox) holder.itemView;
        String title = dataInt.getTitle();
        // The cell shows the text before the first hyphen, so a title like A-B-C displays A. An
        // empty or null title leaves the cell text unchanged.
        if (!TextUtils.isEmpty(title))
            if (title.contains("-")) {
                itemView.setText(title.substring(0, title.indexOf("-")));
            } else {
                itemView.setText(title);
            }

        itemView.setTag(position);
        // The listener is removed while the checked state is set, so binding does not fire
        // onCheckedChanged. A selectPos that matches no row, such as -1, leaves every cell
        // unchecked.
        itemView.setOnCheckedChangeListener(null);
        itemView.setChecked(selectPos == position);
        itemView.setOnCheckedChangeListener(this);
    }

    @Override
    public int getItemCount() {
        if (dataList != null) return dataList.size();
        return 0;
    }

    /**
     * No change notification is sent here, so the grid shows the new list only after the adapter
     * is notified.
     */
    public void setData(ArrayList<GridSelectInt> dataList, int selectPos) {
        this.selectPos = selectPos;
        this.dataList = dataList;
    }

    public int getSelectPos() {
        return selectPos;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int pos = (int) buttonView.getTag();
        // Example: with selectPos 2, a tap on cell 5 sets selectPos to 5, cell 2 is rebound
        // unchecked, and the listener gets 5 and item 5.
        if (isChecked && selectPos != pos) {
            int oldPos = selectPos;
            selectPos = pos;
            notifyItemChanged(oldPos);
            if (onSelectListener != null)
                onSelectListener.onSelect(selectPos, dataList.get(selectPos));
        } else if (!isChecked) {
            // The listener is detached while the cell is re-checked so this method does not run
            // again for its own change.
            buttonView.setOnCheckedChangeListener(null);
            buttonView.setChecked(true);
            buttonView.setOnCheckedChangeListener(this);
        }
    }

    public List<GridSelectInt> getDataList() {
        return dataList;
    }

    public GridSelectInt getSelectObject() {
        // Returns null when there is no list or selectPos is not below its size.
        if (dataList != null && dataList.size() > selectPos) {
            return dataList.get(selectPos);
        } else {
            return null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnSelectListener {
        void onSelect(int selectPos, GridSelectInt dataInt);
    }
}

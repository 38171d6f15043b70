/*
 * Click callback receiving the RecyclerView adapter, the item data and its position.
 */
package com.cyrevel.evaluation.trees.interfance;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {
    void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data, int position);

}

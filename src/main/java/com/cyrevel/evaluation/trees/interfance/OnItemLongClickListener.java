/*
 * Long-click counterpart of OnItemClickListener with the same arguments, returning a boolean to
 * the caller.
 */
package com.cyrevel.evaluation.trees.interfance;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
     boolean onRecyclerItemLongClick(RecyclerView.Adapter adapter, Object data, int position);

}

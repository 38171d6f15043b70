/*
 * Renders one card per filled table plus an optional description row, pairing each data row with
 * the template table at the same index. setData supplies both lists and redraws everything, and
 * each regular card passes its data and template to a nested GrowupActiveListSubAdapter. Taps on a
 * card's add button and long presses on nested entries go to the listeners the host sets, always
 * with the outer row position.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.AttachTool;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;
import com.cyrevel.evaluation.trees.model.TableModel;

import java.util.List;

public class GrowupActiveListAdapter extends RecyclerView.Adapter<GrowupActiveListAdapter.GrowupActiveListHolder> {
    private Context mContext;
    /**
     * Rows to show, as given to setData. A row whose table code is "desc" is the description row.
     */
    private List<TableModel> mDataList;

    /**
     * Template tables, read at the same index as mDataList, so each non-description row's index
     * must exist here.
     */
    private List<TableModel> tableArr;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private AttachTool attachTool;


    public GrowupActiveListAdapter(Context context) {
        this.mContext = context;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
        attachTool.upload();
    }


    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Returns view type 2 for the description row and 1 for any other row; onCreateViewHolder
     * picks the layout from this.
     */
    @Override
    public int getItemViewType(int position) {
        TableModel tableModel = mDataList.get(position);
        if (tableModel.getTableCode().equals("desc")) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public GrowupActiveListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1 is only a placeholder, because both branches replace it.
        int layoutId = -1;
        if (viewType == 1) {
            layoutId = R.layout.item_growup_active_list;
        } else {
            layoutId = R.layout.item_growup_active_list_desc;
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new GrowupActiveListHolder(view);
    }

    @Override
    public void onBindViewHolder(GrowupActiveListHolder holder, int position) {
        final TableModel bean = mDataList.get(position);
        if (!bean.getTableCode().equals("desc")) {
            // The lookup by the same position ties this card to its template. The description row
            // skips it, so a trailing description needs no entry in tableArr.
            TableModel tableModel = tableArr.get(position);
            holder.titleLab.setText(bean.getTableName());
            ViewUtils.setViewRadius(holder.bgView, 30.0F);

            holder.myAdapter.setData(bean, tableModel);

            holder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onRecyclerItemClick(GrowupActiveListAdapter.this, bean, position);
                    }
                }
            });
            // The nested adapter's own pos is dropped and the outer row position is sent instead,
            // so the host can find the template table. onItemLongClickListener is called here
            // without a null check, so the host must set it.
            holder.myAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onRecyclerItemLongClick(RecyclerView.Adapter adapter, Object object, int pos) {

                    onItemLongClickListener.onRecyclerItemLongClick(GrowupActiveListAdapter.this, object, position);

                    return false;
                }
            });
        } else {
            // The description layout uses only the title, which holds the description text.
            holder.titleLab.setText(bean.getTableName());
        }

    }


    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


    /**
     * Both lists are held as given and the whole list is redrawn, with no diffing.
     */
    public void setData(List<TableModel> dataList, List<TableModel> tableArr) {
        this.tableArr = tableArr;
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    public List<TableModel> getData() {
        return mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class GrowupActiveListHolder extends RecyclerView.ViewHolder {
        private TextView titleLab;
        ImageView addBtn;
        RelativeLayout bgView;
        RecyclerView recyclerView;

        GrowupActiveListSubAdapter myAdapter;


        /**
         * Looks up views in whichever layout was inflated; views absent from that layout come back
         * null.
         */
        public GrowupActiveListHolder(View itemView) {
            super(itemView);
            addBtn = (ImageView) itemView.findViewById(R.id.addBtn);
            titleLab = (TextView) itemView.findViewById(R.id.titleLab);
            bgView = (RelativeLayout) itemView.findViewById(R.id.bgView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);

            // only the regular item layout contains the nested list
            if (recyclerView != null) {
                // Each regular holder owns one nested adapter, reused across rebinds, which
                // receives new data through setData in onBindViewHolder.
                myAdapter = new GrowupActiveListSubAdapter(mContext);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(myAdapter);

                myAdapter.notifyDataSetChanged();

            }
        }
    }
}

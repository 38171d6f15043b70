/*
 * Lists the floor-map entries for one exhibition, with a fixed "展区地图" row in front of the floors.
 * setNewData swaps in the whole list and redraws. getItemCount and onBindViewHolder both shift
 * positions by one, so floor i appears in row i+1. A tap on any row goes to the registered
 * OnItemClickListener with the row position, and with a null model for the map row.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumFloorModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.List;

public class MuseumInfoAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * While true, row taps are dropped before they reach the listener; nothing in this class sets
     * it.
     */
    public boolean isLong = false;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Stays null until setNewData is first called.
     */
    private List<MuseumFloorModel> floorArr;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public MuseumInfoAdapter(Context context) {
        mContext = context;
    }

    public void setNewData(List<MuseumFloorModel> arr) {
        this.floorArr = arr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so the map row appears only after data has arrived. An empty
        // list gives just the map row, and three floors give four rows.
        if (floorArr == null) {
            return 0;
        } else {
            // 第一项为展区地图入口
            return floorArr.size() + 1;
        }
    }

    /**
     * All rows share one layout and one holder type; viewType is not read.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_museum_info_floor, parent, false);
        return new MuseumIndexHotListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //ViewHolder 绑定数据
        if (position == 0) {

            MuseumIndexHotListHolder hotListHolder = (MuseumIndexHotListHolder) holder;
            hotListHolder.titleLab.setText("展区地图");

            hotListHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        if (isLong) {
                            return;
                        }
                        onItemClickListener.onRecyclerItemClick(MuseumInfoAdapter.this, null, position);
                    }
                }
            });
        } else {

            // Row 2, for example, shows floorArr.get(1).
            MuseumFloorModel floor = floorArr.get(position - 1);
            MuseumIndexHotListHolder hotListHolder = (MuseumIndexHotListHolder) holder;
            // Shows the floor description followed by its collection count in full-width brackets,
            // e.g. "1F（12）".
            hotListHolder.titleLab.setText(floor.getFloorDesc() + "（" + floor.getCollectionNum() + "）");

            hotListHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        if (isLong) {
                            return;
                        }
                        // The position passed is the one captured at bind time, matching the row
                        // offset that the activity relies on.
                        onItemClickListener.onRecyclerItemClick(MuseumInfoAdapter.this, floor, position);
                    }
                }
            });
        }
    }

    public class MuseumIndexHotListHolder extends RecyclerView.ViewHolder {

        TextView titleLab;
        ImageView iconImage;

        public MuseumIndexHotListHolder(View itemView) {
            super(itemView);
            iconImage = (ImageView) itemView.findViewById(R.id.iconImage);
            titleLab = (TextView) itemView.findViewById(R.id.titleLab);
        }
    }
}

/*
 * RecyclerView adapter for museum map entries: each cell shows the entry's title and its image,
 * which Glide loads with BitmapCircleTransformation(5), over a background set through ViewUtils.
 * setNewData replaces the list reference and addData appends to it, and both redraw everything. A
 * tap on a cell is passed to the item-click listener with the model and its position unless isLong
 * is true.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumMapModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.List;

public class MuseumInfoMapAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public flag read at click time; while it is true, taps are ignored.
     */
    public boolean isLong = false;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private Context mContext;
    private List<MuseumMapModel> mapArr;

    public MuseumInfoMapAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }


    public void setOnItemLongClickListener(OnItemLongClickListener itemClickListener) {
        this.onItemLongClickListener = itemClickListener;
    }


    /**
     * Keeps the caller's list object itself rather than a copy, so the caller and the adapter
     * share it.
     */
    public void setNewData(List<MuseumMapModel> data) {
        this.mapArr = data;
        notifyDataSetChanged();
    }

    public void addData(List<MuseumMapModel> data) {
        // Appends into the list stored by setNewData, which must have been given a non-null list
        // that can be changed.
        this.mapArr.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before any data
        // arrives.
        if (this.mapArr == null)
            return 0;
        else
            return this.mapArr.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the cell itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_museum_map_list, parent, false);
        RecyclerView.ViewHolder holder = new MuseumIndexHotListHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MuseumMapModel mapModel = this.mapArr.get(position);
        MuseumIndexHotListHolder viewHolder = (MuseumIndexHotListHolder) holder;
        viewHolder.titleLab.setText(mapModel.getGraphTitle());
        /**显示图片**/
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                .load(mapModel.getGraphUrl())
                .transform(new BitmapCircleTransformation(5));
        // Starts an asynchronous load into the icon; the transformation is set on the builder
        // before the load starts.
        requestBuilder.into(viewHolder.iconImage);
        // Restyles the cell background on every bind, with color "#ffffff" and the value 15.0F.
        ViewUtils.setViewBGColor(viewHolder.bgView, "#ffffff", 15.0F);
        // A new listener is set on each bind and keeps the model and position from that bind, so a
        // tap reports the position the cell had when it was last bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The isLong check only takes effect when a listener is set; without one, the
                    // tap does nothing either way.
                    if (isLong) {
                        return;
                    }
                    onItemClickListener.onRecyclerItemClick(MuseumInfoMapAdapter.this, mapModel, position);
                }
            }
        });

    }

    /**
     * Looks up the three child views once per inflated cell so that binding does not search the
     * tree again.
     */
    public class MuseumIndexHotListHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView titleLab;
        LinearLayout bgView;

        public MuseumIndexHotListHolder(View itemView) {
            super(itemView);
            iconImage = (ImageView) itemView.findViewById(R.id.iconImage);
            titleLab = (TextView) itemView.findViewById(R.id.titleLab);
            bgView = (LinearLayout) itemView.findViewById(R.id.bgView);
        }
    }

}

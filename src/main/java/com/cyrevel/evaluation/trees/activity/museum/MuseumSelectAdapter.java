/*
 * Shows museums in a RecyclerView, one row per MuseumModel, and tracks the tapped row as the
 * selected one. setNewData replaces the list and addData appends to it, and both redraw every row.
 * Each bind fills the name, the image loaded through Glide with a BitmapCircleTransformation, the
 * address, the star score and the rating. It then draws a border only on the row whose position
 * equals selectIndex. A tap stores its position in selectIndex and redraws the list so the border
 * moves, then passes the museum to the click listener unless isLong is set.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.List;

public class MuseumSelectAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setNewData runs, and getItemCount counts null as zero rows. setNewData stores the
     * caller's list object itself, so addData appends into that same object.
     */
    private List<MuseumModel> museumArr;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * When true, taps still move the selection border, but the item click listener is not called.
     */
    public boolean isLong = false;

    /**
     * -1 matches no position, so no row has a border until the first tap.
     */
    public int selectIndex = -1;
    private Context mContext;

    public MuseumSelectAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setNewData(List<MuseumModel> museumArr) {
        this.museumArr = museumArr;
        notifyDataSetChanged();
    }

    /**
     * Needs setNewData to have stored a list first, since addAll is called on the stored one.
     */
    public void addData(List<MuseumModel> museumArr) {
        this.museumArr.addAll(museumArr);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return museumArr == null ? 0 : museumArr.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_museum_list, parent, false);
        MuseumListHolder museumListHolder = new MuseumListHolder(view);
        return museumListHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MuseumModel active = museumArr.get(position);
        MuseumListHolder museumHolder = (MuseumListHolder) holder;
        museumHolder.titleLab.setText(active.getExhibitionName());
        Glide.with(mContext).load(active.getExhibitionFace()).transform(new BitmapCircleTransformation(5)).into(museumHolder.iconImage);
        museumHolder.addressLab.setText(active.getExhibitionAddress());
        // The star value is shown as text with a fixed suffix appended and is also passed to the
        // rating bar.
        museumHolder.scoreLab.setText(active.getExhibitionStar() + "分");
        museumHolder.ratingBar.setRating(active.getExhibitionStar());

        museumHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the position captured when this row was bound. notifyDataSetChanged
                // rebinds every row, which clears the old border and draws the new one. For
                // example, if row 0 was selected and row 2 is tapped, selectIndex becomes 2, row 0
                // rebinds with border arguments 0 and 0, and row 2 with 3 and 10.
                selectIndex = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    if (isLong) {
                        return;
                    }
                    onItemClickListener.onRecyclerItemClick(MuseumSelectAdapter.this, active, position);
                }
            }
        });

        // Both branches call setViewBorder, so a recycled holder that last showed the selected row
        // loses its border when bound to another position.
        if (selectIndex == position) {
            ViewUtils.setViewBorder(museumHolder.contentview, ViewUtils.getThemeColorString(), 3, 10);
        } else {
            ViewUtils.setViewBorder(museumHolder.contentview, ViewUtils.getThemeColorString(), 0, 0);
        }
    }

    /**
     * Looks up the row's subviews in item_museum_list once per holder, so onBindViewHolder only
     * sets their values.
     */
    public class MuseumListHolder extends RecyclerView.ViewHolder {
        LinearLayout contentview;
        ImageView iconImage;
        TextView titleLab;
        RatingBar ratingBar;
        TextView scoreLab;
        TextView addressLab;

        public MuseumListHolder(View itemView) {
            super(itemView);
            contentview = itemView.findViewById(R.id.contentview);
            iconImage = itemView.findViewById(R.id.iconImage);
            titleLab = itemView.findViewById(R.id.titleLab);
            scoreLab = itemView.findViewById(R.id.scoreLab);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            addressLab = itemView.findViewById(R.id.addressLab);
        }
    }
}

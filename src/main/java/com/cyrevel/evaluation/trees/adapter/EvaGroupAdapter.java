/*
 * Shows a RecyclerView list of DimensionInfoBean entries that mixes group headers with evaluation
 * items. An entry whose evalCode is null becomes a header row from item_group_title, and any other
 * entry becomes an item row from item_eva. Header rows get only their title. Item rows also get a
 * score badge, a round Glide icon and a click handler that reports the tapped entry and the
 * isPraise flag. Neither setData nor resetData sends a change notification, so the screen updates
 * only after a notify call on this adapter.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.widget.baseview.SelfForTagImageView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;

import java.util.ArrayList;
import java.util.List;

public class EvaGroupAdapter extends RecyclerView.Adapter<EvaGroupAdapter.ViewHolder> {

    private Context mContext;
    private List<DimensionInfoBean> mDataList;
    private OnEvaClickListener onEvaClickListener;
    private boolean isPraise;

    public EvaGroupAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<DimensionInfoBean> data) {
        // The caller's list is kept by reference, and resetData later clears and refills that same
        // object.
        this.mDataList = data;
    }

    public void resetData(List<DimensionInfoBean> data) {
        if (this.mDataList != null) {
            this.mDataList.clear();
        } else {
            this.mDataList = new ArrayList<DimensionInfoBean>();
        }

        if (data == null || data.size() == 0) {
            this.mDataList.clear();
        } else {
            this.mDataList.addAll(data);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 marks a header (null evalCode) and 0 an evaluation item; onCreateViewHolder
        // picks the layout from this value.
        if (mDataList.get(position).getEvalCode() == null) {
            return 1;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_title, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_eva, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DimensionInfoBean dimensionInfoBean = mDataList.get(position);
        holder.mTVTitle.setText(dimensionInfoBean.getEvalTitle());
        // Only item rows reach the badge and icon code, so those holder fields are never used on a
        // header holder.
        if (dimensionInfoBean.getEvalCode() != null) {
            if (dimensionInfoBean.getEvalMode() == 0) {
                holder.mESTVScore.setVisibility(View.VISIBLE);
            } else {
                holder.mESTVScore.setVisibility(View.GONE);
            }
            holder.mESTVScore.setText(dimensionInfoBean.getEvalScore() + "");
            // The badge background depends only on isPraise, whatever the item's classify value:
            // theme style when true, circle style when false.
            if (isPraise) {
                holder.mESTVScore.setBackgroundResource(R.drawable.bg_style_round_theme_40dp);
            } else {
                holder.mESTVScore.setBackgroundResource(R.drawable.bg_style_round_cir_40dp);
            }
            Glide.with(mContext).load(dimensionInfoBean.getIconUrl())
                    .transform(new BitmapCircleTransformation())
                    .placeholder(R.drawable.icon_eva_default)
                    .error(R.drawable.icon_eva_default)
                    .into(holder.mIVIcon);
            // The position is kept on the icon so the click handler can fetch the entry from
            // mDataList when tapped, with isPraise read at that moment.
            holder.mIVIcon.setObject(position);
            holder.mIVIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) ((SelfForTagImageView) v).getObject();
                    if (onEvaClickListener != null) {
                        onEvaClickListener.onItemClick(mDataList.get(pos), isPraise);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // There are no rows until a list is given, which also keeps getItemViewType from reading a
        // null list.
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTVTitle;
        private TextView mESTVScore;
        private SelfForTagImageView mIVIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTVTitle = itemView.findViewById(R.id.title);
            mESTVScore = itemView.findViewById(R.id.eva_score);
            mIVIcon = itemView.findViewById(R.id.img_icon);
        }
    }

    public interface OnEvaClickListener {
        void onItemClick(DimensionInfoBean dimensionInfoBean, boolean isPraise);
    }

    public void setOnItemClickListener(OnEvaClickListener onItemClickListener) {
        this.onEvaClickListener = onItemClickListener;
    }

    public void setIsPraise(boolean praise) {
        isPraise = praise;
    }
}

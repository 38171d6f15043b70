/*
 * Shows a RecyclerView list of DimensionInfoBean evaluation items, each with a title, an optional
 * score badge and a round icon loaded through Glide. The list arrives through setData, which keeps
 * the caller's list, or resetData, which refills the adapter's own list; both then redraw every
 * row. The isPraise flag picks the badge background for items whose classify is all, and it is
 * passed to the click listener along with the tapped item.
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
import com.lornevik.utils.ViewUtils;
import com.lornevik.widget.baseview.SelfForTagImageView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;

import java.util.ArrayList;
import java.util.List;

public class EvaAdapter extends RecyclerView.Adapter<EvaAdapter.ViewHolder> {

    private Context mContext;
    private List<DimensionInfoBean> mDataList;
    private OnEvaClickListener onEvaClickListener;
    /**
     * Set by setIsPraise and read twice: at bind time for the badge background and at click time
     * for the listener. Changing it without a redraw therefore only affects what clicks report.
     */
    private boolean isPraise;

    public EvaAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<DimensionInfoBean> data) {
        // Keeps the given list by reference, so a later resetData clears and refills that same
        // list object.
        this.mDataList = data;
        notifyDataSetChanged();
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

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_eva, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DimensionInfoBean dimensionInfoBean = mDataList.get(position);
        holder.mTVTitle.setText(dimensionInfoBean.getEvalTitle());
        // Evaluation mode 0 shows the numeric score badge and any other mode hides it, though its
        // text and background are still set below.
        if (dimensionInfoBean.getEvalMode() == 0) {
            holder.mESTVScore.setVisibility(View.VISIBLE);
        } else {
            holder.mESTVScore.setVisibility(View.GONE);
        }
        holder.mESTVScore.setText(dimensionInfoBean.getEvalScore() + "");
        // Badge background: classify all follows isPraise, good always gets the theme style, and
        // anything else, null included, gets the circle style. For example, all with isPraise
        // false gives bg_style_round_cir_40dp.
        if ("all".equals(dimensionInfoBean.getEvalClassify())) {
            if (isPraise) {
                holder.mESTVScore.setBackgroundResource(R.drawable.bg_style_round_theme_40dp);
            } else {
                holder.mESTVScore.setBackgroundResource(R.drawable.bg_style_round_cir_40dp);
            }
        } else if ("good".equals(dimensionInfoBean.getEvalClassify())) {
            holder.mESTVScore.setBackgroundResource(R.drawable.bg_style_round_theme_40dp);
        } else {
            holder.mESTVScore.setBackgroundResource(R.drawable.bg_style_round_cir_40dp);
        }
        Glide.with(mContext).load(dimensionInfoBean.getIconUrl())
                .transform(new BitmapCircleTransformation())
                .placeholder(R.drawable.icon_eva_default)
                .error(R.drawable.icon_eva_default)
                .into(holder.mIVIcon);
        // A marked item gets a theme-coloured border of width 6 around the icon, and any other
        // item gets width 0, so a recycled holder drops the border from its previous row.
        if (dimensionInfoBean.getIsMarked() == 1) {
            ViewUtils.setViewBorder(holder.mIVIcon, ViewUtils.getThemeColorString(), 6, 100);
        } else {
            ViewUtils.setViewBorder(holder.mIVIcon, ViewUtils.getThemeColorString(), 0, 100);
        }
        // The bound position is stored on the icon view so the click handler can look the item up
        // when tapped; that lookup reads mDataList as it is at click time.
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

    @Override
    public int getItemCount() {
        // There are zero rows until data is supplied, so onBindViewHolder never reads a null list.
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

/*
 * Lists MuseumActModel activities as cards showing the title, the first exhibition's name and
 * address, a date range and a status label worked out from the review and activity states.
 * setNewData supplies the list and addData appends to it. Taps go to an OnItemClickListener. Long
 * presses reach the OnItemLongClickListener only when the current user's id equals the activity's
 * updator, and then also set the public isLong flag.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.DateUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumActModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.List;

public class MuseumActIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MuseumActModel> museumActArr;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Set to true when a long press is handed to the listener and never reset in this class.
     */
    public boolean isLong = false;

    public MuseumActIndexAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Keeps the given list itself; addData appends into it and throws if this was never called
     * with a non-null list.
     */
    public void setNewData(List<MuseumActModel> museumArr) {
        this.museumActArr = museumArr;
        notifyDataSetChanged();
    }

    public void addData(List<MuseumActModel> museumActArr) {
        this.museumActArr.addAll(museumActArr);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return museumActArr == null ? 0 : museumActArr.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_museum_act_index, parent, false);
        return new MuseumActIndexHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Name and address both read the first exhibition; without one both are left blank.
        final MuseumActModel museumActModel = museumActArr.get(position);
        ((MuseumActIndexHolder) holder).titleLab.setText(museumActModel.getActiveName());
        if (museumActModel.getExhibitionList() == null || museumActModel.getExhibitionList().isEmpty()) {
            ((MuseumActIndexHolder) holder).nameLab.setText("展馆：");
            ((MuseumActIndexHolder) holder).addressLab.setText("地点：");
        } else {
            ((MuseumActIndexHolder) holder).nameLab.setText("展馆：" + museumActModel.getExhibitionList().get(0).getExhibitionName());
            ((MuseumActIndexHolder) holder).addressLab.setText("地点：" + museumActModel.getExhibitionList().get(0).getExhibitionAddress());
        }

        // Both times are read as "yyyy-MM-dd HH:mm:ss" and cut down to the date part, so the label
        // shows the start date, a dash and the end date.
        String startStr = DateUtils.getDateStr(museumActModel.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String endStr = DateUtils.getDateStr(museumActModel.getEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        ((MuseumActIndexHolder) holder).timeLab.setText("日期：" + startStr + " - " + endStr);

        // The background and label colour are reset on every bind because holders are reused; each
        // status branch then overrides only what it needs.
        ViewUtils.setViewBGColor(((MuseumActIndexHolder) holder).bgView, "#ffffff", 16.0f);
        ((MuseumActIndexHolder) holder).statusLab.setTextColor(Color.parseColor("#666666"));
        // checkStatus 0 is pending review in orange, and 2 is rejected in red. checkStatus 1 is
        // approved, and then activeStatus picks not started, running in the theme colour, or ended
        // for any value other than 0 and 1. Any other checkStatus value leaves the label text
        // unchanged.
        if (museumActModel.getCheckStatus() == 0) {//待审核
            ((MuseumActIndexHolder) holder).statusLab.setText("待审核");
            ((MuseumActIndexHolder) holder).statusLab.setTextColor(Color.parseColor("#FF7250"));
        } else if (museumActModel.getCheckStatus() == 1) {//审核通过
            if (museumActModel.getActiveStatus() == 0) {
                ((MuseumActIndexHolder) holder).statusLab.setText("未开始");
            } else if (museumActModel.getActiveStatus() == 1) {
                ((MuseumActIndexHolder) holder).statusLab.setText("进行中");
                ((MuseumActIndexHolder) holder).statusLab.setTextColor(ViewUtils.getThemeParseColor());
            } else {
                ((MuseumActIndexHolder) holder).statusLab.setText("已结束");
            }
        } else if (museumActModel.getCheckStatus() == 2) {
            ((MuseumActIndexHolder) holder).statusLab.setText("未通过");
            ((MuseumActIndexHolder) holder).statusLab.setTextColor(Color.parseColor("#FF6161"));
        }

        ((MuseumActIndexHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(MuseumActIndexAdapter.this, museumActModel, position);
                }
            }
        });
        ((MuseumActIndexHolder) holder).itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Only the user whose id matches updator can reach the edit and delete actions;
                // otherwise returning false leaves the long press unconsumed.
                if (museumActModel.getUpdator().equals(ShareUtils.getUserBean().getUserId())) {//编辑、删除
                    if (onItemLongClickListener != null) {
                        isLong = true;
                        // The listener's result decides whether the long press is consumed.
                        return onItemLongClickListener.onRecyclerItemLongClick(MuseumActIndexAdapter.this, museumActModel, position);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Finds the card's child views once per holder, so binds only set their contents.
     */
    public class MuseumActIndexHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        TextView statusLab;
        TextView titleLab;
        TextView nameLab;
        TextView addressLab;
        TextView timeLab;

        public MuseumActIndexHolder(View itemView) {
            super(itemView);
            bgView = (RelativeLayout) itemView.findViewById(R.id.bgView);
            statusLab = (TextView) itemView.findViewById(R.id.statusLab);
            titleLab = (TextView) itemView.findViewById(R.id.titleLab);
            nameLab = (TextView) itemView.findViewById(R.id.nameLab);
            addressLab = (TextView) itemView.findViewById(R.id.addressLab);
            timeLab = (TextView) itemView.findViewById(R.id.timeLab);
        }
    }
}

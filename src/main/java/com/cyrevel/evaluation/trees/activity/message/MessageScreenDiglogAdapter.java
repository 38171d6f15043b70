/*
 * Draws the filter dialog's flat row list in three layouts chosen by each row's type: 999 becomes
 * view type 1 (a title), 998 becomes view type 2 (the start/end date row), and any other type
 * becomes view type 3 (a selectable name chip). Tapping a chip flips the select flag on its model
 * object and redraws, so selection lives in the shared list, not in the adapter. Taps on the date
 * labels go to the OnItemClickListener with code 1 or 2 instead of a position.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageScreenSubModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class MessageScreenDiglogAdapter extends RecyclerView.Adapter<MessageScreenDiglogAdapter.MessageScreenDiglogHolder> {
    private Context mContext;
    /**
     * Held by reference and not copied, so it is the caller's own list. It is null until
     * setNewData and then counts as zero rows.
     */
    private List<MessageScreenSubModel> screenSubModelArr;
    private OnItemClickListener onItemClickListener;

    public MessageScreenDiglogAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Always redraws every row; it serves both for a new list and for a refresh after rows changed
     * in place.
     */
    public void setNewData(List<MessageScreenSubModel> screenSubModelArr) {
        this.screenSubModelArr = screenSubModelArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return screenSubModelArr == null ? 0 : screenSubModelArr.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The dialog's span lookup also calls this, so the values 1, 2 and 3 set column widths
        // there as well.
        MessageScreenSubModel screenSubModel = screenSubModelArr.get(position);
        if (screenSubModel.getType() == 999) {
            return 1;
        } else if (screenSubModel.getType() == 998) {
            return 2;
        } else {
            return 3;
        }
    }

    @NonNull
    @Override
    public MessageScreenDiglogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout, and all go into the same holder class.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_screem_type_title, parent, false);
            return new MessageScreenDiglogHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_screem_type_time, parent, false);
            return new MessageScreenDiglogHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_screem_type_name, parent, false);
            return new MessageScreenDiglogHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageScreenDiglogHolder holder, int position) {
        MessageScreenSubModel screenSubModel = screenSubModelArr.get(position);
        if (screenSubModel.getType() == 999) {
            holder.nameLab.setText(screenSubModel.getTitleName());
            ViewUtils.setViewBGColor(holder.bgView, "#00000000", 54);
            holder.nameLab.setTextColor(Color.parseColor("#333333"));
        } else if (screenSubModel.getType() == 998) {
            // Both labels are set from the model on every bind, so a date that was never picked
            // shows as empty text.
            ViewUtils.setViewBGColor(holder.starTimeLab, "#f4f4f4", 60);
            ViewUtils.setViewBGColor(holder.endTimeLab, "#f4f4f4", 60);
            holder.starTimeLab.setText(screenSubModel.getStarTime());
            holder.endTimeLab.setText(screenSubModel.getEndTime());
            holder.starTimeLab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The 1 and 2 passed here are codes for the start and end labels, not
                        // adapter positions.
                        onItemClickListener.onRecyclerItemClick(MessageScreenDiglogAdapter.this, null, 1);
                    }
                }
            });
            holder.endTimeLab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onRecyclerItemClick(MessageScreenDiglogAdapter.this, null, 2);
                    }
                }
            });


        } else {
            // Types 1, 2 and 3 read the label from the message-type, creator or class object; the
            // dialog sets only the matching one on each row.
            if (screenSubModel.getType() == 1) {
                holder.nameLab.setText(screenSubModel.getMsgType().getMsgTypeDesc());
            }
            if (screenSubModel.getType() == 2) {
                holder.nameLab.setText(screenSubModel.getCreatorType().getUserName());
            }
            if (screenSubModel.getType() == 3) {
                holder.nameLab.setText(screenSubModel.getClassType().getClassName());
            }
            // Both branches set the colours from the select flag on every bind, so a recycled
            // holder never keeps an old highlight.
            if (screenSubModel.isSelect()) {
                ViewUtils.setViewBGColor(holder.bgView, "#83BDFD", 54);
                holder.nameLab.setTextColor(Color.WHITE);

            } else {
                ViewUtils.setViewBGColor(holder.bgView, "#f4f4f4", 54);
                holder.nameLab.setTextColor(Color.parseColor("#666666"));

            }
        }
        // Attached to every row, but only types 1 to 3 react. The flag on this bind's model flips,
        // and the whole list redraws so the colours above follow.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenSubModel.getType() == 1 || screenSubModel.getType() == 2 || screenSubModel.getType() == 3) {
                    screenSubModel.setSelect(!screenSubModel.isSelect());
                    notifyDataSetChanged();
                }

            }
        });
    }


    /**
     * Looks up all four ids in every inflated layout; each branch of onBindViewHolder uses only
     * the fields for its own row type.
     */
    public class MessageScreenDiglogHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        TextView nameLab;
        TextView starTimeLab;
        TextView endTimeLab;

        public MessageScreenDiglogHolder(@NonNull View itemView) {
            super(itemView);

            bgView = (RelativeLayout) itemView.findViewById(R.id.bgView);
            nameLab = (TextView) itemView.findViewById(R.id.nameLab);
            starTimeLab = (TextView) itemView.findViewById(R.id.starTimeLab);
            endTimeLab = (TextView) itemView.findViewById(R.id.endTimeLab);
        }
    }
}

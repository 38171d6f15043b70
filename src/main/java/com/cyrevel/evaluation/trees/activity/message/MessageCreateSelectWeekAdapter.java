/*
 * Grid adapter that shows the day-of-week choices and toggles a day on or off with each tap. It
 * keeps the list it is given rather than a copy, so a toggle changes the MsgWeekModel objects the
 * caller holds; that is how the week dialog later reads the selection. A selected day gets a blue
 * background with white text, an unselected one light grey with dark grey text.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MsgWeekModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class MessageCreateSelectWeekAdapter extends RecyclerView.Adapter<MessageCreateSelectWeekAdapter.MessageListHolder> {

    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;
    private List<MsgWeekModel> weekArr;

    public MessageCreateSelectWeekAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Stores the list by reference and redraws every row.
     */
    public void setNewData(List<MsgWeekModel> weekList) {
        this.weekArr = weekList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before the first setNewData call the list is null and counts as empty.
        return weekArr == null ? 0 : weekArr.size();
    }

    @Override
    public MessageListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_screem_type_name, viewGroup, false);
        return new MessageListHolder(convertView);
    }

    @Override
    public void onBindViewHolder(MessageListHolder viewHolder, int position) {
        final MsgWeekModel weekModel = weekArr.get(position);
        viewHolder.nameLab.setText(weekModel.getWeekStr());


        if (weekModel.isSelected()) {
            ViewUtils.setViewBGColor(viewHolder.bgView, "#83BDFD", 54);
            viewHolder.nameLab.setTextColor(Color.WHITE);
        } else {
            ViewUtils.setViewBGColor(viewHolder.bgView, "#f4f4f4", 54);
            viewHolder.nameLab.setTextColor(Color.parseColor("#666666"));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the model captured at bind time and redraws the whole list, so this row is
                // rebound with its new colours.
                weekModel.setSelected(!weekModel.isSelected());
                notifyDataSetChanged();
            }
        });
    }

    public class MessageListHolder extends RecyclerView.ViewHolder {

        RelativeLayout bgView;
        TextView nameLab;

        public MessageListHolder(View itemView) {
            super(itemView);

            bgView = itemView.findViewById(R.id.bgView);
            nameLab = itemView.findViewById(R.id.nameLab);

        }
    }
}

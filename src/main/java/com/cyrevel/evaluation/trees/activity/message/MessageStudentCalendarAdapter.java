/*
 * Renders one cell per calendar day, styled by the day's isToday, isClock and isReplacement flags
 * and by whether the message allows make-up check-ins. isToday 0 cells show a day number and a
 * status, 1 shows "today", and any other value shows a grey not-started label. Only isToday 0
 * cells that are neither checked in nor replaced, under a message that allows make-ups, forward
 * clicks to the listener. setNewData supplies both the days and the message, and the message must
 * be set before any isToday 0 cell binds.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageCalendarModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageStudentCalendarAdapter extends RecyclerView.Adapter<MessageStudentCalendarAdapter.MessageClassCalendarHolder> {
    private List<MessageCalendarModel> dayArr;
    private MessageModel messageModel;
    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the days and message together, because binding reads both.
     */
    public void setNewData(List<MessageCalendarModel> dayArr, MessageModel messageModel) {
        this.dayArr = dayArr;
        this.messageModel = messageModel;
        notifyDataSetChanged();
    }

    public MessageStudentCalendarAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // Returns 0 until the first response supplies a list.
        if (dayArr == null) {
            return 0;
        }
        return dayArr.size();
    }

    @Override
    public MessageStudentCalendarAdapter.MessageClassCalendarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_class_calendar, parent, false);
        return new MessageStudentCalendarAdapter.MessageClassCalendarHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageClassCalendarHolder holder, final int position) {
        // The cell's position gives its day number. Position 0 is labelled "第1天".
        final MessageCalendarModel day = dayArr.get(position);

        int isClock = day.getIsClock();
        int isReplacement = day.getIsReplacement();

        if (day.getIsToday() == 0) {
            // The status icon is made visible first, so the missed-day branch below keeps it
            // showing.
            holder.statusImage.setVisibility(View.VISIBLE);
            holder.textLab.setText("第" + (position + 1) + "天");

            // Make-up cell: not checked in, not replaced, and the message allows make-ups. It
            // shows "补卡" in orange with no icon.
            if (isClock == 0 && isReplacement == 0 && messageModel.getIsReplacement() == 1) {
                holder.textLab.setText("补卡");
                holder.statusImage.setVisibility(View.GONE);
                ViewUtils.setViewStyle(holder.textLab, "#ffffff", 120.0F, "#EFDDBD", 6);
                holder.textLab.setTextColor(Color.parseColor("#FF9C1F"));
            } else {
                // Checked in shows blue with icon 1. If that check-in was a make-up, it switches
                // to icon 2 and the orange style. Anything else falls into the red missed style,
                // including days that are unchecked only because the message disallows make-ups.
                if (isClock == 1) {
                    //正常打卡和补卡
                    ViewUtils.setViewStyle(holder.textLab, "#ffffff", 120.0F, "#BDD2EF", 6);
                    holder.textLab.setTextColor(Color.parseColor("#2867CE"));
                    holder.statusImage.setVisibility(View.VISIBLE);
                    holder.statusImage.setImageResource(R.drawable.icon_message_calender_1);
                    if (isReplacement == 1) {
                        holder.statusImage.setImageResource(R.drawable.icon_message_calender_2);
                        ViewUtils.setViewStyle(holder.textLab, "#ffffff", 120.0F, "#EFDDBD", 6);
                        holder.textLab.setTextColor(Color.parseColor("#FF9C1F"));
                    }
                } else {
                    //漏卡
                    ViewUtils.setViewStyle(holder.textLab, "#ffffff", 120.0F, "#EFC7BD", 6);
                    holder.textLab.setTextColor(Color.parseColor("#E64040"));
                    holder.statusImage.setImageResource(R.drawable.icon_message_calender_3);
                }
            }
        } else if (day.getIsToday() == 1) {
            // Today never offers a make-up. Its icon appears only once checked in.
            holder.textLab.setText("今天");
            holder.statusImage.setVisibility(View.GONE);

            if (isClock == 1) {
                //正常打卡和补卡
                ViewUtils.setViewStyle(holder.textLab, "#ffffff", 120.0F, "#BDD2EF", 6);
                holder.textLab.setTextColor(Color.parseColor("#2867CE"));
                holder.statusImage.setVisibility(View.VISIBLE);
                holder.statusImage.setImageResource(R.drawable.icon_message_calender_1);
            } else {
                //漏卡
                ViewUtils.setViewStyle(holder.textLab, "#ffffff", 120.0F, "#EFC7BD", 6);
                holder.textLab.setTextColor(Color.parseColor("#E64040"));
            }
        } else {
            // Any other isToday value is treated as not started: a grey label with the day number
            // and no icon.
            holder.textLab.setText("未开始\n" + "第" + (position + 1) + "天");
            holder.statusImage.setVisibility(View.GONE);
            ViewUtils.setViewStyle(holder.textLab, "#ffffff", 120.0F, "#999999", 6);
            holder.textLab.setTextColor(Color.parseColor("#666666"));
        }

        // Reformats the clock date from "yyyy-MM-dd" to month and day. If parsing fails, the trace
        // is printed and dayLab keeps whatever text the recycled holder had.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(day.getClockDate());
            String completeTxt = new SimpleDateFormat("MM月dd日").format(date);
            holder.dayLab.setText(completeTxt);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // a recycled holder must not keep the listener of a previous item
        holder.itemView.setOnClickListener(null);
        // The same make-up condition as the label above, so only cells labelled "补卡" become
        // clickable.
        if (day.getIsToday() == 0 && isClock == 0 && isReplacement == 0) {
            if (messageModel.getIsReplacement() == 1) {
                //去补卡
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is optional, so with none set the click is ignored.
                        if (onItemClickListener != null) {
                            onItemClickListener.onRecyclerItemClick(MessageStudentCalendarAdapter.this, day, position);
                        }
                    }
                });
            }
        }
    }

    /**
     * Looks up the cell's views once per holder. The same holders are reused across positions.
     */
    public class MessageClassCalendarHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        TextView textLab, dayLab;
        ImageView statusImage;

        public MessageClassCalendarHolder(View itemView) {
            super(itemView);
            bgView = (RelativeLayout) itemView.findViewById(R.id.bgView);
            textLab = (TextView) itemView.findViewById(R.id.textLab);
            dayLab = (TextView) itemView.findViewById(R.id.dayLab);
            statusImage = (ImageView) itemView.findViewById(R.id.statusImage);
        }
    }
}

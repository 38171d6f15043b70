/*
 * Fills the message-type grid. Each cell shows the type's description and an icon chosen by its
 * msgType code. A tap passes the type model and its position to the registered listener.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MsgTypeModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class MessageCreateTypeAdapter extends RecyclerView.Adapter<MessageCreateTypeAdapter.MessageListHolder> {
    private List<MsgTypeModel> typeArr;
    private Context mContext;

    public MessageCreateTypeAdapter(Context context) {
        this.mContext = context;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept by reference, and every cell is refreshed.
     */
    public void setNewData(List<MsgTypeModel> typeArr) {
        this.typeArr = typeArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (this.typeArr == null) {
            return 0;
        } else {
            return this.typeArr.size();
        }
    }

    @Override
    public MessageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_create_type, parent, false);

        return new MessageListHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageListHolder holder, final int position) {
        final MsgTypeModel typeModel = typeArr.get(position);
        holder.nameLab.setText(typeModel.getMsgTypeDesc());
        // The codes are checked one by one. An unknown code sets no icon, so the cell keeps the
        // icon from the layout. getMsgType must be non-null.
        if (typeModel.getMsgType().equals("notice")) {
            holder.iconImage.setImageResource(R.drawable.icon_message_notice);
        }
        if (typeModel.getMsgType().equals("clock")) {
            holder.iconImage.setImageResource(R.drawable.icon_message_clock);
        }
        if (typeModel.getMsgType().equals("healthClock")) {
            holder.iconImage.setImageResource(R.drawable.icon_message_healthclock);
        }
        if (typeModel.getMsgType().equals("survey")) {
            holder.iconImage.setImageResource(R.drawable.icon_message_survey);
        }
        if (typeModel.getMsgType().equals("work")) {
            holder.iconImage.setImageResource(R.drawable.icon_message_work);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing if no listener is set. Otherwise the listener gets this
                // adapter, the MsgTypeModel as an Object, and the position captured at bind time.
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(MessageCreateTypeAdapter.this, typeModel, position);
                }
            }
        });
    }

    public class MessageListHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView nameLab;

        public MessageListHolder(View itemView) {
            super(itemView);
            iconImage = (ImageView) itemView.findViewById(R.id.iconImage);
            nameLab = (TextView) itemView.findViewById(R.id.nameLab);
        }
    }
}

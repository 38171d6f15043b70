/*
 * Renders check-in records as cards, each showing the user's name, a circular avatar and a nested
 * list. The nested list is a Stu_MessageHCInfoSubAdapter filled with that record's subject list.
 * Every row uses the same layout.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class Stu_MessageHCInfoAdapter extends RecyclerView.Adapter<Stu_MessageHCInfoAdapter.MessageSelectUserHolder> {


    private Context mContext;
    private OnItemClickListener onItemClickListener;

    /**
     * The list given to setNewData, kept by reference; null until then, which getItemCount treats
     * as zero rows.
     */
    private List<MessageClockModel> clockList;
    private Stu_MessageHCInfoSubAdapter subAdapter;


    public Stu_MessageHCInfoAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setNewData(List<MessageClockModel> clockList) {
        this.clockList = clockList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return clockList == null ? 0 : clockList.size();
    }


    @Override
    public MessageSelectUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every record uses one card layout, so the view type is ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_stu_hc_info, parent, false);
        return new MessageSelectUserHolder(view);

    }

    @Override
    public void onBindViewHolder(final MessageSelectUserHolder holder, int position) {
        final MessageClockModel clockModel = clockList.get(position);
        holder.nameLab.setText(clockModel.getUserName());
        // Glide loads the avatar and crops it to a circle, showing the default user image while
        // loading.
        Glide.with(mContext).load(clockModel.getUserLogo()).placeholder(R.drawable.user_default_logo).transform(new BitmapCircleTransformation()).into(holder.iconImage);

        // A new nested adapter is created on each bind, so the field only refers to the one for
        // the card bound most recently.
        subAdapter = new Stu_MessageHCInfoSubAdapter(mContext);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recyclerView.setAdapter(subAdapter);
        // The record's questions and answers go to the nested list, which chooses text or
        // attachment display per question.
        subAdapter.setNewData(clockModel.getSubjectList());
    }

    public class MessageSelectUserHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView nameLab;
        ImageView iconImage;


        public MessageSelectUserHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            nameLab = (TextView) itemView.findViewById(R.id.nameLab);
            iconImage = (ImageView) itemView.findViewById(R.id.iconImage);
        }
    }
}

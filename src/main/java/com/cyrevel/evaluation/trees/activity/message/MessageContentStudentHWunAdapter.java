/*
 * Lists students with avatar, name and a status text chosen from getWorkStatus. setNewData
 * replaces the whole list, and tapping a row sends code 9 with that row's model to the listener.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class MessageContentStudentHWunAdapter extends RecyclerView.Adapter<MessageContentStudentHWunAdapter.MessageContentStudentHWunHolder> {
    private Context mContext;
    /**
     * Holds the caller's list reference; it is null until setNewData, and getItemCount treats that
     * as zero rows.
     */
    private List<MessageClockModel>userArr;
    private OnItemClickListener onItemClickListener;

    public MessageContentStudentHWunAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setNewData(List<MessageClockModel>userArr){
        this.userArr = userArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return userArr==null?0:userArr.size();
    }

    @NonNull
    @Override
    public MessageContentStudentHWunHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_message_content_student_work_un,viewGroup,false);
        return new MessageContentStudentHWunHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageContentStudentHWunHolder messageContentStudentHWunHolder, int i) {
        // Final so the click listener below reports the model bound at this position.
        final MessageClockModel userBean=userArr.get(i);
        messageContentStudentHWunHolder.nameLab.setText(userBean.getUserName());
        // Glide shows the default logo until the image loads, then draws it cropped to a circle.
        Glide.with(mContext).load(userBean.getUserLogo())
                .placeholder(R.drawable.user_default_logo)
                .transform(new BitmapCircleTransformation())
                .into(messageContentStudentHWunHolder.iconImage);

        // Only status 0 gets the first text; every other value, negative or new codes included,
        // gets the second.
        if(userBean.getWorkStatus()==0){
            messageContentStudentHWunHolder.statusLab.setText("未提交");
        }else{
            messageContentStudentHWunHolder.statusLab.setText("待订正");
        }

        // Code 9 goes with the row's model; with no listener set the tap does nothing.
        messageContentStudentHWunHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onRecyclerItemClick(MessageContentStudentHWunAdapter.this,userBean,9);
                }
            }
        });
    }

    /**
     * Looks up the row's views once per holder, so recycled rows skip the lookups on each bind.
     */
    public class MessageContentStudentHWunHolder extends RecyclerView.ViewHolder{
        ImageView iconImage;
        RelativeLayout bgView;
        TextView nameLab,statusLab;
        public MessageContentStudentHWunHolder(@NonNull View itemView) {
            super(itemView);
            iconImage=itemView.findViewById(R.id.iconImage);
            bgView=itemView.findViewById(R.id.bgView);
            nameLab=itemView.findViewById(R.id.nameLab);
            statusLab=itemView.findViewById(R.id.statusLab);
        }
    }
}

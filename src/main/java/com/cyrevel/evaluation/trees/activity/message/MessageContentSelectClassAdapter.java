/*
 * Shows a list of classes, each labelled with grade and class name plus a count over its receiver
 * count, and highlights the row whose class code matches the current selection. setNewData and
 * setSelectClass each redraw all rows. A tap stores the tapped class as selectClass and reports it
 * to the listener with code 2, without redrawing. selectClass must be set before rows bind,
 * because binding reads its class code.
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
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class MessageContentSelectClassAdapter extends RecyclerView.Adapter<MessageContentSelectClassAdapter.MessageContentSelectClassHolder> {

    /**
     * Null until setNewData is called; no rows are shown until then.
     */
    private List<ClassInfoModel> classArr;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private ClassInfoModel selectClass;

    public MessageContentSelectClassAdapter(Context context) {
        this.mContext = context;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectClass(ClassInfoModel selectClass) {
        this.selectClass = selectClass;
        notifyDataSetChanged();
    }

    public void setNewData(List<ClassInfoModel> classArr) {
        this.classArr = classArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return classArr == null ? 0 : classArr.size();
    }

    @NonNull
    @Override
    public MessageContentSelectClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_message_content_select_class, parent, false);
        return new MessageContentSelectClassHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageContentSelectClassHolder holder, int position) {
        final ClassInfoModel classBean = classArr.get(position);
        // fall back to participants, then readers, when no one has clocked in
        int clockNum = classBean.getClockerNum();
        if (clockNum == 0)
            clockNum = classBean.getParticipateNum();

        if (clockNum == 0)
            clockNum = classBean.getReaderNum();
        // For example, grade "G1", class "C2", 0 clockers, 5 participants and 12 receivers give
        // "G1C2(5/12)". If all three counts are 0, the label ends in "(0/12)".
        String tName = (classBean.getGradeName() == null ? "" : classBean.getGradeName()) + classBean.getClassName() + "(" + clockNum + "/" + classBean.getReceiverNum() + ")";
        holder.nameLab.setText(tName);
        // The test compares class codes, so the row's code must be non-null. Selected rows are
        // blue with white text; other rows are transparent with grey text.
        if (classBean.getClassCode().equals(selectClass.getClassCode())) {
            ViewUtils.setViewBGColor(holder.bgView, "#83BDFD", 45);
            holder.nameLab.setTextColor(Color.WHITE);
        } else {
            ViewUtils.setViewBGColor(holder.bgView, "#00000000", 45);
            holder.nameLab.setTextColor(Color.parseColor("#666666"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection changes only when a listener is set, so the stored selection
                // matches what the owner was told.
                if (onItemClickListener != null) {
                    selectClass = classBean;
                    onItemClickListener.onRecyclerItemClick(MessageContentSelectClassAdapter.this, classBean, 2);
                }
            }
        });

    }


    public class MessageContentSelectClassHolder extends RecyclerView.ViewHolder {

        RelativeLayout bgView;
        TextView nameLab;

        public MessageContentSelectClassHolder(@NonNull View itemView) {
            super(itemView);

            bgView = itemView.findViewById(R.id.bgView);
            nameLab = itemView.findViewById(R.id.nameLab);
        }
    }
}

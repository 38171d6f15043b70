/*
 * Lists survey questions, numbering each title by its position and labelling it by type. "single"
 * and "multiple" questions get a nested RecyclerView whose own adapter shows the options and the
 * subject. Choosing an option in that nested list stores the chosen string as the question's
 * answer. setNewData replaces the list and redraws every row.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.AttachTool;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageObjectModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

public class MessageSurveyResultAdapter extends RecyclerView.Adapter<MessageSurveyResultAdapter.MessageSurveyResultHolder> {

    private Context mContext;
    /**
     * Null until setNewData is called; getItemCount reports 0 in that case, so nothing is bound.
     */
    private ArrayList<MessageObjectModel> sujectArr;
    private OnItemClickListener onItemClickListener;
    private AttachTool attachTool;
    /**
     * Overwritten on every bind, so it only refers to the nested adapter of the most recently
     * bound row.
     */
    private MessageSurveyResultSingleAdapter singleAdapter;
    private MessageModel messageModel;

    public MessageSurveyResultAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole list and notifies a full data change; the list is not copied.
     */
    public void setNewData(ArrayList<MessageObjectModel> arr, MessageModel messageModel) {
        this.sujectArr = arr;
        this.messageModel = messageModel;
        notifyDataSetChanged();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (attachTool != null) {
            attachTool.onActivityResult(requestCode, resultCode, data);
            attachTool.upload();
        }
    }

    @Override
    public int getItemCount() {
        if (sujectArr == null) {
            return 0;
        } else {
            return sujectArr.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        MessageObjectModel subjectModel = sujectArr.get(position);
        if (subjectModel.getSubjectType().equals("single")) {
            return 1;
        } else if (subjectModel.getSubjectType().equals("multiple")) {
            return 2;
        }
        return 999;
    }

    @NonNull
    @Override
    public MessageSurveyResultHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView;
        // Types 1 and 2 share the option layout, while 999 uses a title-only layout. That title
        // layout must still contain nameLab, because onBindViewHolder sets it for every row.
        if (viewType == 1 || viewType == 2) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_message_subject_single, viewGroup, false);
            return new MessageSurveyResultHolder(itemView);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_message_screem_type_title, viewGroup, false);
            return new MessageSurveyResultHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageSurveyResultHolder holder, final int position) {

        final MessageObjectModel subject = sujectArr.get(position);
        if (subject.getSubjectType().equals("single")) {
            // Numbering starts at 1, so position 0 shows "1. ". Types other than "single" and
            // "multiple" get no type label.
            holder.nameLab.setText(position + 1 + ". " + subject.getSubjectName()
                    + "【单选题】");
        } else if (subject.getSubjectType().equals("multiple")) {
            holder.nameLab.setText(position + 1 + ". " + subject.getSubjectName()
                    + "【多选题】(最多选" + subject.getOptionMax() + "项)");
        } else {
            holder.nameLab.setText(position + 1 + ". " + subject.getSubjectName());
        }
        if (subject.getSubjectType().equals("single") || subject.getSubjectType().equals("multiple")) {
            // A new nested adapter and layout manager are created on every bind, so a recycled
            // holder never keeps the previous question's options.
            singleAdapter = new MessageSurveyResultSingleAdapter(mContext);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            holder.recyclerView.setAdapter(singleAdapter);
            singleAdapter.setNewData(subject, messageModel);
            singleAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object t, int viewId) {
                    // The nested adapter passes the chosen option as a String, and the cast
                    // depends on that.
                    subject.setAnswer((String) t);
                }
            });
        }

    }

    /**
     * Looks up its views by id once; any id missing from the inflated layout leaves that field
     * null.
     */
    public class MessageSurveyResultHolder extends RecyclerView.ViewHolder {
        public TextView nameLab;
        public RecyclerView recyclerView;
        public RelativeLayout bgView;

        public MessageSurveyResultHolder(@NonNull View itemView) {
            super(itemView);

            bgView = itemView.findViewById(R.id.bgView);
            nameLab = itemView.findViewById(R.id.nameLab);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}

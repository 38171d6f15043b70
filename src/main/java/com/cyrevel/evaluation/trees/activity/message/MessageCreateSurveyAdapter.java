/*
 * Shows the subjects of a survey being built, one row per MessageObjectModel, and picks a row
 * layout from each subject's type string. For choice subjects ("single" and "multiple") the row
 * gets a nested two-column grid of options, and a pick there is written straight back into that
 * subject's answer. Clicks go out through the one OnItemClickListener set by the caller. A row
 * click sends the row's position, and a delete-button click sends -10 in that place. setNewData
 * must supply the list before rows are bound, and the listener must be set before any click
 * arrives.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.AttachTool;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageObjectModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

public class MessageCreateSurveyAdapter extends RecyclerView.Adapter<MessageCreateSurveyAdapter.MessageCreateSurveyHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Replaced on every bind of a choice row, so it only ever holds the nested adapter of the
     * choice row bound most recently.
     */
    private MessageCreateSurveySingleAdapter singleAdapter;
    /**
     * The caller's list is kept by reference, not copied, so edits the adapter makes to its
     * subjects (such as answers) are seen by the caller.
     */
    private ArrayList<MessageObjectModel> sujectArr;

    public MessageCreateSurveyAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setNewData(ArrayList<MessageObjectModel> sujectArr) {
        this.sujectArr = sujectArr;
        notifyDataSetChanged();
    }

    private AttachTool attachTool;

    /**
     * Passes the result on to attachTool first and only then calls upload, so the upload runs
     * after the result has been handed over.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        attachTool.onActivityResult(requestCode, resultCode, data);
        attachTool.upload();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so before setNewData the RecyclerView asks for no rows and
        // never reads sujectArr.
        return sujectArr == null ? 0 : sujectArr.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each subject's type must be non-null, because equals is called on it. Any string not
        // listed, for example "radio", falls through to 999.
        final MessageObjectModel subject = sujectArr.get(position);
        if (subject.getSubjectType().equals("single")) {
            return 1;
        } else if (subject.getSubjectType().equals("multiple")) {
            return 2;
        } else if (subject.getSubjectType().equals("city")) {
            return 3;
        } else if (subject.getSubjectType().equals("fillup")) {
            return 4;
        } else if (subject.getSubjectType().equals("longfillup")) {
            return 5;
        } else if (subject.getSubjectType().equals("attach")) {
            return 6;
        }
        return 999;
    }

    @Override
    public MessageCreateSurveyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both choice types share one layout and differ only in the data the nested adapter is
        // given.
        if (viewType == 1 || viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_create_subject_single, parent, false);
            return new MessageCreateSurveyHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_subject_city, parent, false);
            return new MessageCreateSurveyHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_subject_fillup, parent, false);
            return new MessageCreateSurveyHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_subject_longfillup, parent, false);
            return new MessageCreateSurveyHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_subject_attach, parent, false);
            return new MessageCreateSurveyHolder(view);
        }
        // The fallback for view type 999, that is, any unrecognised subject type.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_screem_type_title, parent, false);
        return new MessageCreateSurveyHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageCreateSurveyHolder holder, final int position) {


        final MessageObjectModel subject = sujectArr.get(position);
        // Runs for every view type, so every row layout needs a nameLab view.
        holder.nameLab.setText(subject.getSubjectName());

        // Only choice rows get the nested adapter and the delete handler. Other layouts leave
        // recyclerView and delBtn untouched.
        if (subject.getSubjectType().equals("single") || subject.getSubjectType().equals("multiple")) {
            singleAdapter = new MessageCreateSurveySingleAdapter(mContext);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            holder.recyclerView.setAdapter(singleAdapter);
            singleAdapter.setNewData(subject);
            singleAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int position) {
                    // The picked option object is cast to String and stored as the subject's
                    // answer, so the nested adapter must report a String.
                    subject.setAnswer((String) object);
                }
            });
            holder.delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -10 goes in the position slot so the listener can tell a delete from a
                    // normal row click.
                    onItemClickListener.onRecyclerItemClick(MessageCreateSurveyAdapter.this, subject, -10);
                }
            });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                onItemClickListener.onRecyclerItemClick(MessageCreateSurveyAdapter.this, subject, position);
            }
        });
    }

    public class MessageCreateSurveyHolder extends RecyclerView.ViewHolder {
        TextView nameLab, cityLab;
        RecyclerView recyclerView;
        RelativeLayout bgView, cityView;
        ImageView delBtn;
        EditText editText;
        ImageView iv_image;

        /**
         * Looks up every id in every layout. Ids missing from the inflated layout leave their
         * fields null, so only fields that exist in that row's layout may be used.
         */
        public MessageCreateSurveyHolder(View itemView) {
            super(itemView);

            bgView = itemView.findViewById(R.id.bgView);
            nameLab = itemView.findViewById(R.id.nameLab);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            cityView = itemView.findViewById(R.id.cityView);
            cityLab = itemView.findViewById(R.id.cityLab);
            editText = itemView.findViewById(R.id.editText);
            iv_image = itemView.findViewById(R.id.iv_image);
            delBtn = itemView.findViewById(R.id.delBtn);
        }
    }

}

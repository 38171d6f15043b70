/*
 * Lists the survey questions, one row per entry of the shared question list handed in by
 * setNewData. Single- and multiple-choice questions get a row with a numbered heading and a nested
 * Stu_MessageSurveySingleAdapter of options. Every other type gets a heading-only row. When an
 * option tap changes the selection, the nested adapter reports the comma-joined option codes, and
 * this adapter stores them as that question's answer, which the activity later submits.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.AttachTool;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageObjectModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

public class Stu_MessageSurveyAdapter extends RecyclerView.Adapter<Stu_MessageSurveyAdapter.Stu_MessageHCHolder> {
    private Context mContext;
    private ArrayList<MessageObjectModel> sujectArr;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds only the option adapter from the most recent bind; each choice row gets its own
     * instance.
     */
    private Stu_MessageSurveySingleAdapter singleAdapter;
    private AttachTool attachTool;
    private boolean isEdit = false;

    public Stu_MessageSurveyAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole list and the edit flag, then redraws every row. The list is kept by
     * reference, so answers written here are seen by the caller.
     */
    public void setNewData(ArrayList<MessageObjectModel> subjectArr, boolean isEdit) {
        sujectArr = subjectArr;
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Passes a picker result to attachTool and starts an upload; while attachTool is null it does
     * nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (attachTool != null) {
            attachTool.onActivityResult(requestCode, resultCode, data);
            attachTool.upload();
        }
    }

    @Override
    public int getItemCount() {
        if (sujectArr == null) return 0;
        return sujectArr.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the question type to a view type: single gives 1, multiple gives 2 and anything
        // else gives 999, which onCreateViewHolder inflates as a heading row.
        MessageObjectModel objectModel = sujectArr.get(position);
        if (objectModel.getSubjectType().equals("single")) {
            return 1;
        }
        if (objectModel.getSubjectType().equals("multiple")) {
            return 2;
        }
        return 999;
    }

    @Override
    public Stu_MessageHCHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1 || viewType == 2) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_message_subject_single, parent, false);
            return new Stu_MessageHCHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_message_screem_type_title, parent, false);
            return new Stu_MessageHCHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(Stu_MessageHCHolder holder, int position) {
        final MessageObjectModel subject = sujectArr.get(position);
        if (subject.getSubjectType().equals("single")) {
            // Headings are numbered from position + 1, so title rows take a number too. A
            // multiple-choice heading also states optionMax, the most options that may be chosen.
            holder.nameLab.setText((position + 1) + ". " + subject.getSubjectName() + "【单选题】");
        } else if (subject.getSubjectType().equals("multiple")) {
            holder.nameLab.setText((position + 1) + ". " + subject.getSubjectName() + "【多选题】(最多选" + subject.getOptionMax() + "项)");
        } else {
            holder.nameLab.setText((position + 1) + ". " + subject.getSubjectName());
        }

        if (subject.getSubjectType().equals("single") || subject.getSubjectType().equals("multiple")) {
            // A fresh option adapter and layout manager are attached on every bind, so a recycled
            // row never shows another question's options.
            singleAdapter = new Stu_MessageSurveySingleAdapter(mContext);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            holder.recyclerView.setAdapter(singleAdapter);
            singleAdapter.setNewData(subject, isEdit);
            singleAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object msg, int position) {
                    // The listener closes over this row's subject, so the answer lands on the
                    // question that was tapped. Deselecting the last option stores an empty
                    // string.
                    subject.setAnswer((String) msg);
                }
            });
        }
    }

    /**
     * Looks up every view the two row layouts might contain. Ids absent from the inflated layout
     * leave their field null, and only nameLab and recyclerView are used here.
     */
    public class Stu_MessageHCHolder extends RecyclerView.ViewHolder {

        RelativeLayout bgView;
        TextView nameLab;
        RecyclerView recyclerView;
        RelativeLayout cityView;
        TextView cityLab;
        EditText editText;
        ImageView iv_image;

        public Stu_MessageHCHolder(View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.bgView);
            nameLab = itemView.findViewById(R.id.nameLab);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            cityView = itemView.findViewById(R.id.cityView);
            cityLab = itemView.findViewById(R.id.cityLab);
            editText = itemView.findViewById(R.id.editText);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }
}

/*
 * Lists a course's exercises, each as a numbered title followed by a nested option list run by
 * ParCourseInfoSingleAdapter. getItemViewType picks the layout: single and multiple exercises
 * share one row layout, and any other type gets a title-only layout. A choice made in a nested
 * list is written back into that exercise's answer as comma-joined option codes. onActivityResult
 * passes results to attachTool and starts an upload, but only when attachTool is set.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.AttachTool;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParObjectModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

public class ParCourseInfoSubjectAdapter extends RecyclerView.Adapter<ParCourseInfoSubjectAdapter.Stu_MessageHCHolder> {

    private Context mContext;

    private OnItemClickListener onItemClickListener;
    private ArrayList<ParObjectModel> sujectArr;

    private boolean isEdit=false;
    private AttachTool attachTool;
    /**
     * Holds only the nested adapter of the most recently bound row, because each bind creates a
     * new one.
     */
    private ParCourseInfoSingleAdapter singleAdapter;

    public ParCourseInfoSubjectAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    public void setNewData(ArrayList<ParObjectModel> subjectArr,boolean isEdit) {
        this.sujectArr=subjectArr;
        this.isEdit=isEdit;
        this.notifyDataSetChanged();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(attachTool!=null){
            attachTool.onActivityResult(requestCode,resultCode,data);
            attachTool.upload();
        }
    }

    @Override
    public int getItemCount() {
        if (sujectArr == null) {
            return 0;
        }
        return sujectArr.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View types are 1 for "single", 2 for "multiple" and 999 for anything else. A null
        // exercise type would throw here.
        ParObjectModel model=sujectArr.get(position);
        if(model.getExerciseType().equals("single")){
            return 1;
        }else if(model.getExerciseType().equals("multiple")){
            return 2;
        }
        return 999;
    }

    @NonNull
    @Override
    public Stu_MessageHCHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v;
        // i is the view type from getItemViewType.
        if(i==1 || i==2){
            v = LayoutInflater.from(mContext).inflate(R.layout.item_par_subject_single, viewGroup, false);
        }else{
            v = LayoutInflater.from(mContext).inflate(R.layout.item_par_screem_type_title, viewGroup, false);
        }
        return new Stu_MessageHCHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Stu_MessageHCHolder holder, final int position) {
        final ParObjectModel subject=sujectArr.get(position);
        if(subject.getExerciseType().equals("single")){
            // For example, the first exercise "Colour", of type single, reads "1. Colour【单选题】". As
            // multiple with getOptionMax 3, it also gets the "最多选3项" limit. Any type other than
            // single, including 999 rows, gets the multiple-choice label.
            holder.nameLab.setText((position+1)+". "+subject.getExerciseName()+"【单选题】");
        }else{
            holder.nameLab.setText((position+1)+". "+subject.getExerciseName()+"【多选题】(最多选"+subject.getOptionMax()+"项)");
        }

        // The nested list, its layout manager and its listener are rebuilt on every bind, so a
        // recycled row never keeps another exercise's options.
        if(subject.getExerciseType().equals("single") || subject.getExerciseType().equals("multiple")){
            singleAdapter =new ParCourseInfoSingleAdapter(mContext);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            holder.recyclerView.setAdapter(singleAdapter);
            singleAdapter.setNewData(subject,isEdit);
            singleAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data, int code) {
                    // The nested adapter always passes the joined code string, so this cast holds.
                    // The exercise object keeps the latest answer.
                    subject.setAnswer((String) data);
                }
            });
        }
    }

    public class Stu_MessageHCHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        RecyclerView recyclerView;

        TextView nameLab,cityLab;
        EditText editText;
        ImageView iv_image;

        public Stu_MessageHCHolder(@NonNull View itemView) {
            super(itemView);
            bgView=itemView.findViewById(R.id.bgView);
            nameLab=itemView.findViewById(R.id.nameLab);
            recyclerView=itemView.findViewById(R.id.itemListView);
            cityLab=itemView.findViewById(R.id.cityLab);
            editText=itemView.findViewById(R.id.editText);
            iv_image=itemView.findViewById(R.id.iv_image);
        }
    }
}

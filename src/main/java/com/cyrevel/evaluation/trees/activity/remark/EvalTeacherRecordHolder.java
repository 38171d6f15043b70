/*
 * Holds the views of one evaluation record card, looked up once by id from
 * item_eval_teacher_record, so that EvalTeacherRecordAdapter can fill them on each bind.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

public class EvalTeacherRecordHolder extends RecyclerView.ViewHolder {
    ImageView iconImage;
    TextView nameLab;
    TextView timeLab;
    TextView contentLab;
    LinearLayout toolView;
    TextView statusLab;
    RecyclerView recyclerView;
    /**
     * Not assigned by this constructor, so it stays null until other code sets it.
     */
    public EvalTeacherRecordAttachAdapter attachAdapter;
    Button cancelBtn;
    Button okBtn;
    RelativeLayout bottomView;

    public EvalTeacherRecordHolder(View itemView) {
        super(itemView);
        iconImage = itemView.findViewById(R.id.iconImage);
        nameLab = itemView.findViewById(R.id.nameLab);
        timeLab = itemView.findViewById(R.id.timeLab);
        contentLab = itemView.findViewById(R.id.contentLab);
        toolView = itemView.findViewById(R.id.toolView);
        statusLab = itemView.findViewById(R.id.statusLab);
        bottomView = itemView.findViewById(R.id.bottomView);
        cancelBtn = itemView.findViewById(R.id.cancelBtn);
        okBtn = itemView.findViewById(R.id.okBtn);
        // The nested grid that receives a fresh EvalTeacherRecordSubAdapter and GridLayoutManager
        // on every bind.
        recyclerView = itemView.findViewById(R.id.recyclerView);
    }
}

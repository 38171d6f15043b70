/*
 * Shows a question's options as rows, each with a name and a select icon, and turns taps into the
 * current answer text. setNewData must run first, since it supplies both the question and its
 * option list; until then getItemCount is 0. A subject type of "single" gives radio behaviour and
 * any other type gives checkbox behaviour. After each tap, the names of the selected options are
 * joined and passed to the registered OnItemClickListener.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageObjectModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageOptionModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Stu_MessageHCSingleAdapter extends RecyclerView.Adapter<Stu_MessageHCSingleAdapter.Stu_MessageHCSingleHolder> {
    private Context mContext;
    private List<MessageOptionModel> optionArr;
    /**
     * Question whose subject type picks single or multiple behaviour; optionArr is always its
     * option list, because setNewData sets both together.
     */
    private MessageObjectModel objectModel;
    private OnItemClickListener onItemClickListener;

    public Stu_MessageHCSingleAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The model must not be null, since its option list is read at once; selection flags live on
     * the option objects, so they survive rebinds.
     */
    public void setNewData(MessageObjectModel objectModel) {
        this.objectModel = objectModel;
        this.optionArr = objectModel.getMsgSubjectOptionDTOList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return optionArr == null ? 0 : optionArr.size();
    }

    @Override
    public Stu_MessageHCSingleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_single_option, parent, false);
        return new Stu_MessageHCSingleHolder(view);
    }

    @Override
    public void onBindViewHolder(Stu_MessageHCSingleHolder holder, int position) {
        if (objectModel == null)
            return;

        MessageOptionModel optionModel = optionArr.get(position);
        holder.nameLab.setText(optionModel.getOptionName());
        // The icon depends on both the mode and the option's own selected flag, so any rebind
        // redraws every row from the models.
        if (objectModel.getSubjectType().equals("single")) {
            if (optionModel.isSelected()) {
                holder.selectBtn.setImageResource(R.drawable.icon_message_obj_single_s);
            } else {
                holder.selectBtn.setImageResource(R.drawable.icon_message_obj_single);
            }
        } else {
            if (optionModel.isSelected()) {
                holder.selectBtn.setImageResource(R.drawable.icon_message_obj_multiple_s);
            } else {
                holder.selectBtn.setImageResource(R.drawable.icon_message_obj_multiple);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single mode clears every option first, so only the tapped one ends up selected;
                // otherwise the tapped option toggles. Example: with A selected, tapping B leaves
                // only B in single mode, but A and B in multiple mode.
                if (objectModel.getSubjectType().equals("single")) {
                    for (MessageOptionModel model : optionArr) {
                        model.setSelected(false);
                    }
                    optionModel.setSelected(true);
                } else {
                    optionModel.setSelected(!optionModel.isSelected());
                }
                // All rows are rebound because a single-mode tap also changes icons in rows other
                // than the tapped one.
                notifyDataSetChanged();

                List<String> selectList = new ArrayList<>();
                for (MessageOptionModel model : optionArr) {
                    if (model.isSelected()) {
                        selectList.add(model.getOptionName());
                    }
                }
                // Names are joined in list order with a full-width semicolon, e.g. "A；B"; with
                // nothing selected the result is an empty string.
                String optionContent = TextUtils.join("；", selectList);

                // Position is always 0, because the listener needs the answer text and not the
                // row; a listener must be set before the first tap.
                onItemClickListener.onRecyclerItemClick(Stu_MessageHCSingleAdapter.this, optionContent, 0);
            }
        });
    }

    public class Stu_MessageHCSingleHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        TextView nameLab;
        ImageView selectBtn;

        public Stu_MessageHCSingleHolder(View itemView) {
            super(itemView);
            bgView = (RelativeLayout) itemView.findViewById(R.id.bgView);
            selectBtn = (ImageView) itemView.findViewById(R.id.selectBtn);
            nameLab = (TextView) itemView.findViewById(R.id.nameLab);
        }
    }
}

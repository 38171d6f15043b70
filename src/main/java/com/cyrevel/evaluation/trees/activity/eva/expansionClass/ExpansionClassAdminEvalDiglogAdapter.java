/*
 * Backs a RecyclerView list that mixes section title rows with editable score rows for rank
 * entries. Entries whose eval title is null become title rows (view type 0), and the rest become
 * rows with an EditText whose input is checked and written back as that entry's eval score.
 * getItemViewType and onBindViewHolder apply the same null test, which keeps each holder cast
 * matching the layout inflated for it. Scores live on the TeacherEvalRank objects themselves, and
 * -1 means no score has been entered.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ExpansionClassAdminEvalDiglogAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Shared with the caller through setNewData; binding reads each entry, and the text watchers
     * write scores straight into it.
     */
    private ArrayList<TeacherEvalRank> evalArr;
    private OnItemClickListener onItemClickListener;

    public ExpansionClassAdminEvalDiglogAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the given list reference itself, not a copy, then rebinds every row; null shows an
     * empty list, since getItemCount treats null as zero.
     */
    public void setNewData(ArrayList<TeacherEvalRank> evalArr) {
        this.evalArr = evalArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (evalArr == null) {
            return 0;
        }
        return evalArr.size();
    }

    /**
     * Returns type 0 for title entries (null eval title) and 1 for score entries;
     * onCreateViewHolder inflates the matching layout for each.
     */
    public int getItemViewType(int position) {
        TeacherEvalRank rank = evalArr.get(position);
        if (rank.getRankEvalTitle() == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_expansion_class_list_group_title, parent, false);
            return new ListGroupHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_expansion_class_admin_eval, parent, false);
            return new ExpansionClassEvalDiglogHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TeacherEvalRank rank = evalArr.get(position);

        if (rank.getRankEvalTitle() == null) {
            ListGroupHolder holder1 = (ListGroupHolder) holder;
            holder1.titleLab.setText(rank.getRankName());
            holder1.titleLab.setTextColor(Color.parseColor("#666666"));
            holder1.bgView.setBackgroundColor(Color.parseColor("#f4f4f4"));
        } else {
            ExpansionClassEvalDiglogHolder holder1 = (ExpansionClassEvalDiglogHolder) holder;
            holder1.nameLab.setText(rank.getRankEvalTitle());
            holder1.et_content.setTextColor(Color.parseColor("#333333"));

            ViewUtils.setViewBorder(holder1.et_content, "#999999", 3, 8);


            holder1.et_content.setHintTextColor(Color.parseColor("#cccccc"));
            // A negative score is the unscored state, so the hint prompts with the cap from
            // getRankEvalScore; otherwise the saved score is shown as hint text, not as field
            // content.
            if (rank.getEvalScore() < 0) {
                holder1.et_content.setHint("请输入分值（最高" + rank.getRankEvalScore() + "分）");
            } else {

                holder1.et_content.setHint(rank.getEvalScore() + "");


            }

            // Holders are recycled across positions, so the watcher left from a previous binding
            // is detached first; if it were kept, it would go on writing into the earlier
            // position's entry.
            if (holder1.watcher != null) {
                holder1.et_content.removeTextChangedListener(holder1.watcher);
            }
            holder1.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text resets the entry to -1 and restores the prompt hint and its grey
                    // colour.
                    String str = holder1.et_content.getText().toString();
                    if (str.equals("")) {
                        rank.setEvalScore(-1);
                        holder1.et_content.setHint("请输入分值（最高" + rank.getRankEvalScore() + "分）");
                        holder1.et_content.setHintTextColor(Color.parseColor("#cccccc"));

                    } else {
                        if (isNumeric(str)) {
                            if (str.equals("")) {
                                rank.setEvalScore(-1);
                            } else {
                                int score = Integer.parseInt(str);
                                // Values above the cap are clamped and written back. With a cap of
                                // 10, typing 15 sets the text to 10, which fires this watcher
                                // again, and that second pass stores 10 because it no longer
                                // exceeds the cap.
                                if (score > rank.getRankEvalScore()) {
                                    score = rank.getRankEvalScore();
                                    holder1.et_content.setText(score + "");
                                }

                                rank.setEvalScore(score);
                            }
                        } else {
                            // Any non-digit character clears the field, and clearing fires this
                            // watcher again with empty text, which takes the reset branch above.
                            holder1.et_content.setText("");
                            rank.setEvalScore(-1);
                        }

                    }

                }
            };
            holder1.et_content.addTextChangedListener(holder1.watcher);
        }
    }

    public class ListGroupHolder extends RecyclerView.ViewHolder {
        TextView titleLab;
        RelativeLayout bgView;

        public ListGroupHolder(View itemView) {
            super(itemView);
            titleLab = itemView.findViewById(R.id.titleLab);
            bgView = itemView.findViewById(R.id.bgView);
        }
    }

    public class ExpansionClassEvalDiglogHolder extends RecyclerView.ViewHolder {
        EditText et_content;
        TextView nameLab;
        TextWatcher watcher;

        public ExpansionClassEvalDiglogHolder(View itemView) {
            super(itemView);
            et_content = itemView.findViewById(R.id.et_content);
            nameLab = itemView.findViewById(R.id.nameLab);
        }
    }


    /**
     * Matches the whole string against zero or more ASCII digits: 42 passes, while -3, 4.5 and 1a
     * fail; the empty string also passes.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        if (pattern.matcher(str).matches()) {
            return true;
        } else {
            return false;
        }
    }
}

/*
 * Renders the flattened evaluation list as headings, star pickers, rank pickers and text boxes,
 * choosing a layout from each bean's id and evalMode. Every edit is written straight back into the
 * bound DimensionInfoBean, so the owner of the list sees the answers without a separate collect
 * step. Rank items pass their bean to a nested TermEvalStudyLevelAdapter that each holder creates
 * for itself.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.widget.baseview.CourseStarView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class TermEvalStudyAdapter extends RecyclerView.Adapter<TermEvalStudyAdapter.ViewHolder> {
    private List<DimensionInfoBean> mDataList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public TermEvalStudyAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The ids -1 and -2 mark headings, giving types 1 and 9. Real items are typed by mode: 1 is a
     * star (2); 2 is a rank (3, or 4 when the title is longer than 5 characters, e.g. a
     * 6-character title uses the long layout); 3 is a long text box (5); any other mode is a text
     * box (6). Rank items need a non-null title.
     */
    @Override
    public int getItemViewType(int position) {
        DimensionInfoBean bean = mDataList.get(position);
        if (bean.getId() == -1) {
            return 1;
        } else if (bean.getId() == -2) {
            return 9;//二级标题
        } else {
            if (bean.getEvalMode() == 1) {
                return 2;
            } else if (bean.getEvalMode() == 2) {
                if (bean.getEvalTitle().length() > 5) {
                    return 4;
                }
                return 3;
            } else if (bean.getEvalMode() == 3) {
                return 5;
            } else {
                return 6;
            }
        }
    }

    /**
     * Each type returned by getItemViewType has a layout here; layoutId stays 0 only for a type
     * that method never produces.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = 0;
        if (viewType == 1) {
            layoutId = R.layout.item_growth_eval_guorp_title;
        } else if (viewType == 9) {
            layoutId = R.layout.item_growth_eval_guorp_sub_title;
        } else if (viewType == 2) {
            layoutId = R.layout.item_growth_star;
        } else if (viewType == 3) {
            layoutId = R.layout.item_growth_eval_level;
        } else if (viewType == 4) {
            layoutId = R.layout.item_growth_eval_level_long;
        } else if (viewType == 5) {
            layoutId = R.layout.item_growth_eval_text_long;
        } else if (viewType == 6) {
            layoutId = R.layout.item_growth_eval_text;
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final DimensionInfoBean eval = mDataList.get(position);

        // Heading layouts only show the title; no input is bound.
        if (eval.getId() == -1 || eval.getId() == -2) {//标题

            holder.titleLab.setText(eval.getEvalTitle());
        } else {
            // The picker shows 4 stars, starting at the stored score. The listener casts the float
            // to int and stores it, e.g. 3.0 becomes 3. A score of 0 means unanswered when the
            // activity submits.
            if (eval.getEvalMode() == 1) {//星
                holder.titleLab.setText(eval.getEvalTitle());
                holder.courseStarView.setSelectedNumber(eval.getUserScore());
                holder.courseStarView.setStartTotalNumber(4);
                holder.courseStarView.setStarCanChoice(true);
                holder.courseStarView.setOnStarChangeListener(new CourseStarView.OnStarChangeListener() {
                    @Override
                    public void OnStarChanged(float currentNum) {
                        eval.setUserScore((int) currentNum);
                    }
                });

            } else if (eval.getEvalMode() == 2) {
                holder.titleLab.setText(eval.getEvalTitle());
                // The nested adapter receives the bean itself, so any rank chosen there is written
                // into this same object.
                holder.myAdapter.setNewData(eval);
            } else if (eval.getEvalMode() == 3) {
                // drop the watcher of the previously bound item before reusing the view
                if (holder.textWatcher != null) {
                    holder.editText.removeTextChangedListener(holder.textWatcher);
                }
                // The text is set while no watcher is attached, so filling the box on bind does
                // not trigger the new watcher.
                holder.editText.setText(eval.getEvalText());
                holder.textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The watcher captured this bind's bean, so typing updates only the item
                        // currently shown in this holder.
                        eval.setEvalText(holder.editText.getText().toString());

                    }
                };
                holder.editText.addTextChangedListener(holder.textWatcher);
            } else {
                // Same flow as the long text box, but this layout also shows the title.
                holder.titleLab.setText(eval.getEvalTitle());
                if (holder.textWatcher != null) {
                    holder.editText.removeTextChangedListener(holder.textWatcher);
                }
                holder.editText.setText(eval.getEvalText());
                holder.textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        eval.setEvalText(holder.editText.getText().toString());

                    }
                };
                holder.editText.addTextChangedListener(holder.textWatcher);
            }
        }

    }


    @Override
    public int getItemCount() {
        // A null list means no rows, so the binding methods run only after setData.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Keeps the caller's list rather than a copy, which is how the user's edits reach the owner's
     * beans; every row is then redrawn.
     */
    public void setData(List<DimensionInfoBean> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    public List<DimensionInfoBean> getData() {
        return mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds whichever views the inflated layout has; fields whose ids are missing stay null, so
     * each bind touches only the views that belong to its type. textWatcher remembers the watcher
     * currently attached so the next bind can remove it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CourseStarView courseStarView;
        private TextView titleLab;

        EditText editText;

        TextWatcher textWatcher;

        RecyclerView recyclerView;

        TermEvalStudyLevelAdapter myAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            courseStarView = (CourseStarView) itemView.findViewById(R.id.star_view);
            titleLab = (TextView) itemView.findViewById(R.id.titleLab);
            editText = (EditText) itemView.findViewById(R.id.editText);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            // Only layouts containing recyclerView, the rank layouts, get a nested adapter with a
            // 4-column grid. It is created once per holder and reused on each bind.
            if (recyclerView != null) {
                myAdapter = new TermEvalStudyLevelAdapter(mContext);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                recyclerView.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();
            }

        }
    }


}

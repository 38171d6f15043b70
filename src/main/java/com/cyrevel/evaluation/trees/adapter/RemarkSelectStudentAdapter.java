/*
 * Lists students for evaluation, with an added whole-class row pinned at position 0, in either a
 * browse mode or a multi-select mode. setData inserts that row, setSelectType switches modes and
 * resets the selection, and onBindViewHolder draws each row and wires its click handlers. In
 * select mode the selection lives in a map keyed by adapter position. Tapping the class row
 * selects or clears everything, while student taps keep the class row's check in step with whether
 * all students are chosen. getStudentList then returns the chosen students without the class row.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.lornevik.widget.baseview.CheckBoxImageView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.StudentInfoBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class RemarkSelectStudentAdapter extends RecyclerView.Adapter<RemarkSelectStudentAdapter.ViewHolder> {

    private Context mContext;
    private List<StudentInfoBean> mDataList;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnStudentSelectListener onStudentSelectListener;
    private boolean showStudentNum = true;
    /**
     * Checkbox of the holder last bound at position 0, kept so that student taps can update the
     * class row's check without a rebind.
     */
    private CheckBoxImageView classCheckBox;


    private int showStyle;
    private boolean selectType;
    /**
     * Selected rows keyed by their position in mDataList, with key 0 standing for the class row.
     * It stays null until setSelectType runs, so select mode must be entered through that method.
     */
    private HashMap<Integer, StudentInfoBean> mSelectHashMap;

    public RemarkSelectStudentAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_remark_student, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        StudentInfoBean bean = mDataList.get(position);
        holder.mTitle.setText(bean.getUserName());
        Glide.with(mContext).clear(holder.mImg);
        // The class row is recognised by its name, not by its position, and gets the class icon
        // instead of an avatar.
        if (TextUtils.equals(bean.getUserName(), "全班")) {
            holder.mImg.setImageResource(R.drawable.icon_class_two);
        } else {
            if (TextUtils.isEmpty(bean.getUserLogo())) {
                if (TextUtils.equals("女", bean.getUserSex())) {
                    holder.mImg.setImageResource(R.drawable.icon_head_female_student_default_two);

                } else {
                    holder.mImg.setImageResource(R.drawable.icon_head_male_student_default_two);
                }
            } else {
                Glide.with(mContext).load(bean.getUserLogo()).transform(new CircleCrop()).into(holder.mImg);
            }
        }
        // Position 0 never shows a number. Other rows show the student number only when it is
        // positive and showStudentNum is on.
        if (position == 0) {
            holder.mTVPos.setVisibility(View.GONE);
        } else {
            holder.mTVPos.setVisibility(View.VISIBLE);
            holder.mTVPos.setText("" + bean.getStudentNum());
            if (bean.getStudentNum() <= 0 || !showStudentNum) {
                holder.mTVPos.setVisibility(View.GONE);
            }
        }
        if (selectType) {
            if (position == 0) {
                // Set on each bind of position 0. The holder may later be reused for another row,
                // which is why its tag is checked before this box is unchecked.
                classCheckBox = holder.checkBox;
            }
            // A row is drawn checked exactly when its position is a key in the map.
            boolean isSelect = mSelectHashMap.get(position) != null;
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(isSelect, false);
            holder.checkBox.setTag(position);
        } else {
            holder.checkBox.setVisibility(View.GONE);

        }

        holder.imgSelect.setVisibility(bean.getIsMarked() == 1 ? View.VISIBLE : View.GONE);
        // The click handler reads the position back from this tag at click time, and the
        // long-click handler reads the same tag.
        holder.clickView.setTag(position);
        holder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both modes need an item click listener: with none set, taps neither report the
                // item nor change the selection.
                if (onItemClickListener != null) {
                    int pos = (int) v.getTag();
                    if (!selectType) {
                        onItemClickListener.onRecyclerItemClick(RemarkSelectStudentAdapter.this, mDataList.get(pos), pos);
                    } else {
                        //选择
                        // Tapping the class row toggles everything: it clears the map when key 0
                        // is present, otherwise selects every row including key 0, then redraws
                        // all rows.
                        if (pos == 0) {
                            if (mSelectHashMap.containsKey(0)) {
                                mSelectHashMap.clear();
                            } else {
                                for (int i = 0; i < mDataList.size(); i++) {
                                    mSelectHashMap.put(i, mDataList.get(i));
                                }
                            }
                            notifyDataSetChanged();

                        } else {
                            // Looks up the checkbox through the tapped view's parent, so this
                            // row's box can be updated without rebinding.
                            CheckBoxImageView checkBox = ((View) v.getParent()).findViewById(R.id.img_check);
                            if (mSelectHashMap.containsKey(pos)) {
                                mSelectHashMap.remove(pos);
                                checkBox.setChecked(false, false);
                                // Removing any student means not all are selected, so the class
                                // key is dropped too. The stored class checkbox is unchecked only
                                // while its tag still reads position 0.
                                if (mSelectHashMap.containsKey(0)) {
                                    mSelectHashMap.remove(0);
                                    if (classCheckBox != null) {
                                        if (classCheckBox.getTag() != null && ((int) classCheckBox.getTag()) == 0) {
                                            classCheckBox.setChecked(false, false);
                                        }
                                    }

                                }
                            } else {
                                mSelectHashMap.put(pos, mDataList.get(pos));
                                checkBox.setChecked(true, false);
                                // All students are selected when the map holds every row except
                                // the class row. With the class row plus 3 students, the third
                                // pick makes the size 3 = 4 - 1, so key 0 is added and the class
                                // box is checked.
                                if (mSelectHashMap.size() == mDataList.size() - 1) {
                                    if (!mSelectHashMap.containsKey(0)) {
                                        mSelectHashMap.put(0, mDataList.get(0));
                                        if (classCheckBox != null) {
                                            classCheckBox.setChecked(true, false);
                                        }
                                    }
                                }
                            }
                        }
                        // The listener receives the live map rather than a copy, so it sees key 0
                        // and any later changes.
                        if (onStudentSelectListener != null) {
                            onStudentSelectListener.onStudentSelect(mSelectHashMap);
                        }
                    }
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    // the position tag is stored on the click view, not on the item view
                    int position = (int) holder.clickView.getTag();
                    return onItemLongClickListener.onRecyclerItemLongClick(RemarkSelectStudentAdapter.this, mDataList.get(position), position);
                }
                return false;
            }
        });


    }


    @Override
    public int getItemCount() {
        // Reports zero rows until setData has been called.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Inserts a new class-row bean at index 0 of the caller's own list and keeps that list, so the
     * caller's list grows by one and each student shifts up a position. It does not notify, so the
     * caller must refresh the view.
     */
    public void setData(List<StudentInfoBean> dataList) {
        StudentInfoBean bean = new StudentInfoBean();
        bean.setUserName("全班");
        dataList.add(0, bean);
        this.mDataList = dataList;
    }

    public List<StudentInfoBean> getData() {
        return this.mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setShowStudentNum(boolean showStudentNum) {
        this.showStudentNum = showStudentNum;
    }

    public boolean getShowStudentNum() {
        return showStudentNum;
    }

    public boolean isSelectType() {
        return selectType;
    }

    public void setOnStudentSelectListener(OnStudentSelectListener onStudentSelectListener) {
        this.onStudentSelectListener = onStudentSelectListener;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    /**
     * Switching mode in either direction creates the map on first use, discards any selection, and
     * redraws all rows so the checkboxes appear or disappear.
     */
    public void setSelectType(boolean selectType) {
        this.selectType = selectType;
        if (mSelectHashMap == null) {
            mSelectHashMap = new HashMap<>();
        }
        mSelectHashMap.clear();
        notifyDataSetChanged();
    }


    /**
     * Returns the selected students in the map's iteration order and skips key 0, so the class row
     * is never included. The list is empty if select mode was never entered.
     */
    public ArrayList<StudentInfoBean> getStudentList() {
        ArrayList<StudentInfoBean> studentList=new ArrayList<>();
        if (mSelectHashMap!=null){
            Set<Integer> integers = mSelectHashMap.keySet();
            for (Integer key : integers) {
                if(key==0)continue;
                studentList.add(mSelectHashMap.get(key));
            }
        }
        return studentList;
    }

    /**
     * Clears the selection without notifying, so checkboxes keep their drawn state until rows are
     * rebound.
     */
    public void removeSelect() {
        if (mSelectHashMap!=null){
            mSelectHashMap.clear();
        }
    }
    /**
     * Caches the row's views once at creation. view_click receives taps and holds the position
     * tag, img_check is the select-mode checkbox, and img_selected is shown for beans whose
     * isMarked is 1.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTVPos;
        private ImageView mImg;
        private TextView mTitle;
        private ImageView imgSelect;
        private CheckBoxImageView checkBox;
        private View clickView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTVPos = itemView.findViewById(R.id.tv_pos);
            mImg = itemView.findViewById(R.id.img_icon);
            mTitle = itemView.findViewById(R.id.title);
            clickView = itemView.findViewById(R.id.view_click);
            checkBox = itemView.findViewById(R.id.img_check);
            imgSelect = itemView.findViewById(R.id.img_selected);
        }
    }

    /**
     * Called after each select-mode tap with the current selection map, which includes key 0 while
     * the class row is selected.
     */
    public interface OnStudentSelectListener {

        void onStudentSelect(HashMap<Integer, StudentInfoBean> hashMap);
    }
}

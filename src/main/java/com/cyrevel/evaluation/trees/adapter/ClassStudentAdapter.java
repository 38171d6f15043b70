/*
 * Shows a class's students in a RecyclerView, with row 0 holding a whole-class entry that setData
 * may insert, and supports a multi-select mode. setShowStyle picks the row layout, setData
 * installs the list, and setSelectType turns selection on or off. setSelectType creates the
 * selection map, so it must be called before select mode is used. In select mode, clicks update
 * mSelectHashMap keyed by adapter position, keep the whole-class key in step with the students,
 * and report the map through OnStudentSelectListener. getSelectIds and getSelectInfos read the
 * selection back as comma-separated strings.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lornevik.utils.DataTransUtils;
import com.lornevik.utils.ViewUtils;
import com.lornevik.widget.baseview.EvaProgressView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ClassStudentAdapter extends RecyclerView.Adapter<ClassStudentAdapter.ViewHolder> {

    /**
     * Holds the rows to show. When setData found a whole-class entry, it sits at index 0, and the
     * code below treats position 0 as that entry.
     */
    private List<UserBean> mDataList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Defaults to true; when false, the student number label is hidden on every row.
     */
    private boolean showStudentNum = true;
    private boolean selectType;
    /**
     * Holds the selected rows keyed by adapter position, where key 0 means the whole class is
     * selected. The map is created only in setSelectType.
     */
    private HashMap<Integer, UserBean> mSelectHashMap;
    /**
     * Holds the check image of the row bound at position 0, so a click on another row can update
     * the whole-class checkbox without a rebind.
     */
    private ImageView classCheckBox;
    private OnStudentSelectListener onStudentSelectListener;
    /**
     * Read only in onCreateViewHolder, so it must be set before rows are created; existing holders
     * keep their layout.
     */
    private int showStyle;
    private boolean isLevelScore;

    public ClassStudentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * All rows share one layout picked by showStyle: 2 gives item_class_student_ver, 3 gives
     * item_remark_student, and any other value gives item_class_student.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutID = R.layout.item_class_student;
        if (showStyle == 2) {
            layoutID = R.layout.item_class_student_ver;
        } else if (showStyle == 3) {
            layoutID = R.layout.item_remark_student;
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutID, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final UserBean classStudentBean = mDataList.get(position);
        holder.mTitle.setText(classStudentBean.getUserName());
        RequestOptions options = RequestOptions
                .circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false);
        String userLogo = classStudentBean.getUserLogo();
        String userName = classStudentBean.getUserName();
        // The row named 全班 is the whole-class entry and gets the app's class image instead of an
        // avatar.
        if (userName.equals("全班")) {
            holder.mImg.setImageResource(ViewUtils.classAllImage());
        } else {
            // With no logo URL, the bundled icon resource is shown; with a URL, that resource is
            // the error fallback.
            if (TextUtils.isEmpty(userLogo)) {
                Glide.with(mContext).load(classStudentBean.getIconRes()).apply(options).into(holder.mImg);
            } else {
                Glide.with(mContext).load(userLogo).error(classStudentBean.getIconRes()).apply(options).into(holder.mImg);
            }
        }

        // A null progress view means the chosen layout has no eva_progress_view, because
        // findViewById returns null for a missing id. Such rows show a text score instead, except
        // in style 3.
        if (holder.evaProgressView == null) {
            if (showStyle != 3) {
                // For example, a good score of 8 and a bad score of 2 render as 表扬 8 | 提醒 2, with
                // the two words in the two font colors.
                String desc = "<font color='#40cd91'>表扬</font> " + classStudentBean.getGoodScore() + " | <font color='#ff7250'>提醒</font> " + classStudentBean.getBadScore();
                holder.evaScore.setText(Html.fromHtml(desc));
            }
        } else {
            // The whole-class row and marked students get the theme color; other students get
            // #dddddd. Every branch sets both the border and the label background, so a recycled
            // row is fully reset.
            if (userName.equals("全班")) {
                ViewUtils.setViewBorder(holder.mImg, ViewUtils.getThemeColorString(), 12, 120);
                ViewUtils.setViewBGColor(holder.scoreLab, ViewUtils.getThemeColorString(), 33);
            } else {
                if (classStudentBean.getIsMarked()==1) {
                    ViewUtils.setViewBorder(holder.mImg, ViewUtils.getThemeColorString(), 12, 120);
                    ViewUtils.setViewBGColor(holder.scoreLab, ViewUtils.getThemeColorString(), 33);
                } else {
                    ViewUtils.setViewBorder(holder.mImg, "#dddddd", 12, 120);
                    ViewUtils.setViewBGColor(holder.scoreLab, "#dddddd", 33);
                }
            }
            // In level-score mode only the good score is shown, as text. Otherwise the progress
            // view gets both scores.
            if(isLevelScore){
                holder.scoreLab.setVisibility(View.VISIBLE);
                holder.scoreLab.setText(classStudentBean.getGoodScore() + "");
                holder.evaProgressView.setVisibility(View.GONE);
            }else {
                holder.scoreLab.setVisibility(View.GONE);
                holder.evaProgressView.setVisibility(View.VISIBLE);
                holder.evaProgressView.setScore(classStudentBean.getGoodScore(), classStudentBean.getBadScore());
            }
        }

        // Row 0 never shows a number. Other rows hide the number when it is zero or negative, or
        // when showStudentNum is false.
        if (position == 0) {
            holder.mTVPos.setVisibility(View.GONE);
        } else {
            holder.mTVPos.setVisibility(View.VISIBLE);
            holder.mTVPos.setText("" + classStudentBean.getStudentNum());

            if (classStudentBean.getStudentNum() <= 0 || !showStudentNum) {
                holder.mTVPos.setVisibility(View.GONE);
            }
        }

        // In select mode the checkbox shows whether this position is a key in mSelectHashMap.
        // Outside select mode the checkbox is hidden.
        boolean selected = false;
        if (selectType) {
            if (position == 0) {
                classCheckBox = holder.checkBox;
            }
            selected = mSelectHashMap.get(position) != null;

            holder.checkBox.setVisibility(View.VISIBLE);
            if (selected)
                holder.checkBox.setImageResource(ViewUtils.evalSelectedImage());
            else
                holder.checkBox.setImageResource(R.drawable.icon_selected_no);

            // The position tag lets the click handler check that classCheckBox still shows row 0
            // before changing its image.
            holder.checkBox.setTag(position);
            
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // The handler reads the position from the tag at click time.
        holder.clickView.setTag(position);
        holder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {

                    int tag = (int) v.getTag();
                    // Outside select mode, a click only reports the item and its position.
                    if (!selectType) {
                        onItemClickListener.onRecyclerItemClick(ClassStudentAdapter.this, mDataList.get(tag), tag);
                    } else {

                        // Tapping the whole-class row toggles everything. If key 0 is present, all
                        // selections are cleared; otherwise every position, including 0, is added.
                        // All rows are then rebound.
                        if (tag == 0) {
                            if (mSelectHashMap.containsKey(0)) {
                                mSelectHashMap.clear();
                            } else {
                                for (int i = 0; i < mDataList.size(); i++) {
                                    mSelectHashMap.put(i, mDataList.get(i));
                                }
                            }
                            notifyDataSetChanged();
                        } else {
                            // The check image is found through the clicked view's parent and
                            // updated directly, so a single toggle needs no rebind.
                            ImageView imageView = ((View) v.getParent()).findViewById(R.id.img_check);
                            if (mSelectHashMap.containsKey(tag)) {
                                mSelectHashMap.remove(tag);
                                imageView.setImageResource(R.drawable.icon_selected_no);
                                // Deselecting any student means the class is no longer fully
                                // selected, so key 0 is dropped and row 0's check image is
                                // cleared.
                                if (mSelectHashMap.containsKey(0)) {
                                    mSelectHashMap.remove(0);
                                    if (classCheckBox != null) {
                                        Integer checkTag = (Integer) classCheckBox.getTag();
                                        if (checkTag != null && checkTag == 0) {
                                            classCheckBox.setImageResource(R.drawable.icon_selected_no);
                                        }
                                    }
                                }
                            } else {
                                mSelectHashMap.put(tag, mDataList.get(tag));
                                imageView.setImageResource(ViewUtils.evalSelectedImage());
                                // For example, a class row plus 30 students gives 31 items. After
                                // the 30th student is selected, the map holds 30 entries, which
                                // equals 31 minus 1. Key 0 is absent, so it is added, which marks
                                // the whole class.
                                if (mSelectHashMap.size() == mDataList.size() - 1) {
                                    if (!mSelectHashMap.containsKey(0)) {
                                        mSelectHashMap.put(0, mDataList.get(0));
                                        if (classCheckBox != null) {
                                            classCheckBox.setImageResource(ViewUtils.evalSelectedImage());
                                        }
                                    }
                                }
                            }
                        }
                        // The listener gets the adapter's own map, not a copy, after each change
                        // in select mode.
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
                    int tag = (int) v.getTag();
                    return onItemLongClickListener.onRecyclerItemLongClick(ClassStudentAdapter.this, mDataList.get(tag), tag);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public boolean isLevelScore() {
        return isLevelScore;
    }

    public void setLevelScore(boolean levelScore) {
        isLevelScore = levelScore;
    }

    /**
     * The entry built from classBean and the list is inserted at index 0 of the caller's own list,
     * so the caller sees the extra item too. Each call that gets a non-null entry inserts another
     * one. No notify call is made here.
     */
    public void setData(ClassBean classBean, List<UserBean> mDataList) {
        UserBean classStudentBean = DataTransUtils.getClassStudentBean(classBean, mDataList);
        if (classStudentBean != null) {
            mDataList.add(0, classStudentBean);
        }

        this.mDataList = mDataList;
    }

    public List<UserBean> getData() {
        return mDataList;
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
     * Switching mode in either direction empties the selection and rebinds every row. The map is
     * created on the first call, and onBindViewHolder reads it once select mode is on.
     */
    public void setSelectType(boolean canSelected) {
        this.selectType = canSelected;
        if (mSelectHashMap == null) {
            mSelectHashMap = new HashMap<>();
        }
        mSelectHashMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Joins getUserInfo of every selected row except key 0 with commas, then trims the trailing
     * comma. For keys 0, 2 and 5, the result is the info of rows 2 and 5 joined by one comma. It
     * returns an empty string when nothing is selected or only key 0 is.
     */
    public String getSelectInfos() {
        if (mSelectHashMap != null) {
            String ids = "";
            Set<Integer> integers = mSelectHashMap.keySet();
            for (Integer integer : integers) {
                if (integer == 0) continue;
                UserBean classStudentBean = mSelectHashMap.get(integer);
                if (classStudentBean != null) {
                    ids += classStudentBean.getUserInfo() + ",";
                }
            }
            if (!TextUtils.isEmpty(ids))
                return ids.substring(0, ids.length() - 1);

        }
        return "";


    }

    /**
     * Works like getSelectInfos but collects user ids. The order follows the HashMap's key
     * iteration.
     */
    public String getSelectIds() {
        if (mSelectHashMap != null) {
            String ids = "";
            Set<Integer> integers = mSelectHashMap.keySet();
            for (Integer integer : integers) {
                if (integer == 0) continue;
                UserBean classStudentBean = mSelectHashMap.get(integer);
                if (classStudentBean != null) {
                    ids += classStudentBean.getUserId() + ",";
                }
            }
            if (!TextUtils.isEmpty(ids))
                return ids.substring(0, ids.length() - 1);

        }
        return "";
    }

    /**
     * Clears the selection without notifying the adapter, so visible checkmarks stay until the
     * rows are rebound.
     */
    public void removeSelect() {
        if (mSelectHashMap != null) {
            mSelectHashMap.clear();
        }
    }


    /**
     * A field stays null when the inflated layout lacks the matching id, and onBindViewHolder
     * relies on that to tell the layouts apart.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView scoreLab;
        private ImageView mImg;
        private TextView mTVPos;
        private TextView mTitle;
        private View clickView;
        private ImageView imgSelect;
        private TextView evaScore;
        private EvaProgressView evaProgressView;
        private ImageView checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            scoreLab = itemView.findViewById(R.id.scoreLab);
            mImg = itemView.findViewById(R.id.img_icon);
            mTVPos = itemView.findViewById(R.id.tv_pos);
            mTitle = itemView.findViewById(R.id.title);
            clickView = itemView.findViewById(R.id.view_click);
            evaScore = itemView.findViewById(R.id.eva_score);
            evaProgressView = itemView.findViewById(R.id.eva_progress_view);
            checkBox = itemView.findViewById(R.id.img_check);
            imgSelect = itemView.findViewById(R.id.img_selected);
        }
    }

    /**
     * Called with the live selection map keyed by position, where key 0 stands for the whole
     * class.
     */
    public interface OnStudentSelectListener {
        void onStudentSelect(HashMap<Integer, UserBean> selects);
    }
}

/*
 * Lists a class's students for evaluation, with an optional whole-class entry placed first, and
 * supports two modes switched by setSelectType. In plain mode a tap is passed to the item click
 * listener. In select mode taps build a set of ticked positions in mSelectHashMap, and key 0, the
 * whole-class entry, is kept ticked only while every student is ticked. Callers read the result as
 * comma-joined ids or infos through getSelectIds and getSelectInfos, which leave out key 0, and
 * can watch each change through OnStudentSelectListener.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lornevik.utils.DataTransUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.HashMap;
import java.util.List;

public class ExpansionClassEvalStudentAdapter extends RecyclerView.Adapter<ExpansionClassEvalStudentAdapter.ViewHolder> {
    private Context mContext;
    private List<UserBean> mDataList;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Maps each ticked row's position to its bean, with key 0 for the whole-class entry. It is
     * created only in setSelectType, so it stays null until that runs.
     */
    private HashMap<Integer, UserBean> mSelectHashMap;
    private boolean selectType;
    /**
     * Remembers the checkbox view bound at position 0, so ticking or unticking single students can
     * update the whole-class box without rebinding the list.
     */
    private ImageView classCheckBox;
    private OnStudentSelectListener onStudentSelectListener;

    public ExpansionClassEvalStudentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_expansion_class_student, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        UserBean item = mDataList.get(position);
        holder.mTitle.setText(item.getUserName());
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false);
        String logo = item.getUserLogo();
        // The whole-class entry is recognised by its name text and gets a fixed image. Other
        // entries load their logo with Glide, cropped to a circle, and fall back to the bean's
        // icon resource when the logo is empty or fails to load.
        if (item.getUserName().equals("全班")) {
            holder.mImg.setImageResource(ViewUtils.classAllImage());
        } else {
            if (TextUtils.isEmpty(logo)) {
                Glide.with(mContext).load(item.getIconRes()).apply(requestOptions).into(holder.mImg);
            } else {
                Glide.with(mContext).load(logo).error(item.getIconRes()).apply(requestOptions).into(holder.mImg);
            }
        }

        if (selectType) {
            if (position == 0) {
                classCheckBox = holder.checkBox;
            }
            boolean state = mSelectHashMap.get(position) != null;
            holder.checkBox.setVisibility(View.VISIBLE);
            if (state) {
                holder.checkBox.setImageResource(ViewUtils.evalSelectedImage());
            } else {
                holder.checkBox.setImageResource(R.drawable.icon_selected_no);
            }
            // The position tag lets the click handler check classCheckBox: holders are reused, so
            // the remembered view may since show another row, and its tag tells which one.
            holder.checkBox.setTag(position);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        ViewUtils.setViewBGColor(holder.bgView, "#ffffff", 16);

        holder.clickView.setTag(position);
        holder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens in either mode, including ticking, unless an item click listener
                // has been set.
                if (onItemClickListener != null) {
                    int position = (int) v.getTag();
                    if (!selectType) {
                        onItemClickListener.onRecyclerItemClick(ExpansionClassEvalStudentAdapter.this, mDataList.get(position), position);
                    } else {
                        // position 0 is the whole-class entry: toggles every item
                        if (position == 0) {
                            if (mSelectHashMap.containsKey(0)) {
                                // Tapping the whole-class entry while it is ticked clears every
                                // tick; otherwise it ticks every position including 0. Either way
                                // all rows are redrawn.
                                mSelectHashMap.clear();
                            } else {
                                for (int i = 0; i < mDataList.size(); i++) {
                                    mSelectHashMap.put(i, mDataList.get(i));
                                }
                            }
                            notifyDataSetChanged();
                        } else {
                            // A single-row change updates only this row's checkbox, found through
                            // the parent of the tapped view, instead of redrawing the list.
                            View parentView = (View) v.getParent();
                            ImageView checkBox = (ImageView) parentView.findViewById(R.id.img_check);
                            if (mSelectHashMap.containsKey(position)) {
                                mSelectHashMap.remove(position);
                                checkBox.setImageResource(R.drawable.icon_selected_no);
                                // Unticking any student means the class is no longer fully
                                // selected, so key 0 is dropped as well. The remembered box is
                                // reset only if its tag still shows it holds row 0.
                                if (mSelectHashMap.containsKey(0)) {
                                    mSelectHashMap.remove(0);
                                    if (classCheckBox != null && classCheckBox.getTag() != null && (int) classCheckBox.getTag() == 0) {
                                        classCheckBox.setImageResource(R.drawable.icon_selected_no);
                                    }
                                }
                            } else {
                                mSelectHashMap.put(position, mDataList.get(position));
                                checkBox.setImageResource(ViewUtils.evalSelectedImage());
                                // The class box is ticked automatically once every student is
                                // ticked. For example, take a list of four, the whole class plus
                                // three students, with two students ticked: ticking the third
                                // makes the map size 3, which equals 4 - 1, so key 0 is added.
                                if (mSelectHashMap.size() == mDataList.size() - 1 && !mSelectHashMap.containsKey(0)) {
                                    mSelectHashMap.put(0, mDataList.get(0));
                                    if (classCheckBox != null) {
                                        classCheckBox.setImageResource(ViewUtils.evalSelectedImage());
                                    }
                                }
                            }
                        }
                        if (onStudentSelectListener != null) {
                            // The listener receives the adapter's own map, so later taps change
                            // what it holds.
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
                    int position = (int) v.getTag();
                    return onItemLongClickListener.onRecyclerItemLongClick(ExpansionClassEvalStudentAdapter.this, mDataList.get(position), position);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mDataList == null)
            return 0;
        return mDataList.size();
    }

    /**
     * Inserts the bean returned by DataTransUtils.getClassStudentBean at index 0 of the caller's
     * list, so the list passed in is modified; if that call returns null, the list is used
     * unchanged. No change notification is sent here.
     */
    public void setData(ClassBean classBean, List<UserBean> dataList) {
        UserBean classStudentBean = DataTransUtils.getClassStudentBean(classBean, dataList);
        if (classStudentBean != null) {
            dataList.add(0, classStudentBean);
        }
        mDataList = dataList;
    }

    public List<UserBean> getData() {
        return mDataList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImg;
        private TextView mTitle;
        private View clickView;
        private ImageView checkBox;
        RelativeLayout bgView;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView.findViewById(R.id.img_icon);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            clickView = itemView.findViewById(R.id.view_click);
            checkBox = (ImageView) itemView.findViewById(R.id.img_check);
            bgView = (RelativeLayout) itemView.findViewById(R.id.bgView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public boolean isSelectType() {
        return selectType;
    }

    public void setOnStudentSelectListener(OnStudentSelectListener onStudentSelectListener) {
        this.onStudentSelectListener = onStudentSelectListener;
    }

    /**
     * Entering or leaving select mode always starts with no ticks and redraws every row.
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
     * Skips key 0 so that only single students are reported, joins their infos with commas and
     * trims the trailing comma. It returns an empty string when nothing is ticked, and the order
     * follows HashMap iteration, not list order.
     */
    public String getSelectInfos() {
        String infos = "";
        if (mSelectHashMap != null) {
            for (Integer key : mSelectHashMap.keySet()) {
                if (key == 0)
                    continue;
                UserBean userBean = mSelectHashMap.get(key);
                if (userBean != null)
                    infos += userBean.getUserInfo() + ",";
            }
            if (!TextUtils.isEmpty(infos))
                return infos.substring(0, infos.length() - 1);
        }
        return infos;
    }

    /**
     * Uses the same scheme with user ids; for example, ticked students with ids 7 and 9 give "7,9"
     * or "9,7".
     */
    public String getSelectIds() {
        String ids = "";
        if (mSelectHashMap != null) {
            for (Integer key : mSelectHashMap.keySet()) {
                if (key == 0)
                    continue;
                UserBean userBean = mSelectHashMap.get(key);
                if (userBean != null)
                    ids += userBean.getUserId() + ",";
            }
            if (!TextUtils.isEmpty(ids))
                return ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Clears the ticks without redrawing, so visible checkboxes keep their look until the next
     * bind.
     */
    public void removeSelect() {
        if (mSelectHashMap != null) {
            mSelectHashMap.clear();
        }
    }

    public interface OnStudentSelectListener {
        void onStudentSelect(HashMap<Integer, UserBean> mSelectHashMap);
    }
}

/*
 * Lists students as avatar-and-name cards in a RecyclerView and passes taps and long presses to
 * listeners set by the caller. setData stores the list that onBindViewHolder and getItemCount
 * read. Each bind picks an icon source, hides the check mark and tags the click view with its
 * position, so the click handler can look up the matching UserBean. A position-to-student map
 * backs the selection helpers: setSelectType resets it and rebinds, getSelectIds and
 * getSelectInfos join its entries into comma-separated strings, and removeSelect empties it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.HashMap;
import java.util.List;

public class ExpansionClassLookStudentAdapter extends RecyclerView.Adapter<ExpansionClassLookStudentAdapter.ViewHolder> {
    private ImageView classCheckBox;
    private List<UserBean> mDataList;
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private OnItemLongClickListener onItemLongClickListener;
    private OnStudentSelectListener onStudentSelectListener;
    /**
     * Keyed by adapter position and created lazily in setSelectType, so both selection getters
     * return an empty string until that has run.
     */
    private HashMap<Integer, UserBean> mSelectHashMap;

    public ExpansionClassLookStudentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private boolean selectType;//列表条目是否可以选中

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_expansion_class_student, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        UserBean userBean = mDataList.get(i);
        viewHolder.mTitle.setText(userBean.getUserName());
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false);
        String userLogo = userBean.getUserLogo();
        // The entry with this fixed name gets the class-wide icon instead of an avatar; the other
        // entries load through Glide with a circular crop.
        if (userBean.getUserName().equals("全班")) {
            viewHolder.mImg.setImageResource(ViewUtils.classAllImage());
        } else if (TextUtils.isEmpty(userLogo)) {
            Glide.with(mContext).load(userBean.getIconRes())
                    .apply(options).into(viewHolder.mImg);
        } else {
            Glide.with(mContext).load(userLogo)
                    .error((userBean.getIconRes()))
                    .apply(options).into(viewHolder.mImg);
        }
        // The check mark is hidden on every bind, whatever selectType is.
        viewHolder.checkBox.setVisibility(View.GONE);
        ViewUtils.setViewBGColor(viewHolder.bgView, "#ffffff", 16);

        // The position is stored as a tag at bind time, so a recycled view reports the position it
        // was last bound to, not one captured when its listener was first made.
        viewHolder.clickView.setTag(i);
        viewHolder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    int clickPosition = (int) v.getTag();
                    onItemClickListener.onRecyclerItemClick(ExpansionClassLookStudentAdapter.this, mDataList.get(clickPosition), clickPosition);
                }
            }
        });
        // A long press returns the listener's result to decide whether the event is consumed; with
        // no listener it returns false.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    int clickPosition = (int) v.getTag();
                    return onItemLongClickListener.onRecyclerItemLongClick(ExpansionClassLookStudentAdapter.this, mDataList.get(clickPosition), clickPosition);
                }
                return false;
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Only the list reference is kept and no change is notified, so the caller must refresh the
     * view after calling this.
     */
    public void setData(ClassBean classBean, List<UserBean> dataList) {
        mDataList = dataList;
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

    public boolean isSelectType() {
        return selectType;
    }

    public void setOnStudentSelectListener(OnStudentSelectListener onStudentSelectListener) {
        this.onStudentSelectListener = onStudentSelectListener;

    }

    /**
     * Switching mode clears any selection and rebinds every row through notifyDataSetChanged.
     */
    public void setSelectType(boolean selectType) {
        this.selectType = selectType;
        if (mSelectHashMap == null) mSelectHashMap = new HashMap<>();
        mSelectHashMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Joins getUserInfo of the stored entries with commas, skipping key 0 and null values, then
     * drops the trailing comma; the order follows the HashMap's iteration. E.g. keys 0, 2 and 5,
     * with infos a and b at 2 and 5, give "a,b"; no map or no entries give an empty string.
     */
    public String getSelectInfos() {
        if (mSelectHashMap != null) {
            String info = "";
            for (int position : mSelectHashMap.keySet()) {
                if (position == 0) continue;
                UserBean userBean = mSelectHashMap.get(position);
                if (userBean != null) {
                    info += userBean.getUserInfo() + ",";
                }
            }
            if (!TextUtils.isEmpty(info)) {
                return info.substring(0, info.length() - 1);
            }
        }

        return "";
    }

    /**
     * Same joining rule as getSelectInfos but with user ids, e.g. ids 11 and 42 at keys 3 and 7
     * give "11,42".
     */
    public String getSelectIds() {
        if (mSelectHashMap != null) {
            String ids = "";
            for (int position : mSelectHashMap.keySet()) {
                if (position == 0) continue;
                UserBean userBean = mSelectHashMap.get(position);
                if (userBean != null) {
                    ids += userBean.getUserId() + ",";
                }
            }
            if (!TextUtils.isEmpty(ids)) {
                return ids.substring(0, ids.length() - 1);
            }
        }

        return "";
    }


    /**
     * Clears the map without notifying, so rows already bound are not refreshed.
     */
    public void removeSelect() {
        if (mSelectHashMap != null) {
            mSelectHashMap.clear();
        }
    }


    /**
     * Holds the views looked up once per inflated row, so binding does not search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImg;
        private TextView mTitle;
        private ImageView checkBox;
        private View clickView;
        RelativeLayout bgView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img_icon);
            mTitle = itemView.findViewById(R.id.title);
            clickView = itemView.findViewById(R.id.view_click);
            checkBox = itemView.findViewById(R.id.img_check);
            bgView = itemView.findViewById(R.id.bgView);

        }
    }


    /**
     * Callback type that receives the position-to-student selection map.
     */
    public interface OnStudentSelectListener {
        void onStudentSelect(HashMap<Integer, UserBean> hashMap);
    }

}

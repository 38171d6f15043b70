/*
 * Lists UserBean rows, each with a name, a round avatar, a check icon and, if enabled, a class
 * name. Tapping a row toggles its selection in a map keyed by student id, redraws that row and
 * tells the listener. getSelectStudents and getNoSelectStudents build their lists from the map and
 * the data list. The map is not cleared by setData, so a selection outlives a change of list.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class AddStudentAdapter extends RecyclerView.Adapter<AddStudentAdapter.ViewHolder> {

    private Context mContext;
    private List<UserBean> mDataList;

    /**
     * Keyed by getStudentId. A key being present is what marks a student as selected.
     */
    private HashMap<String, UserBean> mSelectHashMap;

    private OnStudentSelectListener onSelectListener;

    private boolean showClassName = false;

    public AddStudentAdapter(Context context, List<UserBean> mDataList) {
        this(context, mDataList, false);
    }

    public AddStudentAdapter(Context context, List<UserBean> mDataList, boolean showClassName) {
        this.showClassName = showClassName;
        this.mContext = context;
        this.mDataList = mDataList;
        mSelectHashMap = new HashMap<>();
    }

    public List<UserBean> getData() {
        return mDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_student_to_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserBean userBean = mDataList.get(position);
        holder.mTVUserName.setText(userBean.getUserName());
        // The selected state is looked up by student id, not by position.
        if (mSelectHashMap.get(userBean.getStudentId()) == null) {
            holder.mIVCheck.setImageResource(R.drawable.icon_selected_no);
        } else {
            holder.mIVCheck.setImageResource(R.drawable.icon_selected);
        }
        // The bean's icon resource is shown while the image loads and if it fails, and the picture
        // is cropped to a circle.
        Glide.with(mContext).load(userBean.getLogoUrl()).placeholder(userBean.getIconRes()).error(userBean.getIconRes()).transform(new BitmapCircleTransformation()).into(holder.mIVUserIcon);

        // The view is only ever switched to visible here. When showClassName is false, the
        // layout's own visibility applies.
        if (showClassName) {
            holder.mTVClassName.setVisibility(View.VISIBLE);
            holder.mTVClassName.setText(userBean.getClassName());
        }

        // The position is stored on the view and read back at click time. For example, tapping row
        // 2 while it is unselected puts its id into the map, redraws row 2 and notifies the
        // listener; a second tap removes the id again.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                UserBean userBean = mDataList.get(pos);
                if (mSelectHashMap.get(userBean.getStudentId()) == null) {
                    mSelectHashMap.put(userBean.getStudentId(), userBean);
                } else {
                    mSelectHashMap.remove(userBean.getStudentId());
                }
                notifyItemChanged(pos);
                if (onSelectListener != null) {
                    onSelectListener.onSelectStudent(AddStudentAdapter.this);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    /**
     * Copies every row, then removes each selected bean. remove relies on UserBean equality, so a
     * bean is dropped only if it equals the instance stored in the map.
     */
    public ArrayList<UserBean> getNoSelectStudents() {
        ArrayList<UserBean> mNoSelectedList = new ArrayList<>();
        if (mDataList != null) {
            mNoSelectedList.addAll(mDataList);
            if (mSelectHashMap.size() != 0) {
                Set<String> keySet = mSelectHashMap.keySet();
                for (String userId : keySet) {
                    UserBean userBean = mSelectHashMap.get(userId);
                    mNoSelectedList.remove(userBean);
                }
            }
        }
        return mNoSelectedList;
    }

    public ArrayList<UserBean> getSelectStudents() {
        // The result follows HashMap iteration order, not list order, and is empty when nothing is
        // selected.
        ArrayList<UserBean> mSelectedList = new ArrayList<>();
        if (mSelectHashMap.size() != 0) {
            Set<String> keySet = mSelectHashMap.keySet();
            for (String userId : keySet) {
                mSelectedList.add(mSelectHashMap.get(userId));
            }
        }
        return mSelectedList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTVUserName;
        private ImageView mIVCheck;
        private ImageView mIVUserIcon;
        private TextView mTVClassName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTVUserName = itemView.findViewById(R.id.user_name);
            mIVCheck = itemView.findViewById(R.id.img_check);
            mIVUserIcon = itemView.findViewById(R.id.img_icon);
            mTVClassName = itemView.findViewById(R.id.tv_class_name);

        }
    }

    public void setOnSelectListener(OnStudentSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Neither clears the selection nor notifies the adapter, so the caller must refresh the view.
     */
    public void setData(List<UserBean> dataList) {
        mDataList = dataList;
    }

    /**
     * Returns the live map, so changes to it alter what the rows show and what the getters return.
     */
    public HashMap<String, UserBean> getSelectHashMap() {
        return mSelectHashMap;
    }

    /**
     * Receives the adapter itself, so the listener can read the current selection.
     */
    public interface OnStudentSelectListener {
        public void onSelectStudent(AddStudentAdapter adapter);
    }
}

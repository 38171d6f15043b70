/*
 * Shows students as selectable cards and builds a comma-separated string of the selected students'
 * ids. Selection lives in a map keyed by row position, where a missing entry counts as selected.
 * Every student therefore starts selected, and only tapped rows get an entry. The click handler
 * flips the state, repaints the card and stores it. getSelectStudentIds walks the list with the
 * same default.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.widget.baseview.CheckBoxImageView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.HashMap;
import java.util.List;

public class EvaGroupStudentAdapter extends RecyclerView.Adapter<EvaGroupStudentAdapter.ViewHolder> {

    private Context mContext;
    private List<UserBean> mDataList;
    /**
     * Keys are list positions, not student ids, and a false value marks a deselected row.
     */
    private HashMap<Integer, Boolean> mSelectHashMap;

    /**
     * Only the list reference is replaced and the selection map is kept, so stored states stay
     * tied to the same indexes in the new list.
     */
    public EvaGroupStudentAdapter setData(List<UserBean> dataList) {
        mDataList = dataList;
        return this;
    }

    public EvaGroupStudentAdapter(Context context) {
        mContext = context;
        mSelectHashMap = new HashMap<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_eva_group_student, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final UserBean data = mDataList.get(position);
        holder.itemView.setTag(position);
        // A null entry means the row was never tapped, which counts as selected.
        Boolean isSelect = mSelectHashMap.get(position) == null ? true : mSelectHashMap.get(position);
        setChecked(isSelect, holder.itemView, holder.mIVCheckBox);

        // With no logo URL the bundled icon resource is loaded directly. Otherwise the URL is
        // loaded with that icon as placeholder and error image, and cropped by the circle
        // transformation.
        if (TextUtils.isEmpty(data.getUserLogo())) {
            Glide.with(mContext).load(data.getIconRes()).into(holder.mIVIcon);
        } else {
            Glide.with(mContext)
                    .load(data.getUserLogo() + "")
                    .placeholder(data.getIconRes())
                    .error(data.getIconRes()).transform(new BitmapCircleTransformation(200))
                    .into(holder.mIVIcon);
        }
        holder.mTVStudentName.setText(data.getUserName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the first tap on row 2 finds no entry, so select starts true, flips to
                // false, the card turns gray and the map stores 2→false. A second tap restores
                // true.
                int pos = ((int) v.getTag());
                boolean select = mSelectHashMap.get(pos) == null ? true : mSelectHashMap.get(pos);
                select = !select;
                // v is the tapped item view and holder is captured final, so the background and
                // check box that change belong to this row.
                setChecked(select, v, holder.mIVCheckBox);
                mSelectHashMap.put(pos, select);
            }
        });

    }

    /**
     * Selected rows get the green-stroked background and a checked box; unselected rows get the
     * gray one.
     */
    private void setChecked(boolean select, View itemView, CheckBoxImageView checkBoxImageView) {
        if (select) {
            itemView.setBackgroundResource(R.drawable.click_style_round_bg_white_stroke_green_5dp);
            checkBoxImageView.setChecked(true, false);
        } else {
            itemView.setBackgroundResource(R.drawable.click_style_round_bg_white_stroke_gray_5dp);
            checkBoxImageView.setChecked(false, false);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Uses the same null-means-selected rule as binding. Example: three students with ids 7, 8 and
     * 9, with row 1 deselected, give "7,9". A null list, or one where every row is deselected,
     * gives "".
     */
    public String getSelectStudentIds() {
        String result = "";
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                Boolean select = mSelectHashMap.get(i);
                if (select == null || select) {
                    result += mDataList.get(i).getStudentId() + ",";
                }
            }
            // Strips the trailing comma left by the loop.
            if (!TextUtils.isEmpty(result)) {
                result = result.substring(0, result.length() - 1);
            }
        }
        return result;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBoxImageView mIVCheckBox;
        private TextView mTVStudentName;
        private ImageView mIVIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            mIVIcon = ((ImageView) itemView.findViewById(R.id.img_icon));
            mTVStudentName = ((TextView) itemView.findViewById(R.id.student_name));
            mIVCheckBox = (CheckBoxImageView) itemView.findViewById(R.id.img_check);
        }
    }
}

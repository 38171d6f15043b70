/*
 * A RecyclerView adapter that lists UserBean students, one row each, with name, number badge,
 * avatar and a marked state shown as a coloured border plus check icon. The caller hands in the
 * list with setData, and the adapter keeps that list and redraws all rows. Tapping a row's click
 * view passes the row's bean to the OnItemClickListener. Activity results are forwarded through
 * onActivityResult to attachTool, which then uploads.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.tool.AttachTool;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.List;

public class TeacherGrowupStudentListAdapter extends RecyclerView.Adapter<TeacherGrowupStudentListAdapter.TeacherGrowupStudentListHolder> {
    private List<UserBean> mDataList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private AttachTool attachTool;

    public TeacherGrowupStudentListAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Hands the result to attachTool before calling its upload, so the upload runs only after the
     * result is processed; attachTool must be non-null when this is called.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
        attachTool.upload();

    }

    private OnItemLongClickListener onItemLongClickListener;

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public TeacherGrowupStudentListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeacherGrowupStudentListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_growup_student, parent, false));
    }

    @Override

    public void onBindViewHolder(TeacherGrowupStudentListHolder holder, int position) {

        // Assumes setData has supplied a list; getItemCount reports 0 rows while it is null, so no
        // bind happens before then.
        final UserBean bean = mDataList.get(position);
        holder.mTitle.setText(bean.getUserName());

        // Visibility is reset to VISIBLE before the check because holders are recycled, and a
        // badge hidden for one row would otherwise stay hidden on the next; e.g. studentNum 3
        // shows "3", while 0 or less hides it.
        holder.mTVPos.setVisibility(View.VISIBLE);
        holder.mTVPos.setText(bean.getStudentNum() + "");
        if (bean.getStudentNum() <= 0) {
            holder.mTVPos.setVisibility(View.GONE);
        }
        // Only isMarked == 1 counts as marked. Both branches set the border and the check icon so
        // a recycled holder never keeps the previous row's state.
        if (bean.getIsMarked() == 1) {
            ViewUtils.setViewBorder(holder.viewClick, ViewUtils.getThemeColorString(), 6, 120);
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            ViewUtils.setViewBorder(holder.viewClick, "#cccccc", 6, 120);
            holder.checkBox.setVisibility(View.GONE);
        }
        // If the logo URL fails to load, Glide shows the bean's icon resource instead.
        Glide.with(mContext).load(bean.getUserLogo()).error(bean.getIconRes()).into(holder.mImg);

        // The listener is recreated on each bind and captures this row's bean, so a tap reports
        // the bean currently shown rather than the one first bound to the holder; 2 is passed as
        // the third argument.
        holder.viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(TeacherGrowupStudentListAdapter.this, bean, 2);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Keeps the caller's list reference instead of copying it, then redraws every row.
     */
    public void setData(List<UserBean> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    public List<UserBean> getData() {
        return mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up each row's views once per holder; viewClick is the ImageView that receives taps and
     * carries the border.
     */
    public class TeacherGrowupStudentListHolder extends RecyclerView.ViewHolder {
        private ImageView mImg, viewClick;
        private TextView mTVPos;
        private ImageView checkBox;
        private TextView mTitle;

        public TeacherGrowupStudentListHolder(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView.findViewById(R.id.img_icon);
            mTVPos = (TextView) itemView.findViewById(R.id.tv_pos);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            checkBox = (ImageView) itemView.findViewById(R.id.img_check);
            viewClick = (ImageView) itemView.findViewById(R.id.view_click);
        }
    }
}

/*
 * Feeds a RecyclerView with a header for the logged-in user, showing name, avatar, good rate and
 * score, followed by one row per remark that reports clicks. setDailyArr takes a whole summary
 * bean, copies its list, score and rate into fields, and redraws. The header reads those fields
 * plus the app-wide user bean, while the rows read the list.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.StudentEvalIndexBen;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class StudentEvalIndexAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    public static final int TYPE_TOP = 1;
    public static final int TYPE_CENTER = 2;
    private int evalScore = 0;
    private double goodRate = 0;
    /**
     * Optional; row clicks are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;
    private List<RemarkResultDailyBean> dailyArr;

    private UserBean userBean;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public StudentEvalIndexAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list, score and rate in one step, then redraws every row.
     */
    public void setDailyArr(StudentEvalIndexBen studentEvalIndexBen) {
        this.dailyArr = studentEvalIndexBen.getEvalInfos();
        this.userBean = MyApp.myApp.getUserBean();
        this.evalScore = studentEvalIndexBen.getEvalScore();
        this.goodRate = studentEvalIndexBen.getGoodRate();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Adds one slot for the header, so two remarks give three rows. Without a list, nothing is
        // shown, not even the header.
        return dailyArr == null ? 0 : dailyArr.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Every type except TYPE_TOP inflates a remark row.
        switch (viewType) {
            case TYPE_TOP:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_student_eval_index_top, parent, false);
                return new StudentEvalIndexTopHolder(itemView);
            default:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_student_eval_index, parent, false);
                return new StudentEvalIndexHolder(itemView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StudentEvalIndexTopHolder) {
            StudentEvalIndexTopHolder topHolder = (StudentEvalIndexTopHolder) holder;
            topHolder.userName.setText(MyApp.myApp.getUserBean().getUserName());
            UserBean userBean = MyApp.myApp.getUserBean();
            // Without a logo URL, the image from getIconRes is loaded without the circle crop; a
            // logo URL is loaded and cropped to a circle.
            if (userBean.getUserLogo() == null) {
                Glide.with(mContext).load(userBean.getIconRes()).into(topHolder.userIcon);
            } else {
                Glide.with(mContext).load(userBean.getUserLogo()).transform(new BitmapCircleTransformation()).into(topHolder.userIcon);
            }
            // The rate is a fraction shown with one decimal, so 0.756 becomes 75.6%.
            topHolder.userRate.setText(String.format("%.1f", goodRate * 100) + "%");
            topHolder.userScore.setText(evalScore + "");
        } else {
            // The header takes position 0, so row n reads list index n-1.
            RemarkResultDailyBean result = dailyArr.get(position - 1);
            // Remarks that are not good show a minus sign with the absolute score, so a stored -2
            // and 2 both read -2.
            if (result.getEvalClassify().equals("good")) {
                ((StudentEvalIndexHolder) holder).evalTitle.setText("+" + result.getEvalScore() + "  " + result.getEvalTitle());
            } else {
                ((StudentEvalIndexHolder) holder).evalTitle.setText("-" + Math.abs(result.getEvalScore()) + "  " + result.getEvalTitle());
            }

            StudentEvalIndexHolder rowHolder = (StudentEvalIndexHolder) holder;
            rowHolder.evalDis.setText(result.getDisciplineName());
            rowHolder.teacherName.setText(result.getTeacherName());
            Glide.with(mContext).load(result.getIconUrl()).transform(new BitmapCircleTransformation()).into(rowHolder.evalIcon);
            // The listener captures the position from this bind, which counts the header; a
            // receiver that wants the list index must subtract one. The listener is replaced on
            // each rebind, so a recycled view reports its current remark.
            rowHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onRecyclerItemClick(StudentEvalIndexAdapter.this, result, position);
                    }
                }
            });

        }


    }


    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header.
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_CENTER;
        }
    }
}

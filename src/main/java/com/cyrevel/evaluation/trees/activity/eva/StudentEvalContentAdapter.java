/*
 * Feeds a RecyclerView with one summary header followed by one row per daily remark. setNewData
 * replaces the remark list and the summary, addData appends more remarks to that same list, and
 * both redraw the whole list. Position 0 always maps to the header holder, which reads only the
 * summary bean. Position n maps to list index n-1, and that row reads only its own remark.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.AllScoreBean;
import com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean;
import com.cyrevel.evaluation.trees.bean.UserBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StudentEvalContentAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    public static final int TYPE_TOP = 1;
    public static final int TYPE_CENTER = 2;
    private int evalScore = 0;
    private double goodRate = 0;
    private List<RemarkResultDailyBean> dailyArr;
    private UserBean userBean;
    private AllScoreBean allScoreBean;

    public StudentEvalContentAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list, so later addData calls append into that list.
     */
    public void setNewData(List<RemarkResultDailyBean> evalInfoDetailBeanList, AllScoreBean allScoreBean) {
        this.dailyArr = evalInfoDetailBeanList;
        this.allScoreBean = allScoreBean;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list set by setNewData, so setNewData must come first; the summary argument
     * is not stored here.
     */
    public void addData(List<RemarkResultDailyBean> evalInfoDetailBeanList, AllScoreBean allScoreBean) {
        this.dailyArr.addAll(evalInfoDetailBeanList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: three remarks give four rows, and no list gives zero
        // rows, header included.
        return dailyArr == null ? 0 : dailyArr.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Any type other than TYPE_TOP gets a remark row.
        switch (viewType) {
            case TYPE_TOP:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_student_eval_content_top, parent, false);
                return new StudentEvalContentTopHolder(itemView);
            case TYPE_CENTER:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_student_eval_content, parent, false);
                return new StudentEvalContentHolder(itemView);
            default:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_student_eval_content, parent, false);
                return new StudentEvalContentHolder(itemView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StudentEvalContentTopHolder) {
            StudentEvalContentTopHolder topHolder = (StudentEvalContentTopHolder) holder;
            topHolder.evalTitleLab.setText(allScoreBean.getEvalTitle());
            topHolder.evalScoreLab.setText(allScoreBean.getEvalScore()+"");
            // Rates are fractions shown as whole percentages. A good rate of 0.756 gives 75.6,
            // printed as 76, and the other side gives 24.4, printed as 24.
            String goodRateStr = String.format("%.0f", allScoreBean.getGoodRate()*100);
            String badRateStr = String.format("%.0f", (1-allScoreBean.getGoodRate())*100);
            topHolder.goodLab.setText("表扬"+allScoreBean.getGoodScore()+"分("+goodRateStr+")%");
            topHolder.badLab.setText("提醒"+allScoreBean.getBadScore()+"分("+badRateStr+")%");
        } else {
            // Shift by one because the header takes position 0.
            RemarkResultDailyBean remarkResultDailyBean = dailyArr.get(position - 1);
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(remarkResultDailyBean.getIconUrl()).transform(new BitmapCircleTransformation());
            StudentEvalContentHolder centerHolder = (StudentEvalContentHolder) holder;
            requestBuilder.into(centerHolder.evalIconImage);
            // Anything not classified as good is shown as a deduction. Math.abs keeps a single
            // minus sign, so a stored score of 3 or -3 both display as -3.
            if (remarkResultDailyBean.getEvalClassify().equals("good")) {
                centerHolder.evalTitleLab.setText("+" + remarkResultDailyBean.getEvalScore() + "  " + remarkResultDailyBean.getEvalTitle());
            } else {
                centerHolder.evalTitleLab.setText("-" + Math.abs(remarkResultDailyBean.getEvalScore()) + "  " + remarkResultDailyBean.getEvalTitle());
            }

            String createTime = remarkResultDailyBean.getCreateTime();
            String dateText = "";
            // An empty or null time leaves the date blank, and the line then starts with the
            // separator spaces.
            if (!TextUtils.isEmpty(createTime)) {
                // Parses the leading year-month-day text, then reuses the same formatter with a
                // month-and-day pattern for display. A parse failure is printed and leaves the
                // date blank.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = sdf.parse(createTime);
                    sdf.applyPattern("MM月dd日");
                    dateText = sdf.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


            // Date, subject name and teacher name are joined with double spaces.
            centerHolder.evalTimeLab.setText(dateText + "  " + remarkResultDailyBean.getDisciplineName() + "  " + remarkResultDailyBean.getTeacherName());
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

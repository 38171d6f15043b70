/*
 * Lists the lessons of a course as cards with the lesson name and date and time, and reports taps
 * to a single OnItemClickListener. A row tap, a long press and a tap on the survey button all call
 * onRecyclerItemClick with the lesson bean. They differ only in the position argument: the row
 * position, -1 or 10086. The survey button appears only when the logged-in user is a teacher and
 * the lesson has isSurvey 1.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseTimeBean;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class CourseTimeListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CourseTimeBean> courseTimeArr;
    private OnItemClickListener onItemClickListener;

    public CourseTimeListAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setNewData(List<CourseTimeBean> courseArr) {
        // Keeps the caller's list by reference, without copying. A null list is allowed and shows
        // no rows.
        this.courseTimeArr = courseArr;
        notifyDataSetChanged();
    }

    public void addData(List<CourseTimeBean> courseArr) {
        // Appends into the list held from setNewData, so setNewData must first have supplied a
        // non-null, modifiable list.
        courseTimeArr.addAll(courseArr);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courseTimeArr == null ? 0 : courseTimeArr.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eval_course_time_list, parent, false);
        return new CourseTimeListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseTimeBean courseTimeBean = courseTimeArr.get(position);
        CourseTimeListHolder curHolder = (CourseTimeListHolder) holder;
        curHolder.titleLab.setText(courseTimeBean.getLessonName());
        curHolder.titleLab.setTextColor(ViewUtils.getThemeParseColor());
        // When there is no date, lessonTime is not shown either, and the text becomes a single
        // space.
        if (courseTimeBean.getLessonDate() != null) {
            curHolder.timeLab.setText(courseTimeBean.getLessonDate() + " " + courseTimeBean.getLessonTime());
        } else {
            curHolder.timeLab.setText(" ");
        }

        // Survey visibility is set in every branch because recycled holders would otherwise keep
        // the previous row's state.
        UserBean userBean = MyApp.myApp.getUserBean();
        //角色是否为教职工
        if (userBean.isTeacher()) {
            //是否允许填写问卷调查
            if (courseTimeBean.getIsSurvey() == 1) {
                curHolder.surveyView.setVisibility(View.VISIBLE);
            } else {
                curHolder.surveyView.setVisibility(View.GONE);
            }
        }else {
            curHolder.surveyView.setVisibility(View.GONE);
        }
        ViewUtils.setViewStyle(curHolder.bgView, "#ffffff",24.0F, "#E8E8E8",2);

        // The listeners capture the position from this bind and look up the bean again in
        // courseTimeArr when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(CourseTimeListAdapter.this, courseTimeArr.get(position), position);
                }
            }
        });

        // A long press reports -1 instead of the position. Returning true consumes the event,
        // so the normal click does not fire after it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(CourseTimeListAdapter.this, courseTimeArr.get(position),-1 );
                }
                return true;
            }
        });

        curHolder.surveyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the fixed value 10086 in place of a position, so the listener can
                    // tell survey taps apart from row taps and long presses.
                    onItemClickListener.onRecyclerItemClick(CourseTimeListAdapter.this, courseTimeArr.get(position), 10086);
                }
            }
        });

    }

    /**
     * Looks up the four views once, when a row is inflated, so binding does not repeat
     * findViewById.
     */
    public class CourseTimeListHolder extends RecyclerView.ViewHolder {

        TextView titleLab;
        TextView timeLab;
        LinearLayout surveyView;
        RelativeLayout bgView;

        public CourseTimeListHolder(View itemView) {
            super(itemView);
            bgView=itemView.findViewById(R.id.bgView);
            timeLab = itemView.findViewById(R.id.timeLab);
            titleLab = itemView.findViewById(R.id.titleLab);
            surveyView = itemView.findViewById(R.id.surveyView);
        }
    }
}

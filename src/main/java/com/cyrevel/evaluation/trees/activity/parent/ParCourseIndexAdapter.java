/*
 * RecyclerView adapter that shows courses, each row with a name, a grade, a circular cover image
 * and a play length. setNewData replaces the list and addData extends it, and both redraw every
 * row. Binding reads the length in seconds from a JSON string in the course URL field and formats
 * it as minutes and seconds, adding hours once it passes one hour. Row taps go to the listener set
 * with setOnItemClickListener, together with the course and its position.
 */
package com.cyrevel.evaluation.trees.activity.parent;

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
import com.cyrevel.evaluation.trees.activity.parent.bean.ParCourseModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class ParCourseIndexAdapter extends RecyclerView.Adapter<ParCourseIndexAdapter.ParCourseIndexHolder> {


    private Context mContext;
    /**
     * Null until setNewData is called; getItemCount reports zero rows while it is null.
     */
    private List<ParCourseModel> courseList;


    public ParCourseIndexAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public boolean isLong = false;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        onItemLongClickListener = itemLongClickListener;
    }

    public void setNewData(List<ParCourseModel> list) {
        // The caller's list object itself is kept, so later addData calls append into that same
        // list.
        this.courseList = list;
        this.notifyDataSetChanged();
    }

    public void addData(List<ParCourseModel> list) {
        this.courseList.addAll(list);
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return courseList == null ? 0 : courseList.size();
    }

    @NonNull
    @Override
    public ParCourseIndexHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_par_course_index, parent, false);
        return new ParCourseIndexHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ParCourseIndexHolder holder, final int position) {

        final ParCourseModel courseModel = courseList.get(position);

        holder.nameLab.setText(courseModel.getCourseName());
        holder.classLab.setText(courseModel.getGradeName());
        // Stays 0 when parsing fails, so such a row shows 00:00.
        int timeInt = 0;
        try {
            JSONObject url = new JSONObject(courseModel.getCourseUrl());
            // duration is treated as seconds and turned into milliseconds for Date, so 95 becomes
            // 95000.
            timeInt = url.getInt("duration") * 1000;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        SimpleDateFormat fmt;
        // Past one hour (3,600,000 ms) the hour field is added: 95 seconds prints 01:35 and 4000
        // seconds prints 01:06:40.
        if (timeInt > (60 * 1000 * 60)) {
            fmt = new SimpleDateFormat("HH:mm:ss");
        } else {
            fmt = new SimpleDateFormat("mm:ss");
        }
        // The value is a duration, so it must not be shifted by the device time zone
        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));

        // The millisecond count is read as an offset from the epoch, so in UTC the printed clock
        // fields equal the length.
        String timeStr = fmt.format(new Date(timeInt));
        holder.timeLab.setText(timeStr);
        // Glide replaces any earlier request on this recycled image view, so a row never keeps the
        // cover of the course it showed before.
        Glide.with(mContext).load(courseModel.getCourseFace()).transform(new BitmapCircleTransformation(16)).into(holder.iconImage);


        // A fresh listener is set on every bind so the captured course and position match the row
        // now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(ParCourseIndexAdapter.this, courseModel, position);
                }
            }
        });


    }


    /**
     * The four row views are found once when a row is inflated, and each later bind reuses them.
     */
    public class ParCourseIndexHolder extends RecyclerView.ViewHolder {

        ImageView iconImage;
        TextView nameLab;
        TextView classLab;
        TextView timeLab;

        public ParCourseIndexHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iconImage);
            nameLab = itemView.findViewById(R.id.nameLab);
            classLab = itemView.findViewById(R.id.classLab);
            timeLab = itemView.findViewById(R.id.timeLab);
        }
    }


}

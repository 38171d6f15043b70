/*
 * Binds a list of student homework submissions to rows that show the student name, the creation
 * time, a rounded thumbnail of the first attachment and two action buttons. Attachments come as a
 * JSON array string, which each bind parses into MediaResBean entries whose URLs feed both the
 * thumbnail and the full-image viewer. Each button shows a finished state, an enabled action for a
 * teacher, or nothing for other users. Taps go to the OnItemClickListener with the position
 * argument carrying an action code: 2 for the first button and 1 for the second.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseHomeWorkBean;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.manager.MediaResTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CourseWorkListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set only through setNewData; it stays null until then, and getItemCount reports that as zero
     * rows.
     */
    private List<CourseHomeWorkBean> homeWorkArr;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public CourseWorkListAdapter(Context context) {
        mContext = context;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row.
     */
    public void setNewData(List<CourseHomeWorkBean> homeWorkArr) {
        this.homeWorkArr = homeWorkArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (homeWorkArr == null) {
            return 0;
        }
        return homeWorkArr.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eval_course_work_list, parent, false);
        return new CourseWorkListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CourseHomeWorkBean item = homeWorkArr.get(position);

        CourseWorkListHolder holder1 = (CourseWorkListHolder) holder;
        holder1.titleLab.setText(item.getStudentName());
        holder1.titleLab.setTextColor(ViewUtils.getThemeParseColor());

        holder1.timeLab.setText(item.getCreateTime());
        ArrayList<String> imgs = new ArrayList<>();
        Gson gson = new Gson();
        ArrayList<MediaResBean> mediaList = new ArrayList<>();
        // Each array element is turned back into JSON text and mapped by Gson. For an attachment
        // string with two elements, mediaList and imgs both end with two entries, and the first
        // element becomes the thumbnail. Malformed JSON is logged and leaves whatever was parsed
        // before the error.
        try {
            JSONArray array = new JSONArray(item.getAttachUrl());
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    MediaResBean mediaResBean = gson.fromJson(array.get(i).toString(), MediaResBean.class);
                    mediaList.add(mediaResBean);
                    imgs.add(mediaResBean.getUrl());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (mediaList.size() > 0) {
            Glide.with(mContext).load(mediaList.get(0).getUrl()).transform(new BitmapCircleTransformation(8)).into(holder1.iconImage);
        } else {
            // Rows are recycled, so without an attachment the pending load is cancelled and the
            // image cleared; otherwise the previous row's picture would stay.
            Glide.with(mContext).clear(holder1.iconImage);
            holder1.iconImage.setImageDrawable(null);
        }


        holder1.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens every attachment URL starting at the first; because of the cast, the
                // adapter must be created with a context that is an AppCompatActivity.
                MediaResTool.showImage((AppCompatActivity) mContext, imgs, 0, true);
            }
        });

        // Visibility is reset first because an earlier bind for a non-teacher may have hidden the
        // button on this recycled holder.
        holder1.btn1.setVisibility(View.VISIBLE);
        // A non-empty ranking appears as a disabled label with border width 0; otherwise a teacher
        // gets an enabled evaluate button with border width 3.
        if (!TextUtils.isEmpty(item.getRanking())) {
            holder1.btn1.setText(item.getRanking());
            holder1.btn1.setEnabled(false);
            ViewUtils.setViewBorder(holder1.btn1, ViewUtils.getThemeColorString(), 0, 8f);

        } else {

            if (MyApp.myApp.getUserBean().isTeacher()) {
                holder1.btn1.setText("评  价");
                holder1.btn1.setEnabled(true);
                ViewUtils.setViewBorder(holder1.btn1, ViewUtils.getThemeColorString(), 3, 8f);
            } else {
                holder1.btn1.setVisibility(View.GONE);
            }

        }


        holder1.btn2.setVisibility(View.VISIBLE);


        // Follows the same pattern for the exhibit flag: isShow equal to 1 gives a disabled label,
        // and any other value gives a teacher an enabled button.
        if (item.getIsShow() == 1) {

            holder1.btn2.setText("已参展");
            holder1.btn2.setEnabled(false);
            ViewUtils.setViewBorder(holder1.btn2, ViewUtils.getThemeColorString(), 0, 8f);
        } else {

            if (MyApp.myApp.getUserBean().isTeacher()) {
                holder1.btn2.setText("参  展");
                holder1.btn2.setEnabled(true);
                ViewUtils.setViewBorder(holder1.btn2, ViewUtils.getThemeColorString(), 3, 8f);
            } else {
                holder1.btn2.setVisibility(View.GONE);
            }

        }

        holder1.btn1.setTextColor(ViewUtils.getThemeParseColor());
        holder1.btn2.setTextColor(ViewUtils.getThemeParseColor());
        holder1.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(CourseWorkListAdapter.this, homeWorkArr.get(position), 2);
                }
            }
        });

        holder1.btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(CourseWorkListAdapter.this, homeWorkArr.get(position), 1);
                }
            }
        });
    }


    /**
     * Caches the row's view lookups once per inflation, so binding does not search the view tree
     * each time.
     */
    public class CourseWorkListHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        ImageView iconImage;
        TextView titleLab;
        TextView timeLab;
        TextView btn1;
        TextView btn2;

        public CourseWorkListHolder(@NonNull View itemView) {
            super(itemView);

            bgView = itemView.findViewById(R.id.bgView);
            iconImage = itemView.findViewById(R.id.iconImage);
            titleLab = itemView.findViewById(R.id.titleLab);
            timeLab = itemView.findViewById(R.id.timeLab);
            btn1 = itemView.findViewById(R.id.btn1);
            btn2 = itemView.findViewById(R.id.btn2);

        }
    }

}

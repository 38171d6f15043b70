/*
 * A RecyclerView adapter that shows one row per student homework: student name in the theme color,
 * creation time, a thumbnail from the first attached media item and two action buttons whose state
 * depends on the row and on whether the current user is a teacher. Data arrives through
 * setNewData, which replaces the list and redraws every row. Button clicks are not handled here
 * but passed to the registered OnItemClickListener with the row's item and an action code, 2 for
 * the first button and 1 for the second, which the owning screen uses to choose what to do.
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

public class CourseHomeWorkListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Null until setNewData is first called; getItemCount then reports 0 so no row is bound.
     */
    private List<CourseHomeWorkBean> homeWorkArr;
    private Context mContext;

    public CourseHomeWorkListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setNewData(List<CourseHomeWorkBean> homeWorkArr) {
        this.homeWorkArr = homeWorkArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (homeWorkArr == null)
            return 0;
        return homeWorkArr.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_eval_course_work_list, parent, false);
        return new CourseWorkListHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CourseHomeWorkBean homeWorkBean = homeWorkArr.get(position);
        final CourseWorkListHolder courseWorkListHolder = (CourseWorkListHolder) holder;
        courseWorkListHolder.titleLab.setText(homeWorkBean.getStudentName());
        courseWorkListHolder.titleLab.setTextColor(ViewUtils.getThemeParseColor());
        courseWorkListHolder.timeLab.setText(homeWorkBean.getCreateTime());

        // attachUrl must be JSON array text whose entries are objects Gson can map to
        // MediaResBean; each URL is collected for the full-screen viewer.
        final ArrayList<String> imgs = new ArrayList<>();
        Gson gson = new Gson();
        JSONArray jsonArray = null;
        ArrayList<MediaResBean> mediaArr = new ArrayList<>();
        // If parsing stops with a JSONException, the items parsed before the failure are kept and
        // the row still renders with them; a text that is not an array leaves both lists empty.
        try {
            jsonArray = new JSONArray(homeWorkBean.getAttachUrl());
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object object = jsonArray.get(i);
                    String json = object.toString();
                    MediaResBean mediaResBean = gson.fromJson(json, MediaResBean.class);
                    mediaArr.add(mediaResBean);
                    imgs.add(mediaResBean.getUrl());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Rows with media load the first item's URL through Glide with a
        // BitmapCircleTransformation.
        if (mediaArr.size() > 0) {
            Glide.with(mContext).load(mediaArr.get(0).getUrl()).transform(new BitmapCircleTransformation(8)).into(courseWorkListHolder.iconImage);
        } else {
            // Holders are reused, so an earlier Glide load into this ImageView is cancelled and
            // the drawable cleared; otherwise a row without media could show another row's
            // picture.
            Glide.with(mContext).clear(courseWorkListHolder.iconImage);
            courseWorkListHolder.iconImage.setImageDrawable(null);
        }
        courseWorkListHolder.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the viewer on the collected URLs starting at index 0; mContext must be an
                // AppCompatActivity for this cast to hold.
                MediaResTool.showImage((AppCompatActivity) mContext, imgs, 0, true);
            }
        });

        // Visibility and border are reset on every bind because a recycled holder may still carry
        // the GONE state or styling of its previous row.
        ViewUtils.setViewBorder(courseWorkListHolder.btn1, ViewUtils.getThemeColorString(), 2, 8);
        courseWorkListHolder.btn1.setVisibility(View.VISIBLE);
        // First button: a saved ranking is shown as fixed, disabled text; with no ranking a
        // teacher gets an enabled evaluate button; anyone else sees nothing.
        if (!TextUtils.isEmpty(homeWorkBean.getRanking())) {
            courseWorkListHolder.btn1.setText(homeWorkBean.getRanking());
            courseWorkListHolder.btn1.setEnabled(false);
            ViewUtils.setViewBorder(courseWorkListHolder.btn1, ViewUtils.getThemeColorString(), 0, 8);
        } else if (MyApp.myApp.getUserBean().isTeacher()) {
            courseWorkListHolder.btn1.setText("评  价");
            courseWorkListHolder.btn1.setEnabled(true);
            ViewUtils.setViewBorder(courseWorkListHolder.btn1, ViewUtils.getThemeColorString(), 3, 8);
        } else {
            courseWorkListHolder.btn1.setVisibility(View.GONE);
        }
        courseWorkListHolder.btn2.setVisibility(View.VISIBLE);
        // Second button is teacher-only: isExcellent equal to 1 shows the already-recommended
        // label disabled, and any other value offers the enabled recommend action.
        if (MyApp.myApp.getUserBean().isTeacher()) {
            if (homeWorkBean.getIsExcellent() == 1) {
                courseWorkListHolder.btn2.setText("已推优");
                courseWorkListHolder.btn2.setEnabled(false);
                ViewUtils.setViewBorder(courseWorkListHolder.btn2, ViewUtils.getThemeColorString(), 0, 8);
            } else {
                courseWorkListHolder.btn2.setText("推  优");
                courseWorkListHolder.btn2.setEnabled(true);
                ViewUtils.setViewBorder(courseWorkListHolder.btn2, ViewUtils.getThemeColorString(), 3, 8);
            }
        } else {
            courseWorkListHolder.btn2.setVisibility(View.GONE);
        }
        courseWorkListHolder.btn1.setTextColor(ViewUtils.getThemeParseColor());
        courseWorkListHolder.btn2.setTextColor(ViewUtils.getThemeParseColor());

        // position is the one captured at bind time; the item is read from homeWorkArr when the
        // click happens.
        courseWorkListHolder.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(CourseHomeWorkListAdapter.this, homeWorkArr.get(position), 2);

                }
            }
        });
        courseWorkListHolder.btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(CourseHomeWorkListAdapter.this, homeWorkArr.get(position), 1);
                }
            }
        });
    }

    /**
     * Caches the row's views once per holder so onBindViewHolder does no lookups.
     */
    public class CourseWorkListHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        ImageView iconImage;
        TextView titleLab;
        TextView timeLab;
        TextView btn1;
        TextView btn2;

        public CourseWorkListHolder(View itemView) {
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

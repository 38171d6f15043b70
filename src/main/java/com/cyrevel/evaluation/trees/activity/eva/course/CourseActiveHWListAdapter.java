/*
 * Renders CourseHomeWorkBean rows showing the student name in the theme colour, the creation time,
 * and a rounded thumbnail of the first attachment. Each bind parses the item's attachUrl JSON
 * array into MediaResBean objects with Gson and collects their URLs. Tapping the thumbnail opens
 * the image viewer on that row's URLs, starting at index 0. The row list is supplied only through
 * setNewData.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Context;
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
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.manager.MediaResTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CourseActiveHWListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Null until setNewData is called; getItemCount treats null as an empty list.
     */
    private List<CourseHomeWorkBean> homeWorkArr;
    private Context mContext;
    private OnItemClickListener onItemClickListener;


    public CourseActiveHWListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, then redraws every row, so later
     * edits to that list need their own notify call.
     */
    public void setNewData(List<CourseHomeWorkBean> workArr) {
        homeWorkArr = workArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return homeWorkArr == null ? 0 : homeWorkArr.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eval_course_work_list, parent, false);
        return new CourseWorkListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position is always below getItemCount, so the list is non-null and this index is in
        // range.
        final CourseHomeWorkBean item = homeWorkArr.get(position);
        CourseWorkListHolder courseWorkListHolder = (CourseWorkListHolder) holder;
        courseWorkListHolder.titleLab.setText(item.getStudentName());
        courseWorkListHolder.titleLab.setTextColor(ViewUtils.getThemeParseColor());
        courseWorkListHolder.timeLab.setText(item.getCreateTime());

        List<MediaResBean> mediaResList = new ArrayList<>();
        final ArrayList<String> imgs = new ArrayList<>();

        Gson gson = new Gson();
        try {
            // If attachUrl is not a valid JSON array, the JSONException is caught below and both
            // lists stay empty, so the row shows no thumbnail.
            JSONArray jsonArray = new JSONArray(item.getAttachUrl());

            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is turned back into text and mapped by Gson, so only fields
                    // that match MediaResBean are filled.
                    MediaResBean mediaResBean = gson.fromJson(jsonArray.get(i).toString(), MediaResBean.class);
                    mediaResList.add(mediaResBean);
                    imgs.add(mediaResBean.getUrl());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // For attachments [a, b, c], the thumbnail loads a with 8-pixel rounding, while imgs holds
        // all three for the viewer.
        if (mediaResList.size() > 0) {
            Glide.with(mContext).load(mediaResList.get(0).getUrl()).transform(new BitmapCircleTransformation(8)).into(courseWorkListHolder.iconImage);
        } else {
            // Holders are recycled, so without this clear a row with no attachments could keep a
            // previous row's image or receive its pending Glide load.
            Glide.with(mContext).clear(courseWorkListHolder.iconImage);
            courseWorkListHolder.iconImage.setImageDrawable(null);
        }
        // The listener is set even when imgs is empty. The cast requires the constructor's context
        // to be an AppCompatActivity, or the tap throws ClassCastException.
        courseWorkListHolder.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaResTool.showImage((AppCompatActivity) mContext, imgs, 0, true);
            }
        });

        // Both buttons are hidden on every bind, so recycled rows never show them.
        courseWorkListHolder.btn1.setVisibility(View.GONE);
        courseWorkListHolder.btn2.setVisibility(View.GONE);


    }


    /**
     * Caches the row's child views, looked up once per inflated layout.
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

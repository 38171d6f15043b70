/*
 * Shows a list of attachment images as read-only thumbnails: the delete and upload-error icons of
 * the item layout are hidden on every bind. Tapping a thumbnail opens it through MediaResTool.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.manager.MediaResTool;

import java.util.ArrayList;
import java.util.List;

public class EvalTeacherRecordAttachAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MediaResBean> fileArr;
    private Activity activity;

    /**
     * Keeps the caller's list object as given; the activity must be an AppCompatActivity, because
     * the click handler casts it.
     */
    public EvalTeacherRecordAttachAdapter(Context context, Activity activity, List<MediaResBean> fileArr) {
        super();
        mContext = context;
        this.fileArr = fileArr;
        this.activity = activity;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (fileArr == null) {
            return 0;
        } else {
            return fileArr.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_attach, viewGroup, false);
        EvalTeacherRecordAttachHolder viewholder = new EvalTeacherRecordAttachHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final MediaResBean file = fileArr.get(pos);
        // The default teacher avatar drawable is shown while each image loads.
        Glide.with(mContext).load(file.getUrl())
                .placeholder(MyApp.myApp.getResources().getDrawable(R.drawable.icon_head_male_teacher_default_two))
                .transform(new BitmapCircleTransformation(5))
                .into(((EvalTeacherRecordAttachHolder) holder).iv_attach);

        ((EvalTeacherRecordAttachHolder) holder).iv_delete.setVisibility(View.GONE);
        ((EvalTeacherRecordAttachHolder) holder).iv_upload_error.setVisibility(View.GONE);
        ((EvalTeacherRecordAttachHolder) holder).iv_attach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped image's URL is passed, at index 0, so the viewer shows that
                // single image and not the whole list.
                ArrayList<String> urls = new ArrayList<>();
                urls.add(file.getUrl());
                MediaResTool.showImage((AppCompatActivity) activity, urls, 0, true);
            }
        });

    }

    /**
     * Holds the three image views of item_attach, each looked up by id once when the holder is
     * created.
     */
    private class EvalTeacherRecordAttachHolder extends RecyclerView.ViewHolder {

        ImageView iv_attach, iv_delete, iv_upload_error;


        public EvalTeacherRecordAttachHolder(View itemView) {
            super(itemView);
            this.iv_attach = itemView.findViewById(R.id.iv_attach);
            this.iv_delete = itemView.findViewById(R.id.iv_delete);
            this.iv_upload_error = itemView.findViewById(R.id.iv_upload_error);
        }
    }

}

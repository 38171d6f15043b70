/*
 * Shows each applicant of the activity as a row with name, grade and class, a round avatar, a
 * status label or approve and reject buttons, and an attachment strip. onBindViewHolder routes
 * every tap through the single OnItemClickListener and passes an action code instead of the row
 * position. setData swaps in the list returned by the server and redraws all rows.
 */
package com.cyrevel.evaluation.trees.activity.active;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.tool.AttachTool;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActiveManageAdapter extends RecyclerView.Adapter<ActiveManageAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * Reassigned on every bind, so the field only ever holds the tool of the most recently bound
     * row.
     */
    private AttachTool attachTool;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView user_name;

        private TextView class_name;

        private TextView statusLab;
        private TextView okBtn;
        private TextView noBtn;
        private ImageView img_icon;
        private RecyclerView recyclerViewAttach;

        public ViewHolder(View view) {
            super(view);
            recyclerViewAttach=view.findViewById(R.id.recyclerViewAttach);
            user_name = view.findViewById(R.id.user_name);
            class_name = view.findViewById(R.id.class_name);
            statusLab = view.findViewById(R.id.statusLab);
            okBtn = view.findViewById(R.id.okBtn);
            noBtn = view.findViewById(R.id.noBtn);
            img_icon = view.findViewById(R.id.img_icon);

        }

    }

    /**
     * Starts empty so getItemCount returns 0 before the first setData call.
     */
    private List<UserBean> mDataList = new ArrayList<>();
    private Context mContext;

    /**
     * The context must be an Activity, because onBindViewHolder casts it to build each row's
     * AttachTool.
     */
    public ActiveManageAdapter(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_active_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final UserBean bean = mDataList.get(position);

        holder.user_name.setText(bean.getUserName());
        // The grade and class names are joined with no separator between them.
        holder.class_name.setText(bean.getGradeName() + bean.getClassName());

        Glide.with(mContext).load(bean.getUserLogo()).transform(new BitmapCircleTransformation()).into(holder.img_icon);

        // All three views are hidden first because recycled holders keep the visibility left by
        // their previous row.
        holder.statusLab.setVisibility(View.GONE);
        holder.okBtn.setVisibility(View.GONE);
        holder.noBtn.setVisibility(View.GONE);
        // Statuses 0, 1 and 3 show a colored text label. Status 2 shows the two review buttons
        // instead, and any other value shows neither.
        if (bean.getMyEnrollStatus() == 0) {
            holder.statusLab.setVisibility(View.VISIBLE);
            holder.statusLab.setText("未报名");
            holder.statusLab.setTextColor(Color.parseColor("#999999"));
        } else if (bean.getMyEnrollStatus() == 1) {
            holder.statusLab.setVisibility(View.VISIBLE);
            holder.statusLab.setText("通过");
            holder.statusLab.setTextColor(Color.parseColor("#00DA68"));
        } else if (bean.getMyEnrollStatus() == 2) {
            holder.okBtn.setVisibility(View.VISIBLE);
            holder.noBtn.setVisibility(View.VISIBLE);
        } else if (bean.getMyEnrollStatus() == 3) {
            holder.statusLab.setVisibility(View.VISIBLE);
            holder.statusLab.setText("不通过");
            holder.statusLab.setTextColor(Color.parseColor("#FF7250"));
        }

        // Gives both buttons a rounded border, and the approve button takes the theme color.
        ViewUtils.setViewBorder(holder.okBtn, ViewUtils.getThemeColorString(), 3, 50);
        ViewUtils.setViewBorder(holder.noBtn, "#FF9C12", 3, 50);


        // The listener must be set before any row is clicked, since it is called without a null
        // check.
        holder.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Action code 1 makes the activity confirm an approval.
                onItemClickListener.onRecyclerItemClick(ActiveManageAdapter.this, bean,1);
            }
        });

        holder.noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Action code 2 makes the activity ask for a rejection reason.
                onItemClickListener.onRecyclerItemClick(ActiveManageAdapter.this, bean,2);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action code 0 makes the activity open the row's attachments in the viewer.
                onItemClickListener.onRecyclerItemClick(ActiveManageAdapter.this, bean,0);
            }
        });


        // A new tool is built for each bind and attached to this holder's nested list.
        attachTool = new AttachTool((Activity) mContext);
        attachTool.setMaxNum(1);
        // Sets the item width to a third of the screen width minus 100 pixels, using integer
        // division; for example, 1080 px gives 980 / 3 = 326.
        int width= MyApp.myApp.getResources().getDisplayMetrics().widthPixels-100;

        attachTool.setItemWidth(width/3);


        attachTool.initView(holder.recyclerViewAttach);
        attachTool.setShowDelete(false);
        attachTool.initAdd();





        try {
            // Every element needs "type" and "url" keys. Any malformed element throws before
            // addDataList runs, so that row shows no attachments at all.
            JSONArray jsonArray= new JSONArray(bean.getAttachUrl());
            ArrayList<MediaResBean> list=new ArrayList<>();
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                MediaResBean mediaResBean=new MediaResBean();
                mediaResBean.setType(jsonObject.getString("type"));
                mediaResBean.setUrl(jsonObject.getString("url"));
                list.add(mediaResBean);
            }
            attachTool.addDataList(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row.
     */
    public void setData(List<UserBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}

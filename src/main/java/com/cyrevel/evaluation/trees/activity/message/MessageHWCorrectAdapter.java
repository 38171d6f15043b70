/*
 * Renders a homework-correction thread as two row kinds. Entries whose userType is "student" get a
 * full post with an attachment grid, text, avatar, time and an optional reply button. Every other
 * entry gets a one-line teacher reply showing either plain text or a single image or audio link.
 * The host passes the list, plus the record code of the student entry that should carry the reply
 * button, through setNewData. It receives events through its listener: 9 with the model for avatar
 * taps, 1002 for the reply button, and 1001 with a path when this adapter's own
 * onRecyclerItemClick gets code 20001. Attachments are JSON in clockUrl: an array of {type, url}
 * for students and one object for teachers.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.tool.AttachTool;
import com.lornevik.utils.FileUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.manager.MediaResTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageHWCorrectAdapter extends RecyclerView.Adapter<MessageHWCorrectAdapter.MessageHWCorrectHolder> implements OnItemClickListener {

    private Context mContext;
    /**
     * Stays null until setNewData runs; getItemCount treats null as an empty list.
     */
    private List<MessageClockModel> workArr;
    /**
     * Replaced on every student bind, so it refers only to the tool of the most recently bound
     * student row.
     */
    private AttachTool attachTool;
    private OnItemClickListener onItemClickListener;
    //记录老师回复所跟的学生评论
    private String lastStudentCode;

    public MessageHWCorrectAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the caller's list as given and redraws every row, so later changes to that list show
     * up only after another notify.
     */
    public void setNewData(List<MessageClockModel> arr, String lastStudentCode) {
        workArr = arr;
        this.lastStudentCode = lastStudentCode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (workArr == null) {
            return 0;
        }
        return workArr.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is a student row and 2 is anything else; getUserType must not be null
        // because equals is called on it.
        MessageClockModel work = workArr.get(position);
        if (work.getUserType().equals("student")) {
            return 1;
        }
        return 2;
    }

    @Override
    public MessageHWCorrectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View workView = null;

        if (viewType == 1) {
            workView = LayoutInflater.from(mContext).inflate(R.layout.item_message_correct_student_work, parent, false);
        }

        if (viewType == 2) {
            workView = LayoutInflater.from(mContext).inflate(R.layout.item_message_correct_teacher_content, parent, false);
        }

        return new MessageHWCorrectHolder(workView);
    }

    @Override
    public void onBindViewHolder(MessageHWCorrectHolder holder, int position) {

        final MessageClockModel work = workArr.get(position);

        if (work.getUserType().equals("student")) {
            // The context must be an Activity or this cast throws. A fresh tool is built per bind,
            // allowing up to 9 attachments and no delete buttons.
            attachTool = new AttachTool((Activity) mContext);
            attachTool.setMaxNum(9);
            // Each grid cell gets a third of the screen width minus 100 px, using integer
            // division; for example, 1080 px gives 980 / 3 = 326 px.
            int screenWidth = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 100;
            attachTool.setItemWidth(screenWidth / 3);
            attachTool.initView(holder.recyclerView);
            attachTool.setShowDelete(false);
            attachTool.initAdd();

            if (work.getClockUrl() != null) {
                try {
                    // Each array element must have string "type" and "url" keys. The list is
                    // handed to the tool only after the whole array parses, so one bad element
                    // leaves the grid with no attachments at all.
                    JSONArray jsonArray = new JSONArray(work.getClockUrl());
                    ArrayList<MediaResBean> arr = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        MediaResBean resBean = new MediaResBean();
                        resBean.setType(object.getString("type"));
                        resBean.setUrl(object.getString("url"));
                        arr.add(resBean);
                    }
                    attachTool.addDataList(arr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A null or empty text hides the label rather than leaving a blank gap.
            if (work.getClockText() == null || work.getClockText().isEmpty()) {
                holder.contentLab.setVisibility(View.GONE);
            } else {
                holder.contentLab.setText(work.getClockText());
                holder.contentLab.setVisibility(View.VISIBLE);
            }

            holder.nameLab.setText(work.getUserName());
            holder.timeLab.setText(work.getClockTime());

            Glide.with(mContext).load(work.getUserLogo()).transform(new BitmapCircleTransformation()).placeholder(R.drawable.user_default_logo).into(holder.iconImage);

            holder.iconImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onRecyclerItemClick(MessageHWCorrectAdapter.this, work, 9);
                    }
                }
            });

            // Only the entry whose recordCode equals lastStudentCode shows the reply button; if
            // lastStudentCode is null, none does. recordCode must not be null.
            if (work.getRecordCode().equals(lastStudentCode)) {
                holder.replyBtn.setVisibility(View.VISIBLE);
            } else {
                holder.replyBtn.setVisibility(View.GONE);
            }

            holder.replyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the avatar handler, this one does not check for null, so a listener
                    // must be set before the reply button is tapped.
                    onItemClickListener.onRecyclerItemClick(MessageHWCorrectAdapter.this, null, 1002);
                }
            });
        } else {
            // Teacher rows show the name followed by a full-width colon, with the content on the
            // same line.
            holder.nameLab.setText(work.getUserName() + "：");

            // Without an attachment the click handler is cleared, because recycled holders can
            // still carry a handler from an earlier attachment row.
            if (work.getClockUrl() == null) {
                holder.attachView.setOnClickListener(null);
                holder.contentLab.setText(work.getClockText());
                holder.contentLab.setTextColor(Color.parseColor("#333333"));
                holder.iconImage.setVisibility(View.GONE);
            } else {
                // Attachment rows show the icon and colour the label blue so that it reads as a
                // link.
                holder.iconImage.setVisibility(View.VISIBLE);
                holder.contentLab.setTextColor(Color.parseColor("#4279DE"));
                try {
                    JSONObject jsonObject = new JSONObject(work.getClockUrl());
                    final String type = jsonObject.getString("type");
                    final String url = jsonObject.getString("url");

                    if (type.equals("image")) {
                        holder.iconImage.setImageResource(R.drawable.message_hw_min_image);
                        holder.contentLab.setText("点击查看图片");
                        // The viewer gets a one-item list and starts at index 0.
                        holder.attachView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> strings = new ArrayList<>();
                                strings.add(url);
                                MediaResTool.showImage((AppCompatActivity) mContext, strings, 0, true);
                            }
                        });
                    } else if (type.equals("audio")) {
                        holder.contentLab.setText("点击播放");
                        holder.iconImage.setImageResource(R.drawable.message_hw_min_audio);
                        holder.attachView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MediaResTool.playAudio((AppCompatActivity) mContext, url);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs for both row kinds, so every row's bgView gets the same white background.
        ViewUtils.setViewBGColor(holder.bgView, "#ffffff", 6f);
    }

    /**
     * Both layouts share this holder. Views missing from the inflated layout stay null, so each
     * bind branch touches only the views that exist in its own layout.
     */
    public class MessageHWCorrectHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView contentLab, nameLab, timeLab;
        LinearLayout bgView, attachView;
        ImageView iconImage, replyBtn;

        public MessageHWCorrectHolder(View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.bgView);
            recyclerView = itemView.findViewById(R.id.imageRecycler);
            contentLab = itemView.findViewById(R.id.contentLab);
            iconImage = itemView.findViewById(R.id.iconImage);
            nameLab = itemView.findViewById(R.id.nameLab);
            attachView = itemView.findViewById(R.id.attachView);
            replyBtn = itemView.findViewById(R.id.replyBtn);
            timeLab = itemView.findViewById(R.id.timeLab);
        }
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object o, int position) {
        // Code 20001 means an image was chosen; the path is forwarded to the host under code 1001.
        if (position == 20001) {
            //图片选择
            onChooseImages((String) o, FileUtils.getCachePath(MyApp.myApp, "img"));
        }
    }

    /**
     * Only the path reaches the host; the onItemClickListener must be set or this call throws.
     */
    private void onChooseImages(String path, String name) {
        onItemClickListener.onRecyclerItemClick(this, path, 1001);
    }
}

/*
 * Lists users' entries for a message, each with avatar, name, time, text, an attachment grid and
 * an optional delete button, laid out by the message's type. setNewData supplies the entries, the
 * message and whether deletion may be offered. addData appends more entries to that same list, so
 * setNewData must come first. Each bind builds a fresh AttachTool on the row's inner RecyclerView
 * and fills it from the entry's JSON media list. Every tap goes to one listener with a code that
 * tells avatar (9), row (8) and delete (9999) apart.
 */
package com.cyrevel.evaluation.trees.activity.message;

import static android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.tool.AttachTool;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageContentStudentClockAdapter extends RecyclerView.Adapter<MessageContentStudentClockAdapter.MessageContentStudentClockHolder> {

    /**
     * addData appends to this list in place, so the list passed to setNewData must accept addAll,
     * as an ArrayList does.
     */
    private List<MessageClockModel> userArr;
    /**
     * Its msgType chooses how a row is laid out, and its isAnonymous flag hides names in surveys.
     * It must be set before any row binds.
     */
    private MessageModel messageModel;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Replaced on every bind, so it holds the tool of the row bound most recently. The media
     * loading below uses it within the same bind.
     */
    private AttachTool attachTool;
    /**
     * When false, the delete button stays hidden on every row, whoever wrote the entry.
     */
    private boolean isShowDel = false;

    public MessageContentStudentClockAdapter(Context context) {
        this.mContext = context;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setNewData(List<MessageClockModel> userArr, MessageModel messageModel,boolean isShowDel) {
        this.messageModel = messageModel;
        this.userArr = userArr;
        this.isShowDel = isShowDel;
        notifyDataSetChanged();
    }

    public void addData(List<MessageClockModel> userArr) {
        this.userArr.addAll(userArr);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return userArr == null ? 0 : userArr.size();
    }

    @NonNull
    @Override
    public MessageContentStudentClockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_message_content_student_clock, parent, false);
        return new MessageContentStudentClockHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageContentStudentClockHolder holder, int position) {
        // mContext must be an Activity, since the tool is built with a cast. The tool allows up to
        // nine attachments, hides delete marks and sets up its add slot before any data arrives.
        attachTool = new AttachTool((Activity) mContext);
        attachTool.setMaxNum(9);
        // Each cell is a third of the screen width less 100 pixels. On a 1080-pixel-wide screen
        // that is (1080 - 100) / 3 = 326 pixels.
        int screenWidth = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 100;
        attachTool.setItemWidth(screenWidth / 3);
        attachTool.initView(holder.recyclerView);
        attachTool.setShowDelete(false);
        attachTool.initAdd();

        final MessageClockModel clockModel = userArr.get(position);

        holder.nameLab.setText(clockModel.getUserName());
        // equals is called on msgType, so it must be non-null. The "clock" branch and the fallback
        // branch show clock time and total days; the "survey" branch shows the creation time.
        if (messageModel.getMsgType().equals("clock")) {
            holder.contentLab.setText(clockModel.getClockText());
            holder.timeLab.setText(clockModel.getClockTime() + "    已打卡" + clockModel.getTotalClockNum() + "天");
            Glide.with(mContext).load(clockModel.getUserLogo()).transform(new BitmapCircleTransformation()).placeholder(R.drawable.user_default_logo).into(holder.iconImage);
        } else if (messageModel.getMsgType().equals("survey")) {
            holder.contentLab.setText(clockModel.getClockText());

            holder.timeLab.setText(clockModel.getCreateTime());

            SpannableStringBuilder ssb = new SpannableStringBuilder();

            String content = "\n我已完成调查，点击查看详情～～～";
            SpannableString ss = new SpannableString(content);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#83BDFD")), 0, content.length(), SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.append(ss);
            // This replaces the text set just above, so a survey row shows only the fixed blue
            // text and not the entry's own text.
            holder.contentLab.setText(ssb);

            // anonymous surveys hide other users' names and avatars
            if (messageModel.getIsAnonymous() == 1 && !clockModel.getUserId().equals(ShareUtils.getUserBean().getUserId())) {
                holder.nameLab.setText("匿名");
                holder.iconImage.setImageResource(R.drawable.user_default_logo);
            } else {
                Glide.with(mContext).load(clockModel.getUserLogo()).transform(new BitmapCircleTransformation()).placeholder(R.drawable.user_default_logo).into(holder.iconImage);
            }
        } else {
            Glide.with(mContext).load(clockModel.getUserLogo()).transform(new BitmapCircleTransformation()).placeholder(R.drawable.user_default_logo).into(holder.iconImage);
            holder.timeLab.setText(clockModel.getClockTime() + "    已打卡" + clockModel.getTotalClockNum() + "天");
            // Clock text is expected to be a JSON object with "answer" and "subjectName". If
            // either key is missing or the text is not valid JSON, the exception is printed and
            // this bind leaves contentLab unchanged.
            if (clockModel.getClockText() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(clockModel.getClockText());
                    String answer = jsonObject.getString("answer");
                    String subjectName = jsonObject.getString("subjectName");
                    SpannableStringBuilder ssb = new SpannableStringBuilder();

                    String subjectLabel = subjectName + "  ";
                    SpannableString ss1 = new SpannableString(subjectLabel);
                    ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, subjectLabel.length(), SPAN_EXCLUSIVE_INCLUSIVE);
                    ssb.append(ss1);

                    // An answer equal to this fixed string is shown bold in dark grey; any other
                    // answer is shown in red.
                    if (answer.equals("健康")) {
                        SpannableString ss2 = new SpannableString(answer);
                        ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, answer.length(), SPAN_EXCLUSIVE_INCLUSIVE);
                        ss2.setSpan(new StyleSpan(Typeface.BOLD), 0, answer.length(), SPAN_EXCLUSIVE_INCLUSIVE);
                        ssb.append(ss2);
                    } else {
                        SpannableString ss3 = new SpannableString(answer);
                        ss3.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 0, answer.length(), SPAN_EXCLUSIVE_INCLUSIVE);
                        ssb.append(ss3);
                    }

                    String content = "\n我已完成健康打卡任务，点击查看详情～～～";
                    SpannableString ss = new SpannableString(content);
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#83BDFD")), 0, content.length(), SPAN_EXCLUSIVE_INCLUSIVE);
                    ssb.append(ss);
                    holder.contentLab.setText(ssb);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // clockUrl is a JSON array of objects, each with "type" and "url". Two entries give two
        // MediaResBean items, passed to this row's tool in one call. A parse error at any element
        // prints the exception and adds nothing, because the list is passed on only after the loop
        // ends.
        if (clockModel.getClockUrl() != null) {
            try {
                JSONArray jsonArray = new JSONArray(clockModel.getClockUrl());
                ArrayList<MediaResBean> medias = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MediaResBean mediaResBean = new MediaResBean();
                    mediaResBean.setType(jsonObject.getString("type"));
                    mediaResBean.setUrl(jsonObject.getString("url"));
                    medias.add(mediaResBean);
                }
                attachTool.addDataList(medias);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Avatar and row taps are ignored when no listener is set.
        holder.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(MessageContentStudentClockAdapter.this, clockModel, 9);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(MessageContentStudentClockAdapter.this, clockModel, 8);
                }
            }
        });

        // only the author of an entry may delete it
        if (isShowDel) {

            // Compares the stored user's id from ShareUtils with the entry's author, so the button
            // shows only on the viewer's own entries.
            if (ShareUtils.getUserBean().getUserId().equals(clockModel.getUserId())) {
                holder.delBtn.setVisibility(View.VISIBLE);
            } else {
                holder.delBtn.setVisibility(View.GONE);
            }

        } else {
            holder.delBtn.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden. A delete tap needs
        // setOnItemClickListener to have been called, unlike the other two taps.
        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onRecyclerItemClick(MessageContentStudentClockAdapter.this, clockModel, 9999);
            }
        });

    }


    public class MessageContentStudentClockHolder extends RecyclerView.ViewHolder {

        ImageView iconImage;
        TextView nameLab;
        TextView timeLab;
        TextView contentLab;
        RecyclerView recyclerView;
        TextView delBtn;

        public MessageContentStudentClockHolder(@NonNull View itemView) {
            super(itemView);

            // Views are found once per holder and reused across binds, so each bind sets
            // visibility and listeners again for recycled rows.
            delBtn = itemView.findViewById(R.id.delBtn);

            iconImage = itemView.findViewById(R.id.iconImage);
            nameLab = itemView.findViewById(R.id.nameLab);
            timeLab = itemView.findViewById(R.id.timeLab);
            contentLab = itemView.findViewById(R.id.contentLab);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}

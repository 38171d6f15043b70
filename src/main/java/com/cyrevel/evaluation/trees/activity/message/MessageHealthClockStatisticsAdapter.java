/*
 * Shows health clock-in statistics as a collapsible RecyclerView list. Grade rows are always
 * listed, and the class rows and user rows under a grade appear only while that grade is expanded.
 * setNewData stores the full flat list, and showDate filters it into clockArr, which every adapter
 * callback reads, using the grade keys held in openArr. Tapping a grade row's upImage adds or
 * removes its key in openArr and runs showDate again, so the expanded state carries over to new
 * data. User rows load an avatar through Glide and bind a nested subject list through a
 * sub-adapter.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

public class MessageHealthClockStatisticsAdapter extends RecyclerView.Adapter<MessageHealthClockStatisticsAdapter.MessageHealthClockStatisticsHolder> {
    private Context mContext;
    /**
     * Holds only the visible rows and is rebuilt by showDate from clockAllArr. It is null until
     * setNewData runs, and getItemCount reports that as zero rows.
     */
    private ArrayList<MessageClockModel> clockArr;
    /**
     * The full flat list as given, kept so that collapsed rows can be shown again without new
     * data.
     */
    private ArrayList<MessageClockModel> clockAllArr;
    private OnItemClickListener onItemClickListener;
    private Stu_MessageHCInfoSubAdapter subAdapter;
    /**
     * Keys of expanded grades, each taken from a grade row's clockText. A non-grade row is visible
     * when its gradeName equals one of these keys.
     */
    private ArrayList<String> openArr = new ArrayList<>();

    public MessageHealthClockStatisticsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the caller's list itself and filters it at once. The list must not be null, because
     * showDate iterates over it.
     */
    public void setNewData(ArrayList<MessageClockModel> clockAllArr) {
        this.clockAllArr = clockAllArr;
        showDate();
    }

    /**
     * Rebuilds clockArr in the order of clockAllArr. For example, rows [grade A, class A1, user of
     * A, grade B] with openArr empty give [grade A, grade B], and once A is opened all four rows
     * are kept.
     */
    private void showDate() {
        clockArr = new ArrayList<>();
        for (MessageClockModel messageClockModel : clockAllArr) {
            if (messageClockModel.getRecordCode().equals("grade")) {
                clockArr.add(messageClockModel);
            } else {
                boolean hasShow = false;
                // The loop keeps scanning after a match, so a duplicate key only sets hasShow
                // again and the row is still added once.
                for (String gradeKey : openArr) {
                    if (messageClockModel.getGradeName().equals(gradeKey)) {
                        hasShow = true;
                    }
                }
                if (hasShow) {
                    clockArr.add(messageClockModel);
                }
            }
        }
        // Refreshes the whole list, since filtering can insert or drop rows anywhere.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return clockArr == null ? 0 : clockArr.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The three types pick the layouts in onCreateViewHolder. Any recordCode other than grade
        // or class, including that of user rows, maps to 3.
        MessageClockModel model = clockArr.get(position);
        int type;
        if (model.getRecordCode().equals("grade")) {
            type = 1;
        } else if (model.getRecordCode().equals("class")) {
            type = 2;
        } else {
            type = 3;
        }
        return type;
    }

    @Override
    public MessageHealthClockStatisticsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageHealthClockStatisticsHolder holder;
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_hc_statistics_title, parent, false);
            holder = new MessageHealthClockStatisticsHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_hc_statistics_class_title, parent, false);
            holder = new MessageHealthClockStatisticsHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_stu_hc_info, parent, false);
            holder = new MessageHealthClockStatisticsHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MessageHealthClockStatisticsHolder holder, int position) {
        MessageClockModel clockModel = clockArr.get(position);
        if (clockModel.getRecordCode().equals("grade")) {
            holder.nameLab.setText(clockModel.getClockText());
            // Shows clock-ins over recipients, so 18 of 20 gives 本日打卡18/20. A positive abnormal
            // count turns the description red; otherwise it shows grey text.
            holder.numLab.setText("本日打卡" + clockModel.getClockerNum() + "/" + clockModel.getReceiverNum());
            if (clockModel.getAbnormalNum() > 0) {
                holder.descLab.setText("异常" + clockModel.getAbnormalNum() + "人");
                holder.descLab.setTextColor(Color.RED);
            } else {
                holder.descLab.setText("无异常");
                holder.descLab.setTextColor(Color.parseColor("#666666"));
            }
            // A new listener is set on each bind, so a recycled holder always toggles the grade it
            // now shows.
            holder.upImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean hasShow = false;
                    for (String gradeKey : openArr) {
                        if (clockModel.getClockText().equals(gradeKey)) {
                            hasShow = true;
                            // The removal from openArr inside the for-each loop is followed at
                            // once by break, so the iterator is never advanced after the list
                            // changes.
                            openArr.remove(gradeKey);
                            showDate();
                            break;
                        }
                    }
                    // No key matched, meaning the grade was collapsed, so it is opened now.
                    if (!hasShow) {
                        openArr.add(clockModel.getClockText());
                        showDate();
                    }
                }
            });

        } else if (clockModel.getRecordCode().equals("class")) {
            holder.nameLab.setText(clockModel.getClockText());
            holder.numLab.setText("本日打卡" + clockModel.getClockerNum() + "/" + clockModel.getReceiverNum());
            if (clockModel.getAbnormalNum() > 0) {
                holder.descLab.setText("异常" + clockModel.getAbnormalNum() + "人");
                holder.descLab.setTextColor(Color.RED);
            } else {
                holder.descLab.setText("无异常");
                holder.descLab.setTextColor(Color.parseColor("#666666"));
            }
        } else {
            // For a user row, the avatar loads into a circle with a placeholder, and the nested
            // list gets a new adapter on each bind. The shared subAdapter field only keeps the
            // latest one.
            holder.nameLab.setText(clockModel.getUserName());
            Glide.with(mContext).load(clockModel.getUserLogo()).
                    placeholder(R.drawable.user_default_logo).
                    transform(new BitmapCircleTransformation()).
                    into(holder.iconImage);
            subAdapter = new Stu_MessageHCInfoSubAdapter(mContext);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            holder.recyclerView.setAdapter(subAdapter);
            subAdapter.setNewData(clockModel.getSubjectList());
        }
    }

    /**
     * Looks up the same view ids for all three row layouts. Each branch of onBindViewHolder reads
     * only the fields it needs.
     */
    public class MessageHealthClockStatisticsHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        TextView nameLab;
        RecyclerView recyclerView;
        ImageView iconImage;
        TextView numLab;
        TextView descLab;
        ImageView upImage;

        public MessageHealthClockStatisticsHolder(View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.bgView);
            nameLab = itemView.findViewById(R.id.nameLab);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            iconImage = itemView.findViewById(R.id.iconImage);
            numLab = itemView.findViewById(R.id.numLab);
            descLab = itemView.findViewById(R.id.descLab);
            upImage = itemView.findViewById(R.id.upImage);
        }
    }

}

/*
 * Binds the message feed, where each MessageModel row is a notice, clock, work, survey or other
 * item, chosen by its msgType. Notice, survey and work rows use one layout and every other type
 * uses the clock layout, but all of them share MessageListHolder and a single onBindViewHolder.
 * Binding fills the common text first, then a type tag, then action badges that depend on whether
 * the signed-in user from ShareUtils is a teacher, then a status area, and last the class names
 * and click handlers. Clicks go to the OnItemClickListener with the model and either the row
 * position or 9999 for the more button.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageListHolder> {
    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy. addData appends to it, so the list must be
     * mutable.
     */
    private List<MessageModel> messageArr;
    private OnItemClickListener onItemClickListener;

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole list and redraws every row. Passing null shows an empty list, because
     * getItemCount treats null as zero.
     */
    public void setNewData(List<MessageModel> messageArr) {
        this.messageArr = messageArr;
        notifyDataSetChanged();
    }

    /**
     * Needs setNewData to have run first with a non-null list. The new rows are appended to the
     * caller's list, and then every row is bound again.
     */
    public void addData(List<MessageModel> addArr) {
        messageArr.addAll(addArr);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messageArr == null ? 0 : messageArr.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 selects item_message_list and type 2 selects the clock layout. msgType must not
        // be null, since equals is called on it.
        MessageModel model = messageArr.get(position);
        int type;
        if (model.getMsgType().equals("notice") || model.getMsgType().equals("survey") || model.getMsgType().equals("work")) {
            type = 1;
        } else {
            type = 2;
        }
        return type;
    }

    @Override
    public MessageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageListHolder holder;
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_list, parent, false);
            holder = new MessageListHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_clock_list, parent, false);
            holder = new MessageListHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MessageListHolder holder, final int position) {
        final MessageModel messageModel = messageArr.get(position);
        holder.titleLab.setText(messageModel.getMsgName());
        holder.userNameLab.setText(messageModel.getCreateName());
        // The raw start time is shown first and stays if parsing fails. A value in yyyy-MM-dd
        // HH:mm form is cut to its date part, dropping the hour and minute.
        holder.timeLab.setText(messageModel.getStartTime());
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(messageModel.getStartTime());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            holder.timeLab.setText(simpleDateFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // goLab gets its yellow rounded background on every bind. Whether it is shown is decided
        // further down.
        ViewUtils.setViewBGColor(holder.goLab, "#FFCC00", 39);

        if (messageModel.getMsgType().equals("notice")) {
            holder.typeLab.setText("通知");
            holder.typeLab.setTextColor(Color.parseColor("#FF8F5C"));
            ViewUtils.setViewStyle(holder.typeLab, "#11FF8F5C", 24, "#FF8F5C", 2);
            holder.descLab.setText(messageModel.getMsgDesc());
            // Notice rows show readers over receivers, such as 12/40.
            holder.readNumLab.setText(messageModel.getReaderNum() + "/" + messageModel.getReceiverNum());
        } else if (messageModel.getMsgType().equals("clock")) {
            holder.typeLab.setText("打卡");
            holder.typeLab.setTextColor(Color.parseColor("#77B1FD"));
            ViewUtils.setViewStyle(holder.typeLab, "#1177B1FD", 24, "#77B1FD", 2);
            //打卡
            int clockerNum = messageModel.getClockerNum();
            int receiverNum = messageModel.getReceiverNum();
            if (clockerNum == receiverNum) {
                holder.clockNumLab.setText("全部已打卡");
            } else {
                // The subtraction runs before the string concatenation because + is
                // left-associative, so 40 receivers with 36 clocked give 4人未打卡.
                holder.clockNumLab.setText(receiverNum - clockerNum + "人未打卡");
            }
        } else if (messageModel.getMsgType().equals("work")) {
            holder.typeLab.setText(messageModel.getDiscipline() + "作业");
            holder.descLab.setText(messageModel.getMsgDesc());
            holder.typeLab.setTextColor(Color.parseColor("#77B1FD"));
            // Work and survey rows show participants over receivers instead of readers.
            holder.readNumLab.setText(messageModel.getParticipateNum() + "/" + messageModel.getReceiverNum());
            ViewUtils.setViewStyle(holder.typeLab, "#1177B1FD", 24, "#77B1FD", 2);
        } else if (messageModel.getMsgType().equals("survey")) {
            holder.typeLab.setText("调查");
            holder.descLab.setText(messageModel.getMsgDesc());
            holder.typeLab.setTextColor(Color.parseColor("#77B1FD"));
            holder.readNumLab.setText(messageModel.getParticipateNum() + "/" + messageModel.getReceiverNum());
            ViewUtils.setViewStyle(holder.typeLab, "#1177B1FD", 24, "#77B1FD", 2);
        } else {
            // Any other msgType is tagged as a health clock-in, and its clock count text is
            // cleared.
            holder.typeLab.setText("健康打卡");
            holder.clockNumLab.setText("");
            holder.typeLab.setTextColor(Color.parseColor("#28D4A1"));
            ViewUtils.setViewStyle(holder.typeLab, "#1128D4A1", 24, "#28D4A1", 2);
        }

        // Teachers see the class area and neither badge. Students lose the class area, and both
        // badges are hidden first so that a recycled holder does not keep a badge from an earlier
        // row.
        if (ShareUtils.getUserBean().isTeacher()) {//老师
            holder.classView.setVisibility(View.VISIBLE);
            holder.finishView.setVisibility(View.GONE);
            holder.goLab.setVisibility(View.GONE);
        } else {//学生
            holder.classView.setVisibility(View.GONE);
            holder.finishView.setVisibility(View.GONE);
            holder.goLab.setVisibility(View.GONE);
            // For students, a notice row shows the read badge when isRead is 1 and the go-read
            // button otherwise.
            if (messageModel.getMsgType().equals("notice")) {
                //通知
                if (messageModel.getIsRead() == 1) {
                    //已阅
                    holder.finishView.setVisibility(View.VISIBLE);
                    holder.finishLab.setText("已阅");
                } else {
                    holder.goLab.setVisibility(View.VISIBLE);
                    holder.goLab.setText("去阅读");
                }
            } else if (messageModel.getMsgType().equals("work")) {
                //作业
                if (messageModel.getStatus() == 0) {
                    //未开始
                    holder.finishView.setVisibility(View.GONE);
                    // A work row with status 0 has not started, so both badges stay hidden.
                    holder.goLab.setVisibility(View.GONE);
                } else if (messageModel.getStatus() == 1) {
                    //进行中
                    if (messageModel.getWorkStatus() == 3) {
                        //已完成
                        holder.finishView.setVisibility(View.VISIBLE);
                        // While status is 1, only workStatus 3 shows the finished badge. Values 0
                        // and 1 show the button with their own text, and any other value shows the
                        // correction text.
                        holder.finishLab.setText("已完成");
                    } else if (messageModel.getWorkStatus() == 0) {
                        //未做
                        holder.goLab.setVisibility(View.VISIBLE);
                        holder.goLab.setText("做作业");
                    } else if (messageModel.getWorkStatus() == 1) {
                        //待批改
                        holder.goLab.setVisibility(View.VISIBLE);
                        holder.goLab.setText("待批改");
                    } else {
                        //需订证
                        holder.goLab.setVisibility(View.VISIBLE);
                        holder.goLab.setText("需订证");
                    }
                } else {
                    //已结束
                    if (messageModel.getIsReplacement() == 1) {
                        //可补交
                        if (messageModel.getWorkStatus() == 0 || messageModel.getWorkStatus() == 2) {
                            //未做 或已退回
                            holder.goLab.setVisibility(View.VISIBLE);
                            // After the work ends, the late-submit button appears only when
                            // isReplacement is 1 and workStatus is 0 or 2. In every other case
                            // both badges stay hidden, as reset above.
                            holder.goLab.setText("可补交");
                        }
                    } else {
                        //不可补交
                        holder.finishView.setVisibility(View.GONE);
                        holder.goLab.setVisibility(View.GONE);
                    }
                }
            } else if (messageModel.getMsgType().equals("survey")) {
                //调查
                if (messageModel.getIsParticipate() == 1) {
                    //参加过 不可再参加
                    holder.finishView.setVisibility(View.VISIBLE);
                    // Having taken part comes before status, so the done badge shows even after
                    // the survey ends. Otherwise the button appears only while status is 1.
                    holder.finishLab.setText("已做");
                } else if (messageModel.getStatus() == 1) {
                    //进行中
                    holder.goLab.setVisibility(View.VISIBLE);
                    holder.goLab.setText("做调查");
                }
            } else {
                //打卡
                holder.colorView.setVisibility(View.GONE);
                if (messageModel.getIsClock() == 1) {
                    //已打卡 不可再打卡
                    holder.finishView.setVisibility(View.VISIBLE);
                    holder.finishLab.setText("已打卡");
                } else if (messageModel.getStatus() == 1 && messageModel.getClockMsg() == 1) {
                    //进行中且可打卡
                    holder.goLab.setVisibility(View.VISIBLE);
                    holder.goLab.setText("去打卡");
                }
            }

        }
        // In the status area, survey and work rows show a status tag, notice rows hide it, and
        // every other type fills the clock progress, weekday and colour views.
        if (messageModel.getMsgType().equals("survey") || messageModel.getMsgType().equals("work")) {
            holder.statusLab.setVisibility(View.VISIBLE);
            if (messageModel.getStatus() == 0) {
                holder.statusLab.setText("未开始");
                holder.statusLab.setTextColor(Color.parseColor("#8A8A8A"));
                ViewUtils.setViewStyle(holder.statusLab, "#11D4D6D8", 24, "#D4D6D8", 2);
            } else if (messageModel.getStatus() == 1) {
                holder.statusLab.setText("进行中");
                holder.statusLab.setTextColor(Color.parseColor("#28D4A1"));
                ViewUtils.setViewStyle(holder.statusLab, "#1128D4A1", 24, "#28D4A1", 2);
            } else {
                holder.statusLab.setText("已结束");
                holder.statusLab.setTextColor(Color.parseColor("#8A8A8A"));
                ViewUtils.setViewStyle(holder.statusLab, "#11D4D6D8", 24, "#D4D6D8", 2);
            }
        } else if (messageModel.getMsgType().equals("notice")) {
            holder.statusLab.setVisibility(View.GONE);
        } else {//打卡
            int clockedNum = messageModel.getClockedNum();
            int clockAllNum = messageModel.getMsgFrequencyNum();
            // Shows days done over total days, so 3 of 21 gives 进行到3/21天.
            holder.dayLab.setText("进行到" + clockedNum + "/" + clockAllNum + "天");
            //周期处理
            if (messageModel.getWeekDays() != null) {
                if (messageModel.getWeekDays().size() == 7) {
                    //每天
                    holder.weekLab.setText("每天");
                } else {
                    //部分日期
                    ArrayList<String> weekArr = ViewUtils.weekToString(messageModel.getWeekDays());
                    holder.weekLab.setText(TextUtils.join("、", weekArr));
                }
            }
            // The colour cycles every three rows by position. The prefixes 33 and 66 are alpha
            // bytes, so view1, view2 and view3 get the same colour at increasing opacity. For
            // example, position 4 gives colorIndex = 1, producing "#33FFB26C", "#66FFB26C" and "#FFB26C".
            int colorIndex = position % 3;
            String color = "";
            // Adapter positions are never negative, so position % 3 is always 0, 1 or 2 and one of
            // the cases always sets color.
            switch (colorIndex) {
                case 0:
                    color = "79AFF3";
                    break;
                case 1:
                    color = "FFB26C";
                    break;
                case 2:
                    color = "AF74F5";
                    break;

            }
            //颜色
            ViewUtils.setViewBGColor(holder.view1, "#33" + color, 15);
            ViewUtils.setViewBGColor(holder.view2, "#66" + color, 15);
            ViewUtils.setViewBGColor(holder.view3, "#" + color, 15);
            // The count icon and count text are shown again first, because an ended row hides them
            // and the holder may be reused.
            holder.clockNumImage.setVisibility(View.VISIBLE);
            holder.clockNumLab.setVisibility(View.VISIBLE);
            if (messageModel.getStatus() == 0) {
                holder.statusLab.setText("未开始");
                holder.statusLab.setTextColor(Color.parseColor("#8A8A8A"));
                ViewUtils.setViewStyle(holder.statusLab, "#11D4D6D8", 24, "#D4D6D8", 2);
            } else if (messageModel.getStatus() == 1) {
                holder.statusLab.setText("进行中");
                holder.statusLab.setTextColor(Color.parseColor("#28D4A1"));
                ViewUtils.setViewStyle(holder.statusLab, "#1128D4A1", 24, "#28D4A1", 2);
            } else {
                holder.clockNumImage.setVisibility(View.GONE);
                holder.clockNumLab.setVisibility(View.GONE);
                holder.statusLab.setText("已结束");
                holder.statusLab.setTextColor(Color.parseColor("#8A8A8A"));
                ViewUtils.setViewStyle(holder.statusLab, "#11D4D6D8", 24, "#D4D6D8", 2);
            }
        }

        // Class names come from getClassInfoDTOList and are joined with 、. An empty list gives
        // empty text, and the list must not be null.
        ViewUtils.setViewBGColor(holder.bgView, "#ffffff", 30);
        ArrayList<String> classNameArr = new ArrayList<>();
        for (GradeBean.ClassBean classInfoDTO : messageModel.getClassInfoDTOList()) {
            classNameArr.add(classInfoDTO.getClassName());
        }
        String classNames = TextUtils.join("、", classNameArr);
        holder.classLab.setText(classNames);

        // The click reports the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(MessageListAdapter.this, messageModel, position);
                }
            }
        });
        // The more button shows only for a teacher who created the message, because the teacher
        // check below overrides the creator check. createBy must not be null.
        if (messageModel.getCreateBy().equals(ShareUtils.getUserBean().getUserId())) {
            //自己发布的
            holder.moreBtn.setVisibility(View.VISIBLE);
        } else {
            holder.moreBtn.setVisibility(View.GONE);
        }
        if (!ShareUtils.getUserBean().isTeacher()) {
            holder.moreBtn.setVisibility(View.GONE);
        }
        holder.moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Passes 9999 in place of the row position, so the listener can tell this
                    // click apart from a row click.
                    onItemClickListener.onRecyclerItemClick(MessageListAdapter.this, messageModel, 9999);
                }
            }
        });
    }


    /**
     * One holder type serves both row layouts, looking up the same view ids in each.
     */
    public class MessageListHolder extends RecyclerView.ViewHolder {
        ImageView moreBtn;
        TextView descLab;
        LinearLayout weekView;
        RelativeLayout colorView;
        RelativeLayout classView;
        RelativeLayout finishView;
        TextView finishLab;
        RelativeLayout bgView;
        TextView typeLab;
        TextView statusLab;
        TextView titleLab;
        TextView userNameLab;
        TextView classLab;
        TextView timeLab;
        TextView readNumLab;
        TextView dayLab;
        TextView weekLab;
        TextView clockNumLab;
        TextView goLab;
        View view1;
        View view2;
        RelativeLayout view3;
        ImageView clockNumImage;

        public MessageListHolder(View itemView) {
            super(itemView);
            moreBtn = itemView.findViewById(R.id.moreBtn);
            descLab = itemView.findViewById(R.id.descLab);
            weekView = itemView.findViewById(R.id.weekView);
            colorView = itemView.findViewById(R.id.colorView);
            classView = itemView.findViewById(R.id.classView);
            finishView = itemView.findViewById(R.id.finishView);
            finishLab = itemView.findViewById(R.id.finishLab);
            bgView = itemView.findViewById(R.id.bgView);
            typeLab = itemView.findViewById(R.id.typeLab);
            statusLab = itemView.findViewById(R.id.statusLab);
            titleLab = itemView.findViewById(R.id.titleLab);
            userNameLab = itemView.findViewById(R.id.userNameLab);
            classLab = itemView.findViewById(R.id.classLab);
            timeLab = itemView.findViewById(R.id.timeLab);
            readNumLab = itemView.findViewById(R.id.readNumLab);
            dayLab = itemView.findViewById(R.id.dayLab);
            weekLab = itemView.findViewById(R.id.weekLab);
            clockNumLab = itemView.findViewById(R.id.clockNumLab);
            goLab = itemView.findViewById(R.id.goLab);
            view1 = itemView.findViewById(R.id.view1);
            view2 = itemView.findViewById(R.id.view2);
            view3 = itemView.findViewById(R.id.view3);
            clockNumImage = itemView.findViewById(R.id.clockNumImage);
        }
    }
}

/*
 * Shows a list of classes, each labelled either by its class name or by a member's name with a
 * head count, and lets the user remove an entry in place. setNewData hands over the list, the
 * delete tap edits that same list directly, and a row tap reports the context and the row position
 * to the listener.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class MessageCreateClassAdapter extends RecyclerView.Adapter<MessageCreateClassAdapter.MessageCreateClassHolder> {
    private Context mContext;
    /**
     * The same list object the caller passed in, so removals made by the delete tap are visible to
     * the caller.
     */
    private List<ClassInfoModel> classArr;
    private OnItemClickListener onItemClickListener;

    public MessageCreateClassAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setNewData(List<ClassInfoModel> classArr) {
        this.classArr = classArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return classArr == null ? 0 : classArr.size();
    }

    @NonNull
    @Override
    public MessageCreateClassHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_create_class, viewGroup, false);
        return new MessageCreateClassHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageCreateClassHolder messageCreateClassHolder, final int i) {
        // A studentNum string equal to "999" selects the plain class-name label; any other value
        // uses the member-based label below.
        ClassInfoModel classBean = classArr.get(i);
        if (classBean.getStudentNum().equals("999")) {
            messageCreateClassHolder.nameLab.setText(classBean.getClassName());
        } else {
            // The label is the first teacher's name, or the first student's if there are no
            // teachers, plus the combined count. For example, 2 teachers and 30 students give the
            // first teacher's name with 32. With both lists empty, the label is not set here.
            int num = classBean.getTeacherInfoList().size() + classBean.getStudentInfoList().size();
            if (classBean.getTeacherInfoList().size() > 0) {
                UserBean teach = classBean.getTeacherInfoList().get(0);
                messageCreateClassHolder.nameLab.setText(teach.getUserName() + "等" + num + "人");
            } else if (classBean.getStudentInfoList().size() > 0) {
                UserBean student = classBean.getStudentInfoList().get(0);
                messageCreateClassHolder.nameLab.setText(student.getUserName() + "等" + num + "人");
            }
        }
        ViewUtils.setViewBGColor(messageCreateClassHolder.bgView, "#3377B1FD", 9F);
        // Matches by class code rather than by position and removes only the first match; the
        // break leaves the for-each at once, so changing the list during iteration raises no
        // ConcurrentModificationException.
        messageCreateClassHolder.delLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (ClassInfoModel model : classArr) {
                    if (model.getClassCode().equals(classBean.getClassCode())) {
                        classArr.remove(model);
                        break;
                    }
                }
                // Rebinds every row, which also refreshes the position each row's click listener
                // captured.
                notifyDataSetChanged();
            }
        });

        // The position i is the one captured at bind time; it stays correct after a delete because
        // the full rebind above sets it again.
        messageCreateClassHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(MessageCreateClassAdapter.this, mContext, i);
                }
            }
        });
    }

    /**
     * Looks up the row's views once per holder, so recycled rows skip the lookups on each bind.
     */
    public class MessageCreateClassHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        TextView nameLab, delLab;

        public MessageCreateClassHolder(@NonNull View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.bgView);
            nameLab = itemView.findViewById(R.id.nameLab);
            delLab = itemView.findViewById(R.id.delLab);
        }
    }

}

/*
 * Flattens a list of class models into one scrolling list of selectable rows. Each class that has
 * students gets a header row. When the class is expanded, the header is followed by an "all
 * teachers" row, its teachers, an "all students" row and its students. Selection and expansion
 * flags live on the ClassInfoModel and UserBean objects themselves. Every click changes those
 * flags and then calls showInfo, which rebuilds the flat list and refreshes the whole view.
 * setNewData must run before the first bind or click, because binding, clicks and showInfo all
 * iterate classAllArr.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MessageSelectUserAdapter extends RecyclerView.Adapter<MessageSelectUserAdapter.MessageSelectUserHolder> {

    /**
     * Flat display list rebuilt by showInfo. It starts empty, so the item count is 0 until data
     * arrives.
     */
    private List<UserBean> userArr = new ArrayList<>();//展示列表
    /**
     * Source model, stored as given rather than copied, so the selection and expansion flags set
     * here change the caller's objects too. A class's isSelected flag means "expanded" here, not
     * "chosen".
     */
    private List<ClassInfoModel> classAllArr;//全部列表
    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the source classes and immediately rebuilds the display rows from them.
     */
    public void setNewData(List<ClassInfoModel> classArr) {
        this.classAllArr = classArr;
        showInfo();
    }

    /**
     * Example: an expanded class with 2 teachers and 3 students yields 1+1+2+1+3 = 8 rows.
     * Collapsed, it yields 1 row. With 0 students it yields no rows at all, even if it has
     * teachers.
     */
    public void showInfo() {
        // A fresh list is built on every call instead of clearing the old one, and getItemCount
        // reads whichever list is current.
        userArr = new ArrayList<>();
        for (ClassInfoModel classInfo : classAllArr) {
            // Classes without students are skipped entirely, so every header row shown has at
            // least one student.
            if (classInfo.getStudentInfoList().size() > 0) {
                UserBean userBean = new UserBean();
                // The header reuses UserBean with type "class" and the class code as userId. Bind
                // and click code find the owning class by matching that code.
                userBean.setUserType("class");
                userBean.setUserId(classInfo.getClassCode());
                userBean.setUserName(classInfo.getClassName());
                userArr.add(userBean);

                if (classInfo.isSelected()) {
                    // The synthetic "all" rows also carry the class code as userId, so their
                    // clicks can locate the teacher or student list they stand for.
                    UserBean allTeacherBean = new UserBean();
                    allTeacherBean.setUserType("allTeacher");
                    allTeacherBean.setUserName("全部教师");
                    allTeacherBean.setUserId(classInfo.getClassCode());
                    userArr.add(allTeacherBean);

                    for (UserBean userBean1 : classInfo.getTeacherInfoList()) {
                        userArr.add(userBean1);
                    }

                    UserBean allStudentbean = new UserBean();
                    allStudentbean.setUserType("allStudent");
                    allStudentbean.setUserName("全部学生");
                    allStudentbean.setUserId(classInfo.getClassCode());
                    userArr.add(allStudentbean);

                    for (UserBean userBean1 : classInfo.getStudentInfoList()) {
                        userArr.add(userBean1);
                    }
                }
            }
        }
        // Full refresh, with no per-row change notifications.
        notifyDataSetChanged();
    }

    public MessageSelectUserAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // Guards the count against a null list.
        if (userArr == null) {
            return 0;
        }
        return userArr.size();
    }

    /**
     * Maps row type to layout: "class" gives 3, the two synthetic "all" rows give 2, and any other
     * type (an individual teacher or student) gives 1. getUserType must not be null, since equals
     * is called on it.
     */
    @Override
    public int getItemViewType(int position) {
        UserBean userBean = userArr.get(position);
        if (userBean.getUserType().equals("class")) {
            return 3;
        } else if (userBean.getUserType().equals("allTeacher") || userBean.getUserType().equals("allStudent")) {
            return 2;
        }
        return 1;
    }

    @Override
    public MessageSelectUserAdapter.MessageSelectUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Picks the layout that matches the view type from getItemViewType.
        if (viewType == 3) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_message_select_user_class, parent, false);
            return new MessageSelectUserAdapter.MessageSelectUserHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_message_select_user_1, parent, false);
            return new MessageSelectUserAdapter.MessageSelectUserHolder(view);
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.item_message_select_user_2, parent, false);
        return new MessageSelectUserAdapter.MessageSelectUserHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageSelectUserHolder holder, int position) {
        final UserBean userBean = userArr.get(position);
        holder.nameLab.setText(userBean.getUserName());
        // For a header row, the arrow shows down when the class is expanded and up otherwise. The
        // check box reflects only the class's students, never its teachers.
        if (userBean.getUserType().equals("class")) {
            holder.upBtn.setImageResource(R.drawable.message_user_select_up);
            for (ClassInfoModel classInfo : classAllArr) {
                if (classInfo.getClassCode().equals(userBean.getUserId())) {
                    if (classInfo.isSelected()) {
                        holder.upBtn.setImageResource(R.drawable.message_user_select_down);
                    }
                }
            }
            // Stays true unless some student is unselected. Header rows only exist for classes
            // with students, so an empty list never reaches this check.
            boolean isAll = true;

            for (ClassInfoModel classInfo : classAllArr) {
                if (classInfo.getClassCode().equals(userBean.getUserId())) {
                    for (UserBean userBean1 : classInfo.getStudentInfoList()) {
                        if (!userBean1.isSelected()) {
                            isAll = false;
                        }
                    }
                }
            }

            if (isAll) {
                holder.selectBtn.setImageResource(R.drawable.message_user_select_s);
            } else {
                holder.selectBtn.setImageResource(R.drawable.message_user_select);
            }

            // The arrow only toggles expansion. showInfo then inserts or removes the class's
            // teacher and student rows.
            holder.upBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (ClassInfoModel classInfo : classAllArr) {
                        if (classInfo.getClassCode().equals(userBean.getUserId())) {
                            if (classInfo.isSelected()) {
                                classInfo.setSelected(false);

                            } else {
                                classInfo.setSelected(true);

                            }
                        }
                    }
                    showInfo();

                }
            });
        } else if (userBean.getUserType().equals("allTeacher")) {
            // Checked when every teacher is selected. With no teachers the loop never runs, so the
            // row shows as checked.
            boolean isAll = true;
            for (ClassInfoModel classInfo : classAllArr) {
                if (classInfo.getClassCode().equals(userBean.getUserId())) {
                    for (UserBean userBean1 : classInfo.getTeacherInfoList()) {
                        if (!userBean1.isSelected()) {
                            isAll = false;
                        }
                    }
                }
            }
            if (isAll) {
                holder.selectBtn.setImageResource(R.drawable.message_user_select_s);
            } else {
                holder.selectBtn.setImageResource(R.drawable.message_user_select);
            }
        } else if (userBean.getUserType().equals("allStudent")) {
            boolean isAll = true;
            for (ClassInfoModel classInfo : classAllArr) {
                if (classInfo.getClassCode().equals(userBean.getUserId())) {
                    for (UserBean userBean1 : classInfo.getStudentInfoList()) {
                        if (!userBean1.isSelected()) {
                            isAll = false;
                        }
                    }
                }
            }
            if (isAll) {
                holder.selectBtn.setImageResource(R.drawable.message_user_select_s);
            } else {
                holder.selectBtn.setImageResource(R.drawable.message_user_select);
            }
        } else {
            // Individual teacher or student rows show their own selected flag.
            if (userBean.isSelected()) {
                holder.selectBtn.setImageResource(R.drawable.message_user_select_s);
            } else {
                holder.selectBtn.setImageResource(R.drawable.message_user_select);
            }

        }
        // Row clicks toggle a whole group as a unit. If every member is already selected all are
        // cleared; otherwise all are selected. Example: 2 of 3 teachers selected, so one click
        // selects all 3.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userBean.getUserType().equals("allTeacher")) {
                    // Same all-selected test that the bind code uses, repeated here so the click
                    // decides between clearing and filling.
                    boolean isAll = true;
                    for (ClassInfoModel classInfo : classAllArr) {
                        if (classInfo.getClassCode().equals(userBean.getUserId())) {
                            for (UserBean userBean1 : classInfo.getTeacherInfoList()) {
                                if (!userBean1.isSelected()) {
                                    isAll = false;
                                }
                            }
                        }
                    }

                    for (ClassInfoModel classInfo : classAllArr) {
                        if (classInfo.getClassCode().equals(userBean.getUserId())) {
                            for (UserBean userBean1 : classInfo.getTeacherInfoList()) {
                                if (isAll) {
                                    userBean1.setSelected(false);
                                } else {
                                    userBean1.setSelected(true);

                                }
                            }
                        }
                    }
                } else if (userBean.getUserType().equals("allStudent") || userBean.getUserType().equals("class")) {
                    boolean isAll = true;
                    for (ClassInfoModel classInfo : classAllArr) {
                        if (classInfo.getClassCode().equals(userBean.getUserId())) {
                            for (UserBean userBean1 : classInfo.getStudentInfoList()) {
                                if (!userBean1.isSelected()) {
                                    isAll = false;
                                }
                            }
                        }
                    }

                    for (ClassInfoModel classInfo : classAllArr) {
                        if (classInfo.getClassCode().equals(userBean.getUserId())) {
                            for (UserBean userBean1 : classInfo.getStudentInfoList()) {
                                if (isAll) {
                                    userBean1.setSelected(false);
                                } else {
                                    userBean1.setSelected(true);
                                }
                            }
                        }
                    }
                } else {
                    // An individual click flips every entry with the same userId in every class's
                    // student and teacher lists. A person listed in two classes therefore changes
                    // in both, each entry flipping from its own current state.
                    for (ClassInfoModel classInfo : classAllArr) {
                        for (UserBean user : classInfo.getStudentInfoList()) {
                            if (user.getUserId().equals(userBean.getUserId())) {
                                if (user.isSelected()) {
                                    user.setSelected(false);
                                } else {
                                    user.setSelected(true);
                                }
                            }
                        }
                        for (UserBean user : classInfo.getTeacherInfoList()) {
                            if (user.getUserId().equals(userBean.getUserId())) {
                                if (user.isSelected()) {
                                    user.setSelected(false);
                                } else {
                                    user.setSelected(true);
                                }
                            }
                        }
                    }
                }

                // Rebuilding and refreshing updates every icon that depends on the changed flags,
                // including the group check boxes.
                showInfo();
            }
        });
    }

    /**
     * Holds the row views. The same holder type serves all three layouts.
     */
    public class MessageSelectUserHolder extends RecyclerView.ViewHolder {
        ImageView upBtn, selectBtn;
        RelativeLayout bgView;
        TextView nameLab;

        public MessageSelectUserHolder(View itemView) {
            super(itemView);
            upBtn = (ImageView) itemView.findViewById(R.id.upBtn);
            bgView = (RelativeLayout) itemView.findViewById(R.id.bgView);
            selectBtn = (ImageView) itemView.findViewById(R.id.selectBtn);
            nameLab = (TextView) itemView.findViewById(R.id.nameLab);
        }
    }
}

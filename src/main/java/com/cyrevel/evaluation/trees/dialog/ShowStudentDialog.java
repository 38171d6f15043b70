/*
 * Shows one student's photo and details with two actions, remark and cancel. Each action dismisses
 * the dialog and then reports to the OnItemClickListener. Glide loads the photo from the bean's
 * face URL. The text is built once at construction, so later changes to the bean do not show.
 */
package com.cyrevel.evaluation.trees.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.StudentInfoBean;

public class ShowStudentDialog extends BaseDialog {

    private static final String TAG = "ShowStudentDialog";

    public ShowStudentDialog(Context context, final StudentInfoBean studentInfoBean,
                             final OnItemClickListener onItemClickListener) {
        super(context, R.layout.dialog_show_student, R.style.dialogSelf);
        ImageView imgUserIcon = findViewById(R.id.user_icon);
        TextView tvUserInfo = findViewById(R.id.user_info);
        TextView tvRemark = findViewById(R.id.text_remark);
        TextView tvCancel = findViewById(R.id.text_cancel);

        Glide.with(context).load(studentInfoBean.getFaceUrl()).into(imgUserIcon);
        // Builds three labelled lines separated by blank lines. Grade and class names are joined
        // with no separator, so grade "3" and class "2" appear as "32".
        String info = "姓名：" + studentInfoBean.getUserName() + "\n\n" + "性别：" +
                studentInfoBean.getUserSex() + "\n\n" + "班级：" + studentInfoBean.getGradeName() + studentInfoBean.getClassName();
        tvUserInfo.setText(info);

        tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the listener runs, and the listener gets back the same
                // bean the dialog was built with.
                dismiss();
                onItemClickListener.toRemark(studentInfoBean);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onItemClickListener.toCancel();
            }
        });
    }

    /**
     * Callbacks for the two buttons. Both fire only after the dialog has been dismissed.
     */
    public interface OnItemClickListener {
        public void toRemark(StudentInfoBean studentInfoBean);

        public void toCancel();
    }
}

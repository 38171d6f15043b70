/*
 * Binds UserBean entries to people rows, each with a round avatar, a name, an info line and a
 * position badge. The info line depends on userType: teacher gives sex and discipline, and any
 * other value, null included, gives the student number.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserBean;

public class PeopleShowAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    private Context context;
    private String userType;

    public PeopleShowAdapter(Context context) {
        super(R.layout.item_class_people_show);
        this.context = context;
    }


    @Override
    protected void convert(final BaseViewHolder helper, UserBean userBean) {
        final ImageView ivLogo = helper.getView(R.id.head_photo);
        // An empty logo URL falls back to the bean's icon resource. Both branches are cast to
        // Object so the conditional has a single type for Glide's load.
        Glide.with(context).load(TextUtils.isEmpty(userBean.getLogoUrl()) ? (Object) userBean.getIconRes() : (Object) userBean.getLogoUrl()).transform(new BitmapCircleTransformation()).into(ivLogo);

        helper.setText(R.id.people_name, TextUtils.isEmpty(userBean.getUserName()) ? " " : userBean.getUserName());
        TextView tvName = helper.getView(R.id.people_name);
        tvName.setText(userBean.getUserName());
        if (TextUtils.equals(userType, "teacher")) {
            // With sex M and discipline Math this reads M | Math; an empty sex leaves just the
            // discipline name.
            helper.setText(R.id.people_info, (TextUtils.isEmpty(userBean.getUserSex()) ? "" : (userBean.getUserSex() + " | ")) + userBean.getDisciplineName());

        } else {
            helper.setText(R.id.people_info, "学号:" + userBean.getStudentNum());

        }
        helper.setVisible(R.id.tv_pos, true);
        helper.setText(R.id.tv_pos, userBean.getStudentNum() + "");
        // The badge shows the student number and is hidden when that number is zero or below.
        if (userBean.getStudentNum() <= 0) {
            helper.setVisible(R.id.tv_pos, false);
        }

    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserType() {
        return userType;
    }

}

/*
 * Looks up the views of a RemarkDetailActivity layout by id, stores them in the activity's fields,
 * and attaches click listeners to the back image and the menu text. unbind later reverses all of
 * this. A constructor must run before unbind. unbind nulls the target fields, detaches the two
 * listeners through the views kept in this object, and refuses a second call.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyrevel.evaluation.trees.R;

public class RemarkDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is how unbind detects that it already
     * ran.
     */
    private RemarkDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back image view.
     */
    private View view2131296789;

    /**
     * Kept only so unbind can remove the click listener from the menu text view.
     */
    private View view2131297463;

    /**
     * Uses the window's decor view as the search root, so the activity's content view has to be
     * set already or the required lookups fail.
     */
    public RemarkDetailActivity_ViewBinding(RemarkDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RemarkDetailActivity_ViewBinding(final RemarkDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296789 = view;
        // Both listeners call the same onViewClicked and pass the tapped view, so the activity has
        // to tell the back image and the menu text apart by that argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
        target.onViewClicked(p0);
    }
        });
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        view2131297463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
        target.onViewClicked(p0);
    }
        });
        // The menu image is bound but gets no listener here, unlike the menu text.
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        // This id comes from the com.lornevik.play R class, unlike the others.
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        // No type is given, so this field stays a plain View.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin1'", LinearLayout.class);
        target.rcvRemark = Utils.findRequiredViewAsType(source, R.id.rcv_remark, "field 'rcvRemark'", RecyclerView.class);
        target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    }

    @Override
    public void unbind() {
        RemarkDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.ivBack = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.actionBarTitle = null;
        target.viewLine = null;
        target.editRemark = null;
        target.tabLayout = null;
        target.lin1 = null;
        target.rcvRemark = null;
        target.textNum = null;

        // Removing the listeners drops the anonymous classes, which hold the activity, from the
        // views.
        view2131296789.setOnClickListener(null);
        view2131296789 = null;
        view2131297463.setOnClickListener(null);
        view2131297463 = null;
    }
}

/*
 * Connects EvalTeacherByDiscActivity's fields to views found in a source view. Clicks on the text
 * back button, the back icon and the select-more row all go to the activity's onViewClicked, which
 * tells them apart by view id. The one-argument constructor uses the activity window's decor view.
 * Each required lookup throws, with the quoted description, when its id is missing or the view has
 * the wrong type. unbind nulls the fields, detaches all three listeners and can run only once.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class EvalTeacherByDiscActivity_ViewBinding implements Unbinder {
    private EvalTeacherByDiscActivity target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are set to null.
     */
    private View tvBackView;
    private View ivBackView;
    private View mLLSelectMoreView;

    public EvalTeacherByDiscActivity_ViewBinding(EvalTeacherByDiscActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EvalTeacherByDiscActivity_ViewBinding(final EvalTeacherByDiscActivity target, View source) {
        this.target = target;

        // The title id comes from the com.lornevik.play R class, not this module's R.
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Found as a plain View first because it is both the field and the click source.
        View tvBack = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(tvBack, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = tvBack;
        tvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Wired the same way as tv_back, with its clicks also sent to onViewClicked.
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicks on the select-more row go to the same handler, which switches mode or opens the
        // dialog.
        View mLLSelectMore = Utils.findRequiredView(source, R.id.lin_select_more, "field 'mLLSelectMore' and method 'onViewClicked'");
        target.mLLSelectMore = Utils.castView(mLLSelectMore, R.id.lin_select_more, "field 'mLLSelectMore'", LinearLayout.class);
        mLLSelectMoreView = mLLSelectMore;
        mLLSelectMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are only fields and get no click handling.
        target.mTVSelectMore = Utils.findRequiredViewAsType(source, R.id.tv_select_more, "field 'mTVSelectMore'", TextView.class);
        target.mIVSelectMore = Utils.findRequiredViewAsType(source, R.id.iv_select_more, "field 'mIVSelectMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        EvalTeacherByDiscActivity target = this.target;
        // target is set to null before the fields are cleared, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBarTitle = null;
        target.recyclerView = null;
        target.tvBack = null;
        target.ivBack = null;
        target.mLLSelectMore = null;
        target.mTVSelectMore = null;
        target.mIVSelectMore = null;

        // Listeners are removed through the stored views because the activity's fields were just
        // set to null.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        mLLSelectMoreView.setOnClickListener(null);
        mLLSelectMoreView = null;
    }
}

/*
 * Wires the views of the behavior student list screen into fields of BehaviorStudentListActivity
 * and sends clicks on three of them to its onViewClicked method. The two-argument constructor
 * looks up each view under a root view, casts it to the field's type and assigns it. It also keeps
 * the three clickable views in this object's own fields so that unbind() can detach their
 * listeners. unbind() reverses this work once, clearing the activity's view fields and then the
 * listeners.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class BehaviorStudentListActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind(), and a second unbind() call uses that to detect a repeat.
     */
    private BehaviorStudentListActivity target;

    /**
     * These three fields hold the views that got click listeners (tv_back, iv_back and
     * lin_select_more, in that order), because unbind() clears the activity's own fields before it
     * removes the listeners.
     */
    private View view2131297412;
    private View view2131296789;
    private View view2131296919;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole window
     * content.
     */
    public BehaviorStudentListActivity_ViewBinding(BehaviorStudentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BehaviorStudentListActivity_ViewBinding(final BehaviorStudentListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with the quoted description in its
        // message, when the id is not found under source, so a layout missing any of these views
        // fails here.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view2131297412 = view;
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself,
        // so a fast double tap reaches onViewClicked once; all three clickable views share that
        // method, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step, and a view of another
        // class also fails with IllegalStateException.
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        // This id comes from the com.lornevik.play R class, not this app's R, so the view must
        // exist under that library's resource id.
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        // viewLine is kept as a plain View, so no cast is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_select_more, "field 'mLLSelectMore' and method 'onViewClicked'");
        target.mLLSelectMore = Utils.castView(view, R.id.lin_select_more, "field 'mLLSelectMore'", LinearLayout.class);
        view2131296919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTVSelectMore = Utils.findRequiredViewAsType(source, R.id.tv_select_more, "field 'mTVSelectMore'", TextView.class);
        target.mIVSelectMore = Utils.findRequiredViewAsType(source, R.id.iv_select_more, "field 'mIVSelectMore'", ImageView.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.mTVMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'mTVMenu'", TextView.class);
    }

    @Override
    public void unbind() {
        BehaviorStudentListActivity target = this.target;
        // A second call throws instead of doing nothing, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.ivBack = null;
        target.ivMenu = null;
        target.actionBarTitle = null;
        target.viewLine = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.relNoData = null;
        target.mLLSelectMore = null;
        target.mTVSelectMore = null;
        target.mIVSelectMore = null;
        target.lin = null;
        target.mTVMenu = null;

        // Each anonymous listener captures the activity, so removing the listeners stops these
        // views from calling into it after unbinding.
        view2131297412.setOnClickListener(null);
        view2131297412 = null;
        view2131296789.setOnClickListener(null);
        view2131296789 = null;
        view2131296919.setOnClickListener(null);
        view2131296919 = null;
    }
}

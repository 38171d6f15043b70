/*
 * Binds the views of the RemarkListActivity layout to the activity's fields and wires the back
 * image to its no-argument onViewClicked. unbind clears the fields and detaches that listener. The
 * activity's ButterKnife.bind call creates this binding, and unbind throws if it runs a second
 * time.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class RemarkListActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind, which uses null to detect a repeated call.
     */
    private RemarkListActivity target;

    /**
     * Holds the back image so unbind can remove its listener.
     */
    private View view2131296789;

    public RemarkListActivity_ViewBinding(RemarkListActivity target) {
        // Searches from the decor view, so setContentView must run first, as the activity's
        // onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public RemarkListActivity_ViewBinding(final RemarkListActivity target, View source) {
        this.target = target;

        View view;
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296789 = view;
        // The debouncing listener drops a click that follows too closely on one it just handled; a
        // tap that gets through finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
        target.onViewClicked();
    }
        });
        // tvMenu and ivMenu get no listener here; the menu image's clicks are wired in the
        // activity's initView.
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        // This id comes from the com.lornevik.play R class, unlike the others.
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // The refresh layout and the list are typed lookups, so a view of another class under
        // these ids throws.
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RemarkListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.ivBack = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.actionBarTitle = null;
        target.viewLine = null;
        target.smartRefresh = null;
        target.rcvBase = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.relNoData = null;

        // Detaching the listener drops the anonymous class, which holds the activity, from the
        // view.
        view2131296789.setOnClickListener(null);
        view2131296789 = null;
    }
}

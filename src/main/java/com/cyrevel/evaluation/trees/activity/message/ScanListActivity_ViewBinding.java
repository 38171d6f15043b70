/*
 * Sets the activity's view fields and the back button's click handler, and clears them again in
 * unbind. The one-argument constructor binds against the window's decor view, so the content view
 * must already be set. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class ScanListActivity_ViewBinding implements Unbinder {
    private ScanListActivity target;

    /**
     * Kept so that unbind can remove the listener it set.
     */
    private View viewClicked;

    public ScanListActivity_ViewBinding(ScanListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanListActivity_ViewBinding(final ScanListActivity target, View source) {
        this.target = target;

        target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'rcvSmart'", SmartRefreshLayout.class);
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
        target.action_bar_title = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
        target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewClicked = view;
        // Debouncing drops repeated taps that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ScanListActivity target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvSmart = null;
        target.rcvBase = null;
        target.action_bar_title = null;
        target.tv_menu = null;

        viewClicked.setOnClickListener(null);
        viewClicked = null;
    }
}

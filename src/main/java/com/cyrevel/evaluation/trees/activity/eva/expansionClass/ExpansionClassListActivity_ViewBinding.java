/*
 * Binds the list activity's view fields to the views found under a root view, and routes clicks on
 * the action-bar OK image to onViewClicked through a debouncing listener. unbind reverses this by
 * clearing those fields and detaching the listener. The one-argument constructor searches from the
 * window's decor view, so it needs the activity's content view to be set already.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class ExpansionClassListActivity_ViewBinding implements Unbinder {
    private ExpansionClassListActivity target;

    /**
     * Kept so that unbind can remove the click listener from this same view.
     */
    private View view;

    public ExpansionClassListActivity_ViewBinding(ExpansionClassListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExpansionClassListActivity_ViewBinding(final ExpansionClassListActivity target, View source) {
        this.target = target;

        target.selectView = Utils.findRequiredViewAsType(source, R.id.selectView, "field 'selectView'", RelativeLayout.class);
        target.yearLab = Utils.findRequiredViewAsType(source, R.id.yearLab, "field 'yearLab'", TextView.class);
        target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.rcv_smart, "field 'rcvSmart'", SmartRefreshLayout.class);
        // The title view's id comes from the com.lornevik.play resource package, not this app's
        // R.
        target.navtitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'navtitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // A missing id makes this required lookup throw, and the message names the bound method.
        view = Utils.findRequiredView(source, R.id.action_bar_ok_image, "method 'onViewClicked'");
        // The debouncing listener drops quick repeat taps, so onViewClicked does not fire twice
        // for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ExpansionClassListActivity target = this.target;
        // A second unbind throws here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectView = null;
        target.yearLab = null;
        target.rcvSmart = null;
        target.navtitle = null;
        target.recyclerView = null;

        view.setOnClickListener(null);
        view = null;
    }
}

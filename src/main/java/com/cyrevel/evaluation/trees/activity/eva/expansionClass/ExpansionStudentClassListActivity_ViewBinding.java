/*
 * Binds the list activity's views for ButterKnife: the constructor looks up each required view by
 * id and assigns it to the activity's field, then routes back-button clicks through a debouncing
 * listener to onViewClicked. unbind nulls those fields, detaches the listener and may run only
 * once per binding.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class ExpansionStudentClassListActivity_ViewBinding implements Unbinder {
    private ExpansionStudentClassListActivity target;

    private View view7f090215;

    @UiThread
    public ExpansionStudentClassListActivity_ViewBinding(ExpansionStudentClassListActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpansionStudentClassListActivity_ViewBinding(final ExpansionStudentClassListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, naming
        // the field in the message.
        target.selectView = Utils.findRequiredViewAsType(source, R.id.selectView, "field 'selectView'", RelativeLayout.class);
        target.yearLab = Utils.findRequiredViewAsType(source, R.id.yearLab, "field 'yearLab'", TextView.class);
        target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.rcv_smart, "field 'rcvSmart'", SmartRefreshLayout.class);
        // This title id comes from the com.lornevik.play resources, not the app's R.
        target.navtitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'navtitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        // Kept so unbind can remove the click listener later.
        view7f090215 = view;
        // The debouncing listener ignores a click that arrives while a previous one is still being
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpansionStudentClassListActivity target = this.target;
        // Clearing target first makes any second unbind call fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectView = null;
        target.yearLab = null;
        target.rcvSmart = null;
        target.navtitle = null;
        target.recyclerView = null;

        view7f090215.setOnClickListener(null);
        view7f090215 = null;
    }
}

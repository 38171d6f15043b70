/*
 * Wires EvalTeacherRecordActivity's annotated fields and back-button handler to views under a
 * given root, in ButterKnife style. Each required view is looked up and cast into its field, and
 * the back image gets a debounced click that calls onViewClicked. unbind clears those fields and
 * the listener, and throws if it is called a second time.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class EvalTeacherRecordActivity_ViewBinding implements Unbinder {
    private EvalTeacherRecordActivity target;

    private View viewClicked;

    @UiThread
    public EvalTeacherRecordActivity_ViewBinding(EvalTeacherRecordActivity target) {
        // Binds against the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvalTeacherRecordActivity_ViewBinding(final EvalTeacherRecordActivity target, View source) {
        this.target = target;

        target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.rcv_smart, "field 'rcvSmart'", SmartRefreshLayout.class);
        // This id comes from com.lornevik.play.R, matching the R used in the activity's
        // @BindView.
        target.navtitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'navtitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.student_eva_content_list, "field 'recyclerView'", RecyclerView.class);
        // Kept in a field so that unbind can remove the listener set here.
        viewClicked = Utils.findRequiredView(source, R.id.titleBackImgV, "method 'onViewClicked'");
        viewClicked.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EvalTeacherRecordActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvSmart = null;
        target.navtitle = null;
        target.recyclerView = null;

        viewClicked.setOnClickListener(null);
        viewClicked = null;
    }
}

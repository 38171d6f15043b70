/*
 * Connects RemarkSelectStudentActivity's annotated fields and click handler to its layout. The
 * constructor finds each view by id under the source view, casts it to the field's type and stores
 * it on the target. The four clickable views (tv_back, iv_back, tv_menu, lin_select_more) also get
 * a debouncing listener that forwards to onViewClicked, and are kept in fields of their own.
 * unbind reverses this: it nulls every bound field, then detaches and drops the four listeners.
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

public class RemarkSelectStudentActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private RemarkSelectStudentActivity target;

    /**
     * These four fields are kept only so unbind can remove the click listeners from the clickable
     * views.
     */
    private View view7f09049b;
    private View view7f090215;
    private View view7f0904b7;
    private View view7f090249;

    public RemarkSelectStudentActivity_ViewBinding(RemarkSelectStudentActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public RemarkSelectStudentActivity_ViewBinding(final RemarkSelectStudentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f09049b = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap leads to a
        // single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        view7f0904b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call and are not kept for
        // unbind.
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        // This id comes from com.lornevik.play.R, unlike the other ids, matching the activity's
        // @BindView.
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        // viewLine is declared as a plain View, so no cast is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
        target.textAlready = Utils.findRequiredViewAsType(source, R.id.text_already, "field 'textAlready'", TextView.class);
        target.textNot = Utils.findRequiredViewAsType(source, R.id.text_not, "field 'textNot'", TextView.class);
        target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin1'", LinearLayout.class);
        target.ivSelectMore = Utils.findRequiredViewAsType(source, R.id.iv_select_more, "field 'ivSelectMore'", ImageView.class);
        target.tvSelectMore = Utils.findRequiredViewAsType(source, R.id.tv_select_more, "field 'tvSelectMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_select_more, "field 'linSelectMore' and method 'onViewClicked'");
        target.linSelectMore = Utils.castView(view, R.id.lin_select_more, "field 'linSelectMore'", LinearLayout.class);
        view7f090249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RemarkSelectStudentActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets makes any later call fail the check above.
        this.target = null;

        target.tvBack = null;
        target.ivBack = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.actionBarTitle = null;
        target.viewLine = null;
        target.rcvBase = null;
        target.textAlready = null;
        target.textNot = null;
        target.lin1 = null;
        target.ivSelectMore = null;
        target.tvSelectMore = null;
        target.linSelectMore = null;
        target.lin = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that refer to the activity.
        view7f09049b.setOnClickListener(null);
        view7f09049b = null;
        view7f090215.setOnClickListener(null);
        view7f090215 = null;
        view7f0904b7.setOnClickListener(null);
        view7f0904b7 = null;
        view7f090249.setOnClickListener(null);
        view7f090249 = null;
    }
}

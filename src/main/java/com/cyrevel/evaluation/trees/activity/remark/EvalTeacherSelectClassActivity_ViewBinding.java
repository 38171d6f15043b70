/*
 * Binds ten view fields of EvalTeacherSelectClassActivity, covering the title bar, the list and
 * the day controls, to views in its layout. One debounced listener instance is shared by ivBack
 * and tv_menu, so both taps arrive at onClick(View), which tells them apart by the view it
 * receives. The binding keeps those two views, so unbind can detach the listener after the
 * activity's fields are nulled.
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

/**
 * Binds the views of EvalTeacherSelectClassActivity and routes ivBack and tv_menu clicks to its
 * onClick method. unbind() reverses this and may be called only once.
 */
public class EvalTeacherSelectClassActivity_ViewBinding implements Unbinder {
    private EvalTeacherSelectClassActivity target;

    private View ivBackView;
    private View tvMenuView;

    public EvalTeacherSelectClassActivity_ViewBinding(EvalTeacherSelectClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EvalTeacherSelectClassActivity_ViewBinding(final EvalTeacherSelectClassActivity target, View source) {
        this.target = target;

        // Created once and set on both views; because target is final, the anonymous class can
        // capture it and call onClick with whichever view was tapped.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        // Throws if ivBack is missing from the layout; the message names the field and the method,
        // so the error points at this binding.
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        tvMenuView = view;
        view.setOnClickListener(click);
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcvBase, "field 'rcvBase'", RecyclerView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // dayLab, dayView and dayBtn are only stored; no listener is attached to them here, so any
        // click handling on the day button has to be set up elsewhere.
        target.dayLab = Utils.findRequiredViewAsType(source, R.id.dayLab, "field 'dayLab'", TextView.class);
        target.dayView = Utils.findRequiredViewAsType(source, R.id.dayView, "field 'dayView'", LinearLayout.class);
        target.dayBtn = Utils.findRequiredViewAsType(source, R.id.dayBtn, "field 'dayBtn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EvalTeacherSelectClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any later unbind call fail at the check above.
        this.target = null;

        target.ivBack = null;
        target.tvMenu = null;
        target.rcvBase = null;
        target.ivMenu = null;
        target.actionBarTitle = null;
        target.tvBack = null;
        target.viewLine = null;
        target.dayLab = null;
        target.dayView = null;
        target.dayBtn = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvMenuView.setOnClickListener(null);
        tvMenuView = null;
    }
}

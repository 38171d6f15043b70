/*
 * Finds three views of a Stu_MessageHCInfoActivity from a root view, assigns them to its fields,
 * and connects a tap on the back area to the activity's onViewClicked. unbind clears these fields
 * and the listener. The one-argument form uses the window's decor view, so the content view must
 * already be set. A required lookup that finds no view, or one of the wrong type, throws.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class Stu_MessageHCInfoActivity_ViewBinding implements Unbinder {
    private Stu_MessageHCInfoActivity target;

    /**
     * Held so unbind can detach the back listener.
     */
    private View view7f090215;

    public Stu_MessageHCInfoActivity_ViewBinding(Stu_MessageHCInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Stu_MessageHCInfoActivity_ViewBinding(final Stu_MessageHCInfoActivity target, View source) {
        this.target = target;

        View view;
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
        target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
        target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.action_bar_back_ll, "method 'onViewClicked'");
        view7f090215 = view;
        // The debouncing listener lets a rapid double tap call onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        Stu_MessageHCInfoActivity target = this.target;
        // Throws on a repeat unbind; target is cleared first so this check catches it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvBase = null;
        target.action_bar_title = null;
        target.tv_menu = null;

        // Drops the listener, which holds the activity, from the view.
        view7f090215.setOnClickListener(null);
        view7f090215 = null;
    }
}

/*
 * Fills ManageUnBindChildActivity's list, title, delete and menu view fields and sends taps on the
 * action-bar back view to its onViewClicked, then undoes both in unbind. Every lookup is required,
 * so the constructor must run after the activity's content view is set; if an id is absent from
 * the view tree, construction throws. The target and the back view are held until unbind clears
 * them, and a second unbind throws because target is already null.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class ManageUnBindChildActivity_ViewBinding implements Unbinder {
    private ManageUnBindChildActivity target;

    private View view2131296789;

    @UiThread
    public ManageUnBindChildActivity_ViewBinding(ManageUnBindChildActivity target) {
        // The window's decor view is the search root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageUnBindChildActivity_ViewBinding(final ManageUnBindChildActivity target, View source) {
        this.target = target;

        View view;
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'barTitle'", TextView.class);
        // This is the only view looked up through the evaluation.trees R class; the others use
        // com.lornevik.play.R, so moving the layout means checking both id sets.
        target.delBtn = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.delBtn, "field 'delBtn'", TextView.class);
        target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onViewClicked'");
        view2131296789 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap on back reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ManageUnBindChildActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvBase = null;
        target.barTitle = null;
        target.delBtn = null;
        target.tv_menu = null;

        // The listener is detached before the reference is dropped, because the inner listener
        // class holds the activity.
        view2131296789.setOnClickListener(null);
        view2131296789 = null;
    }
}

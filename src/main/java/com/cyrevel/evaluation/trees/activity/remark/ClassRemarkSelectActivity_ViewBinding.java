/*
 * Wires ClassRemarkSelectActivity's eight view fields, including the tab strip and the list, to
 * views in its layout. Taps on the back arrow and on tv_menu both go to the single onClick(View)
 * method, which receives the tapped view and must tell the two apart itself. The binding keeps
 * references to those two clickable views, so unbind can remove their listeners after the
 * activity's fields are nulled. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;
import com.lornevik.widget.baseview.TabLayoutNew;

/**
 * Binds the views of ClassRemarkSelectActivity; iv_back and tv_menu both call onClick(View).
 */
public class ClassRemarkSelectActivity_ViewBinding implements Unbinder {
    private ClassRemarkSelectActivity target;

    private View viewIvBack;
    private View viewTvMenu;

    public ClassRemarkSelectActivity_ViewBinding(ClassRemarkSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClassRemarkSelectActivity_ViewBinding(final ClassRemarkSelectActivity target, View source) {
        this.target = target;

        View view;
        target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, here the back arrow, so onClick can branch on its id.
                target.onClick(p0);
            }
        });
        target.ivMenu = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.tv_back, "field 'tvBack'", TextView.class);
        // tvMenu is also tappable: it is looked up untyped, cast, kept in viewTvMenu and given its
        // own debounced listener that also calls onClick.
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        viewTvMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewLine = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.view_line, "field 'viewLine'");
        target.tabList = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.tab_List, "field 'tabList'", TabLayoutNew.class);
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassRemarkSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first is what makes a second unbind call hit the check above and
        // throw.
        this.target = null;

        target.actionBarTitle = null;
        target.ivBack = null;
        target.ivMenu = null;
        target.tvBack = null;
        target.tvMenu = null;
        target.viewLine = null;
        target.tabList = null;
        target.rcvBase = null;

        // Only the two clickable views need their listeners removed; no listener is set on the
        // other views here.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvMenu.setOnClickListener(null);
        viewTvMenu = null;
    }
}

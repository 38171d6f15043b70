/*
 * Binds EvalTeacherActivity's tab bar, horizontal scroll view, back icon and recycler view into
 * its fields from a source view, and sends back-icon clicks to the activity's OnClicked. The
 * one-argument constructor uses the activity window's decor view as that source. unbind clears the
 * fields and detaches the click listener, and it can run only once.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.widget.baseview.TabLayoutNew;
import com.cyrevel.evaluation.trees.R;

public class EvalTeacherActivity_ViewBinding implements Unbinder {
    private EvalTeacherActivity target;

    private View ivBackView;

    public EvalTeacherActivity_ViewBinding(EvalTeacherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EvalTeacherActivity_ViewBinding(final EvalTeacherActivity target, View source) {
        this.target = target;

        target.tabList = Utils.findRequiredViewAsType(source, R.id.tab_List, "field 'tabList'", TabLayoutNew.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
        // The back icon is looked up as a plain View first because it is used twice: cast into the
        // field, and kept in ivBackView so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'OnClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before the call reaches
        // OnClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EvalTeacherActivity target = this.target;
        // target is set to null before the fields are cleared, so a second unbind fails this check
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabList = null;
        target.scrollView = null;
        target.ivBack = null;
        target.recyclerView = null;

        // The stored view is used here because target.ivBack has just been set to null.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

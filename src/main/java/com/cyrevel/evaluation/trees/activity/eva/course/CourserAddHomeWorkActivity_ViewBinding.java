/*
 * Connects the activity's five annotated views by id and sends clicks on the back view to
 * onViewClicked. The one-argument constructor searches the window's decor view. Each lookup throws
 * if the view is missing or of the wrong type. unbind clears the fields and detaches the back
 * listener, and it may run only once.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class CourserAddHomeWorkActivity_ViewBinding implements Unbinder {
    private CourserAddHomeWorkActivity target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View backView;

    public CourserAddHomeWorkActivity_ViewBinding(CourserAddHomeWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourserAddHomeWorkActivity_ViewBinding(final CourserAddHomeWorkActivity target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerview'", RecyclerView.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
        target.recyclerViewAttach = Utils.findRequiredViewAsType(source, R.id.recyclerViewAttach, "field 'recyclerViewAttach'", RecyclerView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.iv_text = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'iv_text'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // A debouncing listener drops clicks that arrive in quick succession, so one tap finishes
        // the screen only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CourserAddHomeWorkActivity target = this.target;
        // Throws on a second unbind because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.submitBtn = null;
        target.recyclerViewAttach = null;
        target.iv_image = null;
        target.iv_text = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

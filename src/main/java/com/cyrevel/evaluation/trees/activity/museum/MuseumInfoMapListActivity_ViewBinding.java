/*
 * Connects the map list activity's bound fields and back-button click to the views of its layout,
 * which is the same layout the collection list uses. Each view is looked up by id under a root
 * view and must exist with the expected type, or binding fails at once. unbind sets every field to
 * null and detaches the back-button listener, and a second call throws.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lornevik.play.R;

public class MuseumInfoMapListActivity_ViewBinding implements Unbinder {
    private MuseumInfoMapListActivity target;

    /**
     * Stored only so unbind can clear the listener set on this view.
     */
    private View ivBackView;

    public MuseumInfoMapListActivity_ViewBinding(MuseumInfoMapListActivity target) {
        // The decor view becomes the search root, which only works once the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    public MuseumInfoMapListActivity_ViewBinding(final MuseumInfoMapListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the back button's id is not in the
        // layout.
        view = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, com.cyrevel.evaluation.trees.R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // Taps reach onViewClicked only through this debouncing wrapper, which ignores rapid
        // repeats; onViewClicked then closes the screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title is looked up with the com.lornevik.play R class, matching the activity's
        // annotation, while the other ids use the app's own R.
        target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
        target.rcvSmart = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.smart_refresh, "field 'rcvSmart'", SmartRefreshLayout.class);
        target.rcvBase = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.relNoData = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MuseumInfoMapListActivity target = this.target;
        // The cleared target marks that unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_back = null;
        target.action_bar_title = null;
        target.rcvSmart = null;
        target.rcvBase = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.relNoData = null;

        // Detaching the click handler breaks its reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

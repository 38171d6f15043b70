/*
 * Looks up each view the museum selection screen uses by its resource id, stores it into the
 * activity's fields, and sets those same fields back to null on unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any root it is
 * given. A missing id or a view of the wrong type throws while binding.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class MuseumSelectActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fields it clears; unbind sets it to null.
     */
    private MuseumSelectActivity target;

    public MuseumSelectActivity_ViewBinding(MuseumSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MuseumSelectActivity_ViewBinding(MuseumSelectActivity target, View source) {
        this.target = target;

        // Each lookup is independent and throws if its id is absent from source, so the searched
        // layout must contain all seven views.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        // This id comes from the com.lornevik.play R class, not the app's own R.
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        // rcvSmart holds the SmartRefreshLayout found under smart_refresh, and rcvBase holds the
        // RecyclerView.
        target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'rcvSmart'", SmartRefreshLayout.class);
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MuseumSelectActivity target = this.target;
        // A second unbind call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.ivBack = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.actionBarTitle = null;
        target.rcvSmart = null;
        target.rcvBase = null;
    }
}

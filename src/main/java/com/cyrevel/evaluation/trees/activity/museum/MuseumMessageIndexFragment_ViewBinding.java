/*
 * Fills the message fragment's seven view fields from a root view and clears them again. Each
 * lookup uses the same id as the matching @BindView, including the mix of the two R classes. A
 * lookup fails with an exception if the view is absent or of another type. After unbind the fields
 * are null, and a second unbind throws.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lornevik.play.R;

public class MuseumMessageIndexFragment_ViewBinding implements Unbinder {
    private MuseumMessageIndexFragment target;

    public MuseumMessageIndexFragment_ViewBinding(MuseumMessageIndexFragment target, View source) {
        this.target = target;

        // The description string names the field in the exception raised when that lookup fails.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
        target.rcvSmart = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.smart_refresh, "field 'rcvSmart'", SmartRefreshLayout.class);
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_noData, "field 'relNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MuseumMessageIndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.action_bar_title = null;
        target.rcvSmart = null;
        target.rcvBase = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.relNoData = null;
    }
}

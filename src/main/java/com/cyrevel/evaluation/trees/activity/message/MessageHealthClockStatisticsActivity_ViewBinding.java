/*
 * Binds the statistics activity's list, title, menu and summary label, and sends back-button taps
 * to its onViewClicked. Any lookup throws if a required id is missing. unbind nulls the bound
 * fields and removes the back-button listener, and may run only once per binding.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class MessageHealthClockStatisticsActivity_ViewBinding implements Unbinder {
    private MessageHealthClockStatisticsActivity target;

    private View view7f090215;

    public MessageHealthClockStatisticsActivity_ViewBinding(MessageHealthClockStatisticsActivity target) {
        // The decor view is the lookup root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public MessageHealthClockStatisticsActivity_ViewBinding(final MessageHealthClockStatisticsActivity target, View source) {
        this.target = target;

        View view;
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
        target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
        target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
        // allLab is resolved from the app's R, while the other ids come from
        // com.lornevik.play.R.
        target.allLab = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.allLab, "field 'allLab'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_base_back, "method 'onViewClicked'");
        view7f090215 = view;
        // Debounced, so repeated quick taps finish the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MessageHealthClockStatisticsActivity target = this.target;
        // Fails on a second unbind rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvBase = null;
        target.action_bar_title = null;
        target.tv_menu = null;
        target.allLab = null;

        // Removing the listener drops the button's reference to the captured activity.
        view7f090215.setOnClickListener(null);
        view7f090215 = null;
    }
}

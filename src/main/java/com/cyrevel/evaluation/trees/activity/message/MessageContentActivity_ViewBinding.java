/*
 * Looks up each view the message-content screen needs and stores it in a field of the target
 * activity, then clears those fields again on unbind. Both constructors end in the two-argument
 * one, which does every lookup in a fixed order and sends back-button clicks to the activity's
 * onViewClicked. The back view is also kept in ivBackView, so unbind can detach its listener after
 * the activity's fields are nulled. unbind may run once per binding; a second call throws.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class MessageContentActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, and that null is how a later
     * unbind knows the bindings were already cleared.
     */
    private MessageContentActivity target;

    /**
     * Kept only so unbind can remove the click listener, because target.iv_back is nulled before
     * that step.
     */
    private View ivBackView;

    /**
     * Binds against the activity's window decor view, so the content view must already be set when
     * this runs or the required lookups fail.
     */
    public MessageContentActivity_ViewBinding(MessageContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageContentActivity_ViewBinding(final MessageContentActivity target, View source) {
        this.target = target;

        // Each findRequired call throws when the id is absent from source, and the AsType variant
        // also throws when the view has another class. The quoted text names the field in that
        // error, so binding stops at the first missing view.
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", LinearLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
        target.titleLab = Utils.findRequiredViewAsType(source, R.id.titleLab, "field 'titleLab'", TextView.class);
        target.timeLab = Utils.findRequiredViewAsType(source, R.id.timeLab, "field 'timeLab'", TextView.class);
        target.descLab = Utils.findRequiredViewAsType(source, R.id.descLab, "field 'descLab'", TextView.class);
        target.weekLab = Utils.findRequiredViewAsType(source, R.id.weekLab, "field 'weekLab'", TextView.class);
        target.recyclerViewAttach = Utils.findRequiredViewAsType(source, R.id.recyclerViewAttach, "field 'recyclerViewAttach'", RecyclerView.class);
        target.recyclerViewClass = Utils.findRequiredViewAsType(source, R.id.recyclerViewClass, "field 'recyclerViewClass'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.calendarBtn = Utils.findRequiredViewAsType(source, R.id.calendarBtn, "field 'calendarBtn'", TextView.class);
        target.calendarImage = Utils.findRequiredViewAsType(source, R.id.calendarImage, "field 'calendarImage'", ImageView.class);
        target.tagBtn1 = Utils.findRequiredViewAsType(source, R.id.tagBtn1, "field 'tagBtn1'", TextView.class);
        target.tagBtn2 = Utils.findRequiredViewAsType(source, R.id.tagBtn2, "field 'tagBtn2'", TextView.class);
        // spLab1, spLab2 and view_line are kept as plain View, so no cast check is made for them.
        target.spLab1 = Utils.findRequiredView(source, R.id.spLab1, "field 'spLab1'");
        target.spLab2 = Utils.findRequiredView(source, R.id.spLab2, "field 'spLab2'");
        // This id comes from the com.lornevik.play R class rather than the app's, so the layout
        // has to include that view.
        target.action_bar_title = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
        target.navViewBg = Utils.findRequiredViewAsType(source, R.id.navViewBg, "field 'navViewBg'", RelativeLayout.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        // One lookup serves both the field and the click handler, which is why the message names
        // both.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.infoBtn = Utils.findRequiredViewAsType(source, R.id.infoBtn, "field 'infoBtn'", TextView.class);
        target.moreBtn = Utils.findRequiredViewAsType(source, R.id.moreBtn, "field 'moreBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageContentActivity target = this.target;
        // Copying the field to a local and nulling it first makes a second unbind fail at once
        // instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.contentView = null;
        target.titleLab = null;
        target.timeLab = null;
        target.descLab = null;
        target.weekLab = null;
        target.recyclerViewAttach = null;
        target.recyclerViewClass = null;
        target.recyclerView = null;
        target.calendarBtn = null;
        target.calendarImage = null;
        target.tagBtn1 = null;
        target.tagBtn2 = null;
        target.spLab1 = null;
        target.spLab2 = null;
        target.action_bar_title = null;
        target.navViewBg = null;
        target.view_line = null;
        target.iv_back = null;
        target.infoBtn = null;
        target.moreBtn = null;

        // Removing the listener drops the reference that the anonymous listener holds to the
        // activity through the back view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

/*
 * Connects MessageCreateNoticeActivity's annotated fields to views in its layout and wires the
 * back button to onViewClicked. ButterKnife.bind(this) in onCreate creates it. Each lookup throws
 * if the id is missing or the view has another type, so the layout must keep these ids. unbind()
 * clears every field and the back listener, and it may be called only once.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class MessageCreateNoticeActivity_ViewBinding implements Unbinder {
    private MessageCreateNoticeActivity target;

    /**
     * Keeps the back button so unbind() can detach its listener.
     */
    private View view7f090215;

    /**
     * With only the activity given, the window's decor view is the root for every lookup.
     */
    public MessageCreateNoticeActivity_ViewBinding(MessageCreateNoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageCreateNoticeActivity_ViewBinding(final MessageCreateNoticeActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerViewAttach = Utils.findRequiredViewAsType(source, R.id.recyclerViewAttach, "field 'recyclerViewAttach'", RecyclerView.class);
        target.classRecyclerView = Utils.findRequiredViewAsType(source, R.id.classRecyclerView, "field 'classRecyclerView'", RecyclerView.class);
        target.addUserBtn = Utils.findRequiredViewAsType(source, R.id.addUserBtn, "field 'addUserBtn'", ImageView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
        target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
        target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
        target.timeLab = Utils.findRequiredViewAsType(source, R.id.timeLab, "field 'timeLab'", TextView.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        // This title view's id comes from the com.lornevik.play resources, not the app's own R.
        target.action_bar_title = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090215 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap on back calls finish() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MessageCreateNoticeActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewAttach = null;
        target.classRecyclerView = null;
        target.addUserBtn = null;
        target.iv_image = null;
        target.iv_audio = null;
        target.iv_video = null;
        target.iv_file = null;
        target.timeLab = null;
        target.et_title = null;
        target.et_content = null;
        target.action_bar_title = null;
        target.submitBtn = null;

        view7f090215.setOnClickListener(null);
        view7f090215 = null;
    }
}

/*
 * Binds the views of a MessageHWCorrectActivity to its fields with ButterKnife's Utils lookups and
 * sends taps on the back button to the activity's onViewClicked. The constructor does every lookup
 * against one root view and throws if a required id is missing or has the wrong type. unbind
 * undoes the binding: it nulls every bound field, removes the back-button listener, and may run
 * only once per binding.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class MessageHWCorrectActivity_ViewBinding implements Unbinder {
    private MessageHWCorrectActivity target;

    /**
     * Keeps the back button so that unbind can later remove the click listener it was given.
     */
    private View view7f090215;

    public MessageHWCorrectActivity_ViewBinding(MessageHWCorrectActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public MessageHWCorrectActivity_ViewBinding(final MessageHWCorrectActivity target, View source) {
        this.target = target;

        View view;
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
        target.fileRecycler = Utils.findRequiredViewAsType(source, R.id.fileRecycler, "field 'fileRecycler'", RecyclerView.class);
        // This title id comes from com.lornevik.play.R, not from the app's own R.
        target.action_bar_title = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
        target.txtET = Utils.findRequiredViewAsType(source, R.id.txtET, "field 'txtET'", EditText.class);
        target.addFileBtn = Utils.findRequiredViewAsType(source, R.id.addFileBtn, "field 'addFileBtn'", ImageView.class);
        target.fileAddView = Utils.findRequiredViewAsType(source, R.id.fileAddView, "field 'fileAddView'", LinearLayout.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", RelativeLayout.class);
        target.addImageView = Utils.findRequiredViewAsType(source, R.id.addImageView, "field 'addImageView'", LinearLayout.class);
        target.addVideoView = Utils.findRequiredViewAsType(source, R.id.addVideoView, "field 'addVideoView'", LinearLayout.class);
        target.addAudioView = Utils.findRequiredViewAsType(source, R.id.addAudioView, "field 'addAudioView'", LinearLayout.class);
        target.addFileView = Utils.findRequiredViewAsType(source, R.id.addFileView, "field 'addFileView'", LinearLayout.class);
        target.correctView = Utils.findRequiredViewAsType(source, R.id.correctView, "field 'correctView'", RelativeLayout.class);
        target.noPassLab = Utils.findRequiredViewAsType(source, R.id.noPassLab, "field 'noPassLab'", TextView.class);
        target.passLab = Utils.findRequiredViewAsType(source, R.id.passLab, "field 'passLab'", TextView.class);
        target.excellentLab = Utils.findRequiredViewAsType(source, R.id.excellentLab, "field 'excellentLab'", TextView.class);
        // The back button is looked up without a type because only its click listener is needed.
        view = Utils.findRequiredView(source, R.id.btn_base_back, "method 'onViewClicked'");
        view7f090215 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap calls onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MessageHWCorrectActivity target = this.target;
        // A second unbind call fails here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvBase = null;
        target.fileRecycler = null;
        target.action_bar_title = null;
        target.txtET = null;
        target.addFileBtn = null;
        target.fileAddView = null;
        target.bottomView = null;
        target.addImageView = null;
        target.addVideoView = null;
        target.addAudioView = null;
        target.addFileView = null;
        target.correctView = null;
        target.noPassLab = null;
        target.passLab = null;
        target.excellentLab = null;

        // Removing the listener cuts the link from the button to the anonymous listener, which
        // captures the activity.
        view7f090215.setOnClickListener(null);
        view7f090215 = null;
    }
}

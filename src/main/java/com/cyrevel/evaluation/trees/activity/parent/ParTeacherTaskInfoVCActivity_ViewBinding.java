/*
 * Binds the task-info activity's view fields and its back button, and undoes those bindings later.
 * The constructor looks up each id in the source view, by default the window's decor view, and
 * assigns the typed view to the matching activity field; findRequiredViewAsType throws if a view
 * is missing or of the wrong type. The back view gets a debouncing listener that calls
 * onViewClicked. unbind nulls the fields and that listener and may run only once.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class ParTeacherTaskInfoVCActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value here marks the bindings as already cleared.
     */
    private ParTeacherTaskInfoVCActivity target;

    /**
     * Kept so unbind can detach the back button's listener.
     */
    private View clickedView;

    public ParTeacherTaskInfoVCActivity_ViewBinding(ParTeacherTaskInfoVCActivity target) {
        // The default source is the activity's decor view, so every id below must exist in its
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public ParTeacherTaskInfoVCActivity_ViewBinding(final ParTeacherTaskInfoVCActivity target, View source) {
        this.target = target;

        target.playerStandard = Utils.findRequiredViewAsType(source, R.id.playerstandard, "field 'playerStandard'", JCVideoPlayerStandard.class);
        // The title id comes from a different R class than the other ids.
        target.barTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'barTitle'", TextView.class);
        target.playView = Utils.findRequiredViewAsType(source, R.id.playView, "field 'playView'", RelativeLayout.class);
        target.faceImage = Utils.findRequiredViewAsType(source, R.id.faceImage, "field 'faceImage'", ImageView.class);
        target.playBtn = Utils.findRequiredViewAsType(source, R.id.playBtn, "field 'playBtn'", ImageView.class);
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
        target.numLab = Utils.findRequiredViewAsType(source, R.id.textView_num, "field 'numLab'", TextView.class);
        target.nameLab = Utils.findRequiredViewAsType(source, R.id.nameLab, "field 'nameLab'", TextView.class);
        target.timeLab = Utils.findRequiredViewAsType(source, R.id.timeLab, "field 'timeLab'", TextView.class);
        target.descLab = Utils.findRequiredViewAsType(source, R.id.descLab, "field 'descLab'", TextView.class);
        target.rcvTag = Utils.findRequiredViewAsType(source, R.id.rcv_tag, "field 'rcvTag'", RecyclerView.class);
        clickedView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores repeated clicks that come in too quickly, so a quick
        // double tap calls onViewClicked once.
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ParTeacherTaskInfoVCActivity target = this.target;
        // A second unbind call fails here instead of clearing fields that have already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerStandard = null;
        target.barTitle = null;
        target.playView = null;
        target.faceImage = null;
        target.playBtn = null;
        target.rcvBase = null;
        target.numLab = null;
        target.nameLab = null;
        target.timeLab = null;
        target.descLab = null;
        target.rcvTag = null;

        // Removing the listener drops the click path back into the activity.
        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}

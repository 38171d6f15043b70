/*
 * Connects six views from the fragment's inflated layout to its fields, and clears them again on
 * unbind. Utils.findRequiredViewAsType throws if a view id is missing or has the wrong type, so
 * the layout must contain all six. Calling unbind a second time throws IllegalStateException,
 * because the first call nulls the stored target.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class ExpansionClassFileFragment_ViewBinding implements Unbinder {
    private ExpansionClassFileFragment target;

    public ExpansionClassFileFragment_ViewBinding(ExpansionClassFileFragment target, View source) {
        this.target = target;

        target.evalImage = Utils.findRequiredViewAsType(source, R.id.evalImage, "field 'evalImage'", ImageView.class);
        target.evalImageBtn = Utils.findRequiredViewAsType(source, R.id.evalImageBtn, "field 'evalImageBtn'", TextView.class);
        target.evalAudio = Utils.findRequiredViewAsType(source, R.id.evalAudio, "field 'evalAudio'", ImageView.class);
        target.evalAudioBtn = Utils.findRequiredViewAsType(source, R.id.evalAudioBtn, "field 'evalAudioBtn'", TextView.class);
        target.xbView = Utils.findRequiredViewAsType(source, R.id.xbView, "field 'xbView'", LinearLayout.class);
        target.spView = Utils.findRequiredViewAsType(source, R.id.spView, "field 'spView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ExpansionClassFileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes the check above fail on any later call.
        this.target = null;

        target.evalImage = null;
        target.evalImageBtn = null;
        target.evalAudio = null;
        target.evalAudioBtn = null;
        target.xbView = null;
        target.spView = null;
    }
}

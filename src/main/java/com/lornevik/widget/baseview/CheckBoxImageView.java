/*
 * Shows a two-state image: setChecked stores the state and showState picks the drawable from it.
 * The constructor calls showState, so a new view starts with the unchecked image.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;

/**
 * An ImageView that is a check box: the theme's selected icon when checked, the grey circle when
 * not.
 */
public class CheckBoxImageView extends AppCompatImageView {
    private boolean checked;

    public CheckBoxImageView(Context context) {
        this(context, null);
    }

    public CheckBoxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showState();
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * @param anim true plays a short pop when the state changes
     */
    public void setChecked(boolean checked, boolean anim) {
        // The pop plays only on a real change, so setting the same state again with anim true
        // leaves the scale alone.
        boolean changed = this.checked != checked;
        this.checked = checked;
        showState();
        if (anim && changed) {
            // The icon shrinks to 80% at once and animates back to full size in 150 ms.
            setScaleX(0.8f);
            setScaleY(0.8f);
            animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
    }

    private void showState() {
        setImageResource(checked ? ViewUtils.evalSelectedImage() : R.drawable.icon_selected_no);
    }
}

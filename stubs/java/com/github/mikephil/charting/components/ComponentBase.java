// Stands in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components), which no
// registry serves: the shared settings of a chart part (axis, legend, description, limit line).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Holds a chart part's shared settings. setTextSize stores any size, where the library clamps it
 * to 6 to 24 dp; there is no x offset, and the typeface cannot be read back.
 */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float yOffset = 5f;
    protected float textSize = 10f;
    protected int textColor = Color.BLACK;
    protected Typeface typeface;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Offset in dp. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTypeface(Typeface tf) {
        typeface = tf;
    }

}

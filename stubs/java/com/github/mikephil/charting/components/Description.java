// Stands in for MPAndroidChart's Description: the small text a chart shows in its lower right.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * Starts empty here; MPAndroidChart's starts as "Description Label".
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

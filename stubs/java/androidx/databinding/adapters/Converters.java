// Stands in for the data-binding runtime's Converters (androidx.databinding.adapters), which no
// registry serves: turns a color int bound to a drawable attribute into a ColorDrawable.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}

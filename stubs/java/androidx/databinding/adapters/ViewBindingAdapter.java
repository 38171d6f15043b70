// Stands in for the data-binding runtime's ViewBindingAdapter (androidx.databinding.adapters),
// which no registry serves: sets a view's background.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}

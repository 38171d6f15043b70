// Stands in for the data-binding runtime's TextViewBindingAdapter (androidx.databinding.adapters),
// which no registry serves: sets a TextView's text, leaving the view alone when the text is the same.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && !(oldText instanceof Spanned) && TextUtils.equals(text, oldText)) {
            // Plain text matching a Spanned old text is set again; the library skips it.
            return;
        }
        view.setText(text);
    }
}

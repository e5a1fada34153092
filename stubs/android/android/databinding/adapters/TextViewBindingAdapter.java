// Stand-in for the data-binding runtime (android.databinding adapters library 3.1, not served by any registry): TextViewBindingAdapter, the android:text setter that bindings call.
package android.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets the text only when it differs from the current one, so that rebinding does not reset
     * the cursor of an EditText or fire its TextWatchers for an unchanged value. Null counts as
     * equal to an empty text.
     */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && (oldText == null || oldText.length() == 0))) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!contentsDiffer(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    private static boolean contentsDiffer(CharSequence a, CharSequence b) {
        if ((a == null) != (b == null)) {
            return true;
        }
        if (a == null) {
            return false;
        }
        final int length = a.length();
        if (length != b.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return true;
            }
        }
        return false;
    }
}

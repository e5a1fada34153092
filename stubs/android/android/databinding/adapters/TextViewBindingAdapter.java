// Stand-in for the data-binding runtime (android.databinding adapters library 3.1, not served by any registry): TextViewBindingAdapter, the android:text setter that bindings call.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets the text only when it differs from the current one, so that rebinding does not reset
     * the cursor of an EditText or fire its TextWatchers for an unchanged value. Null counts as
     * equal to an empty text.
     */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == null ? oldText.length() != 0 : !TextUtils.equals(text, oldText)) {
            view.setText(text);
        }
    }
}

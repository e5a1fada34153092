// Stand-in for the data-binding runtime (android.databinding adapters library 3.1, not served by any registry): ViewBindingAdapter, the android:background setter that bindings call.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class ViewBindingAdapter {

    /** android:background with a Drawable value. */
    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}

// Stand-in for the data-binding runtime (android.databinding adapters library 3.1, not served by any registry): ImageViewBindingAdapter, the android:src setter that bindings call.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    /** android:src with a Drawable value. */
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}

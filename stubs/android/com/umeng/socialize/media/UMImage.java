// Stand-in for the Umeng share SDK (not served by any registry): a share thumbnail, from a path or URL or from a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** Holds the image only; nothing is uploaded or sent. */
public class UMImage {

    private final String path;
    private final Bitmap bitmap;

    public UMImage(Context context, String path) {
        this.path = path;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.path = null;
        this.bitmap = bitmap;
    }

    @Override
    public String toString() {
        return path != null ? path : bitmap != null ? "bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() : "none";
    }
}

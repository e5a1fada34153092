// Stand-in for the native (JNI) JPEG codec: decodes a region into ARGB ints and encodes ARGB ints to JPEG through android.graphics.
package com.velsanex.pinit.imagesupport;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Pixels are ARGB ints (android.graphics.Color), one row after the other. Regions are in the
 * picture's stored pixels: the EXIF orientation is not applied. A missing or unreadable file gives
 * false, never an exception.
 */
public class ImageNativeLibrary {
    private static final String TAG = "ImageNativeLibrary";
    private static final int OUTSIDE_COLOR = 0xFF000000;

    private ImageNativeLibrary() {
    }

    /**
     * Decodes rect of the JPEG at path into out, rect.width() pixels a row.
     */
    public static boolean readJpeg(String path, Rect rect, int[] out) {
        return readJpegFile(path, rect.left, rect.top, rect.right, rect.bottom, out);
    }

    /**
     * Decodes the region with these edges (in either order) of the JPEG at path into out, its width
     * pixels a row. Parts of the region outside the picture come out opaque black.
     */
    public static boolean readJpegFile(String path, int left, int top, int right, int bottom, int[] out) {
        int l = Math.min(left, right);
        int r = Math.max(left, right);
        int t = Math.min(top, bottom);
        int b = Math.max(top, bottom);
        int width = r - l;
        int height = b - t;
        if (width <= 0 || height <= 0) {
            return false;
        }
        if (out.length < width * height) {
            throw new IllegalArgumentException("buffer holds " + out.length + " pixels, region needs " + width * height);
        }
        if (path == null || !new File(path).isFile()) {
            Log.w(TAG, "no picture at " + path);
            return false;
        }
        try {
            return decodeWhole(path, new Rect(l, t, r, b), out);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot decode " + path, e);
            return false;
        }
    }

    private static boolean decodeWhole(String path, Rect region, int[] out) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap;
        try (InputStream stream = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(stream, null, options);
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + path, e);
            return false;
        }
        if (bitmap == null) {
            Log.e(TAG, "cannot decode " + path);
            return false;
        }
        Rect inside = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (!inside.intersect(region)) {
            bitmap.recycle();
            Arrays.fill(out, 0, region.width() * region.height(), OUTSIDE_COLOR);
            return true;
        }
        copy(bitmap, inside.left, inside.top, inside, region, out);
        return true;
    }

    /**
     * Copies the part inside (picture coordinates) of bitmap, found at (x, y) in it, to its place in
     * the region's buffer; the rest of the region is filled black.
     */
    private static void copy(Bitmap bitmap, int x, int y, Rect inside, Rect region, int[] out) {
        int stride = region.width();
        if (!inside.equals(region)) {
            Arrays.fill(out, 0, stride * region.height(), OUTSIDE_COLOR);
        }
        int offset = (inside.top - region.top) * stride + (inside.left - region.left);
        bitmap.getPixels(out, offset, stride, x, y, inside.width(), inside.height());
        bitmap.recycle();
    }

    /**
     * Encodes width x height ARGB pixels as a JPEG file of the given quality (0..100) at path,
     * making its folder if needed.
     */
    public static boolean writeJpegFile(int width, int height, int quality, String path, int[] argb) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        if (argb.length < width * height) {
            throw new IllegalArgumentException("buffer holds " + argb.length + " pixels, picture needs " + width * height);
        }
        File file = new File(path);
        File folder = file.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            Log.e(TAG, "cannot make " + folder);
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, 0, width, width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, quality)), stream);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + path, e);
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}

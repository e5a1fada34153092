// Stand-in for the uCrop library's UCrop entry point: with no cropping screen, start() crops itself (centre crop to the ratio, scaled down, JPEG) and reports back like the library.
package com.velsanex.pinit.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The source picture is decoded, turned upright by its EXIF orientation, cut to the largest centred
 * part of the asked aspect ratio (the whole picture when no ratio is set), scaled down to fit the
 * maximum size and written as JPEG to the destination. The result then reaches the fragment's
 * onActivityResult on the main thread, under REQUEST_CROP: RESULT_OK with the output Uri
 * (getOutput), or RESULT_ERROR with the Throwable.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private static final String TAG = "UCrop";
    private static final String EXTRA_OUTPUT_URI = "com.velsanex.pinit.ucrop.OutputUri";
    private static final int JPEG_QUALITY = 90;

    private final Uri source;
    private final Uri destination;
    private float aspectX;
    private float aspectY;
    private int maxWidth;
    private int maxHeight;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    /**
     * The options only set up the cropping screen, which the stand-in does not have.
     */
    public UCrop withOptions(Options options) {
        return this;
    }

    /**
     * Crops now, then posts the result to fragment.onActivityResult(REQUEST_CROP, ...) on the main
     * looper (dropped if the fragment is no longer added by then).
     */
    public void start(Context context, Fragment fragment) {
        Intent data = new Intent();
        int resultCode;
        try {
            crop(context.getContentResolver());
            data.putExtra(EXTRA_OUTPUT_URI, destination);
            resultCode = Activity.RESULT_OK;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "crop of " + source + " failed", e);
            resultCode = RESULT_ERROR;
        }
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                fragment.onActivityResult(REQUEST_CROP, code, data);
            }
        });
    }

    public static Uri getOutput(Intent data) {
        return data.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    private void crop(ContentResolver resolver) throws IOException {
        if (source == null || destination == null) {
            throw new IllegalArgumentException("source and destination must be set");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(resolver, source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + source);
        }
        int degrees = exifDegrees(resolver);
        boolean quarterTurn = degrees == 90 || degrees == 270;
        int uprightWidth = quarterTurn ? bounds.outHeight : bounds.outWidth;
        int uprightHeight = quarterTurn ? bounds.outWidth : bounds.outHeight;

        // Crop and output sizes at full resolution, to choose how much the decoder may shrink.
        int[] cropSize = centredCrop(uprightWidth, uprightHeight);
        int[] outSize = fitted(cropSize[0], cropSize[1]);
        int sample = 1;
        while (cropSize[0] / (sample * 2) >= outSize[0] && cropSize[1] / (sample * 2) >= outSize[1]) {
            sample *= 2;
        }

        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        decode.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap picture;
        try (InputStream in = open(resolver, source)) {
            picture = BitmapFactory.decodeStream(in, null, decode);
        }
        if (picture == null) {
            throw new IOException("cannot decode " + source);
        }
        if (degrees != 0) {
            Matrix turn = new Matrix();
            turn.postRotate(degrees);
            Bitmap upright = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), turn, true);
            if (upright != picture) {
                picture.recycle();
            }
            picture = upright;
        }
        int[] crop = centredCrop(picture.getWidth(), picture.getHeight());
        Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - crop[0]) / 2,
                (picture.getHeight() - crop[1]) / 2, crop[0], crop[1]);
        int[] size = fitted(crop[0], crop[1]);
        Bitmap result = Bitmap.createScaledBitmap(cropped, size[0], size[1], true);

        try (OutputStream out = openOutput(resolver, destination)) {
            if (!result.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IOException("cannot encode the crop");
            }
        } finally {
            result.recycle();
            cropped.recycle();
            picture.recycle();
        }
    }

    /**
     * The largest centred width and height of the asked ratio inside width x height.
     */
    private int[] centredCrop(int width, int height) {
        if (aspectX <= 0 || aspectY <= 0) {
            return new int[]{width, height};
        }
        float ratio = aspectX / aspectY;
        int cropWidth = width;
        int cropHeight = Math.round(width / ratio);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * ratio);
        }
        return new int[]{Math.max(1, Math.min(width, cropWidth)), Math.max(1, Math.min(height, cropHeight))};
    }

    /**
     * width x height scaled down, keeping the ratio, to fit the maximum size (never scaled up).
     */
    private int[] fitted(int width, int height) {
        float scale = 1f;
        if (maxWidth > 0) {
            scale = Math.min(scale, maxWidth / (float) width);
        }
        if (maxHeight > 0) {
            scale = Math.min(scale, maxHeight / (float) height);
        }
        return new int[]{Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale))};
    }

    private int exifDegrees(ContentResolver resolver) {
        try (InputStream in = open(resolver, source)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static InputStream open(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("cannot open " + uri);
        }
        return in;
    }

    private static OutputStream openOutput(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            File folder = file.getParentFile();
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                throw new FileNotFoundException("cannot make " + folder);
            }
            return new FileOutputStream(file);
        }
        OutputStream out = resolver.openOutputStream(uri);
        if (out == null) {
            throw new FileNotFoundException("cannot open " + uri);
        }
        return out;
    }

    /**
     * Settings of the cropping screen, which the stand-in does not have.
     */
    public static class Options {

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
        }

        public void setToolbarColor(int color) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setMaxScaleMultiplier(float multiplier) {
        }

        public void setImageToCropBoundsAnimDuration(int duration) {
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
        }
    }
}

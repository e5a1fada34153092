// Stand-in for the GL image helper GPUImage: no GL thread; the filtered image or camera frame is drawn in Java and shown as the GLSurfaceView's background.
package com.velsanex.pinit.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.nio.IntBuffer;

/**
 * Shows one image (a still picture or the latest camera preview frame) in the GLSurfaceView: turned,
 * mirrored for a front camera, scaled to fill the view and centred, then filtered. The view gets no
 * GL renderer; the picture is drawn into a bitmap of the view's shape (at most 1024 px a side) on
 * the main thread and set as the view's background.
 */
@SuppressWarnings("deprecation")
public class GPUImage {
    private static final int MAX_SHOWN_SIDE = 1024;

    private final Context context;
    private final GPUImageRenderer renderer;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final View.OnLayoutChangeListener layoutListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    requestRender();
                }
            };
    private GLSurfaceView glSurfaceView;
    private boolean flipHorizontal;
    private boolean flipVertical;
    private int previewWidth;
    private int previewHeight;
    private Bitmap shownBitmap;
    private int[] shownPixels;

    public GPUImage(Context context) {
        this.context = context;
        this.renderer = new GPUImageRenderer(new GPUImageFilter());
    }

    public void setGLSurfaceView(GLSurfaceView view) {
        if (glSurfaceView != null) {
            glSurfaceView.removeOnLayoutChangeListener(layoutListener);
        }
        glSurfaceView = view;
        shownBitmap = null;
        if (view != null) {
            view.addOnLayoutChangeListener(layoutListener);
        }
        requestRender();
    }

    public void setFilter(GPUImageFilter filter) {
        renderer.setFilter(filter == null ? new GPUImageFilter() : filter);
        requestRender();
    }

    /**
     * Shows the camera's preview frames (NV21) from now on, turned by degrees (the display
     * orientation) and mirrored as asked, and starts the preview.
     */
    public void setUpCamera(Camera camera, int degrees, boolean flipHorizontal, boolean flipVertical) {
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        renderer.setRotation(rotationOf(degrees), flipHorizontal, flipVertical);
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size != null) {
            previewWidth = size.width;
            previewHeight = size.height;
        }
        renderer.deleteImage();
        camera.setPreviewCallback(this::onPreviewFrame);
        camera.startPreview();
        requestRender();
    }

    private void onPreviewFrame(byte[] data, Camera camera) {
        int width = previewWidth;
        int height = previewHeight;
        if (data == null || width <= 0 || height <= 0 || data.length < width * height * 3 / 2) {
            return;
        }
        // A new array per frame: the previous one may still be drawn on the main thread.
        int[] frame = new int[width * height];
        nv21ToArgb(data, width, height, frame);
        renderer.setImagePixels(frame, width, height);
        requestRender();
    }

    public void setRotation(Rotation rotation) {
        renderer.setRotation(rotation, flipHorizontal, flipVertical);
        requestRender();
    }

    /**
     * Nothing to keep: the stand-in always draws the turned image filling the view, centred, which is
     * what both settings show when the view has the image's shape (as the callers size it).
     */
    public void setNeedTransform(boolean needTransform) {
    }

    /**
     * ARGB pixels, width per row; read when drawn, so the buffer must keep them.
     */
    public void setImageBuffer(IntBuffer buffer, int width, int height) {
        renderer.setImageData(buffer, width, height);
        requestRender();
    }

    /**
     * Drops the image; the view shows nothing until the next one. The filter stays.
     */
    public void reset() {
        renderer.deleteImage();
        requestRender();
    }

    public void requestRender() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::draw);
        } else {
            draw();
        }
    }

    /**
     * The output (view) width in pixels; before layout, the shown image's width.
     */
    public int getFrameWidth() {
        if (glSurfaceView != null && glSurfaceView.getWidth() > 0) {
            return glSurfaceView.getWidth();
        }
        return isQuarterTurn() ? sourceHeight() : sourceWidth();
    }

    public int getFrameHeight() {
        if (glSurfaceView != null && glSurfaceView.getHeight() > 0) {
            return glSurfaceView.getHeight();
        }
        return isQuarterTurn() ? sourceWidth() : sourceHeight();
    }

    /**
     * Width of the source image (camera frame or picture, unturned axes) once scaled to fill the
     * output.
     */
    public int getmImageNewWidth() {
        return scaledSourceSize(true);
    }

    public int getmImageNewHeight() {
        return scaledSourceSize(false);
    }

    /**
     * Where the image's corners lie in the view, in GL device coordinates: x from -1 (left) to 1
     * (right), y from 1 (top) to -1 (bottom), so top > bottom. An image filling a view of its own
     * shape gives (-1, 1, 1, -1); a cut-off axis reaches past 1.
     */
    public RectF getCubeRectF() {
        float viewWidth = getFrameWidth();
        float viewHeight = getFrameHeight();
        float shownWidth = isQuarterTurn() ? sourceHeight() : sourceWidth();
        float shownHeight = isQuarterTurn() ? sourceWidth() : sourceHeight();
        if (viewWidth <= 0 || viewHeight <= 0 || shownWidth <= 0 || shownHeight <= 0) {
            return new RectF(-1f, 1f, 1f, -1f);
        }
        float scale = Math.max(viewWidth / shownWidth, viewHeight / shownHeight);
        float halfX = shownWidth * scale / viewWidth;
        float halfY = shownHeight * scale / viewHeight;
        return new RectF(-halfX, halfY, halfX, -halfY);
    }

    private int scaledSourceSize(boolean width) {
        int outWidth = getFrameWidth();
        int outHeight = getFrameHeight();
        if (isQuarterTurn()) {
            int t = outWidth;
            outWidth = outHeight;
            outHeight = t;
        }
        int sourceWidth = sourceWidth();
        int sourceHeight = sourceHeight();
        if (sourceWidth <= 0 || sourceHeight <= 0) {
            return width ? outWidth : outHeight;
        }
        float ratio = Math.max(outWidth / (float) sourceWidth, outHeight / (float) sourceHeight);
        return Math.round((width ? sourceWidth : sourceHeight) * ratio);
    }

    private int sourceWidth() {
        return renderer.hasImage() ? renderer.getImageWidth() : previewWidth;
    }

    private int sourceHeight() {
        return renderer.hasImage() ? renderer.getImageHeight() : previewHeight;
    }

    private boolean isQuarterTurn() {
        Rotation rotation = renderer.getRotation();
        return rotation == Rotation.ROTATION_90 || rotation == Rotation.ROTATION_270;
    }

    private void draw() {
        GLSurfaceView view = glSurfaceView;
        if (view == null) {
            return;
        }
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        if (viewWidth <= 0 || viewHeight <= 0) {
            // Drawn again by the layout listener once the view has a size.
            return;
        }
        if (!renderer.hasImage()) {
            if (shownBitmap != null) {
                shownBitmap = null;
                view.setBackground(null);
            }
            return;
        }
        float shrink = Math.min(1f, MAX_SHOWN_SIDE / (float) Math.max(viewWidth, viewHeight));
        int width = Math.max(1, Math.round(viewWidth * shrink));
        int height = Math.max(1, Math.round(viewHeight * shrink));
        boolean newBitmap = shownBitmap == null || shownBitmap.getWidth() != width || shownBitmap.getHeight() != height;
        if (newBitmap) {
            shownBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            shownPixels = new int[width * height];
        }
        renderer.render(shownPixels, width, height, false);
        shownBitmap.setPixels(shownPixels, 0, width, 0, 0, width, height);
        if (newBitmap) {
            view.setBackground(new BitmapDrawable(context.getResources(), shownBitmap));
        } else {
            view.invalidate();
        }
    }

    private static Rotation rotationOf(int degrees) {
        int normalized = ((degrees % 360) + 360) % 360;
        for (Rotation rotation : Rotation.values()) {
            if (rotation.asInt() == normalized) {
                return rotation;
            }
        }
        return Rotation.NORMAL;
    }

    /**
     * NV21 (full-size Y plane, then interleaved V/U at half resolution) to opaque ARGB, BT.601
     * video range in 10-bit fixed point.
     */
    private static void nv21ToArgb(byte[] nv21, int width, int height, int[] out) {
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            int uvRow = frameSize + (j >> 1) * width;
            for (int i = 0; i < width; i++) {
                int y = (nv21[j * width + i] & 0xff) - 16;
                if (y < 0) {
                    y = 0;
                }
                int uv = uvRow + (i & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int y1192 = 1192 * y;
                int r = clamp18(y1192 + 1634 * v);
                int g = clamp18(y1192 - 833 * v - 400 * u);
                int b = clamp18(y1192 + 2066 * u);
                out[j * width + i] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
    }

    private static int clamp18(int value) {
        return value < 0 ? 0 : (value > 262143 ? 262143 : value);
    }
}

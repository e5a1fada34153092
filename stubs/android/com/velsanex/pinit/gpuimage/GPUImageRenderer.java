// Stand-in for the GL renderer: keeps the image pixels, rotation and filter, and draws them into an int[] in Java, no GL.
package com.velsanex.pinit.gpuimage;

import java.nio.IntBuffer;
import java.util.Arrays;

/**
 * Holds the image as handed over (like a texture) and draws it on request into an output of any
 * size: rotated, mirrored, scaled to fill the output and centred (the parts that overflow are cut
 * off), then filtered. Nearest-pixel sampling; an output of the image's own size copies it 1:1.
 */
public class GPUImageRenderer {
    private static final int CLEAR_COLOR = 0xFF000000;

    private volatile GPUImageFilter filter;
    private int[] image;
    private int imageOffset;
    private int imageWidth;
    private int imageHeight;
    private Rotation rotation = Rotation.NORMAL;
    private boolean flipHorizontal;
    private boolean flipVertical;

    public GPUImageRenderer(GPUImageFilter filter) {
        this.filter = filter;
    }

    void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /**
     * Flips mirror the image as shown, after the turn.
     */
    public synchronized void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation == null ? Rotation.NORMAL : rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    synchronized Rotation getRotation() {
        return rotation;
    }

    /**
     * ARGB pixels, width per row, read from the buffer's position. Like a texture upload queued for
     * the next draw, the pixels are read when drawn, so the buffer must stay filled until then.
     */
    public synchronized void setImageData(IntBuffer data, int width, int height) {
        image = data.array();
        imageOffset = data.arrayOffset() + data.position();
        imageWidth = width;
        imageHeight = height;
    }

    synchronized void setImagePixels(int[] pixels, int width, int height) {
        image = pixels;
        imageOffset = 0;
        imageWidth = width;
        imageHeight = height;
    }

    public synchronized void deleteImage() {
        image = null;
        imageOffset = 0;
        imageWidth = 0;
        imageHeight = 0;
    }

    synchronized boolean hasImage() {
        return image != null && imageWidth > 0 && imageHeight > 0;
    }

    synchronized int getImageWidth() {
        return imageWidth;
    }

    synchronized int getImageHeight() {
        return imageHeight;
    }

    /**
     * Draws into out, outWidth pixels a row. With bottomUp the rows come out last row first, as GL
     * reads a frame buffer back (a vertical flip cancels it).
     */
    synchronized void render(int[] out, int outWidth, int outHeight, boolean bottomUp) {
        if (outWidth <= 0 || outHeight <= 0) {
            return;
        }
        if (!hasImage() || image.length < imageOffset + imageWidth * imageHeight) {
            Arrays.fill(out, 0, outWidth * outHeight, CLEAR_COLOR);
            return;
        }
        boolean quarterTurn = rotation == Rotation.ROTATION_90 || rotation == Rotation.ROTATION_270;
        int shownWidth = quarterTurn ? imageHeight : imageWidth;
        int shownHeight = quarterTurn ? imageWidth : imageHeight;
        float scale = Math.max(outWidth / (float) shownWidth, outHeight / (float) shownHeight);
        int[] columns = sampleMap(outWidth, shownWidth, scale, flipHorizontal);
        int[] rows = sampleMap(outHeight, shownHeight, scale, flipVertical);
        boolean straight = rotation == Rotation.NORMAL && !flipHorizontal && outWidth == imageWidth;
        GPUImageFilter currentFilter = filter;
        for (int y = 0; y < outHeight; y++) {
            int rowStart = (bottomUp ? outHeight - 1 - y : y) * outWidth;
            int shownY = rows[y];
            if (straight) {
                System.arraycopy(image, imageOffset + shownY * imageWidth, out, rowStart, outWidth);
            } else {
                for (int x = 0; x < outWidth; x++) {
                    int shownX = columns[x];
                    int sourceX;
                    int sourceY;
                    switch (rotation) {
                        case ROTATION_90:
                            sourceX = shownY;
                            sourceY = imageHeight - 1 - shownX;
                            break;
                        case ROTATION_180:
                            sourceX = imageWidth - 1 - shownX;
                            sourceY = imageHeight - 1 - shownY;
                            break;
                        case ROTATION_270:
                            sourceX = imageWidth - 1 - shownY;
                            sourceY = shownX;
                            break;
                        default:
                            sourceX = shownX;
                            sourceY = shownY;
                            break;
                    }
                    out[rowStart + x] = image[imageOffset + sourceY * imageWidth + sourceX];
                }
            }
            if (currentFilter != null) {
                currentFilter.applyTo(out, rowStart, outWidth);
            }
        }
    }

    /**
     * For each output position, the position in the shown image it samples.
     */
    private static int[] sampleMap(int outSize, int shownSize, float scale, boolean flip) {
        int[] map = new int[outSize];
        float start = (shownSize - outSize / scale) / 2f;
        for (int i = 0; i < outSize; i++) {
            int p = (int) (start + (i + 0.5f) / scale);
            p = Math.max(0, Math.min(shownSize - 1, p));
            map[i] = flip ? shownSize - 1 - p : p;
        }
        return map;
    }
}

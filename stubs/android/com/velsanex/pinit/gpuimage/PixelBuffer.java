// Stand-in for the GL off-screen pixel buffer: draws its renderer into a Java int[] of its size and hands that back.
package com.velsanex.pinit.gpuimage;

import java.nio.IntBuffer;

public class PixelBuffer {
    private final int width;
    private final int height;
    private GPUImageRenderer renderer;
    private int[] pixels;

    public PixelBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRenderer(GPUImageRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Draws the renderer's image with its filters and returns the ARGB pixels, width per row. Like a
     * GL read-back the rows come bottom row first, so a renderer set to flip vertically gives the
     * picture upright. The same array is reused by the next call.
     */
    public IntBuffer getBitmapBuffer() {
        if (renderer == null) {
            throw new IllegalStateException("PixelBuffer has no renderer");
        }
        if (pixels == null) {
            pixels = new int[width * height];
        }
        renderer.render(pixels, width, height, true);
        return IntBuffer.wrap(pixels);
    }

    public void destroy() {
        renderer = null;
        pixels = null;
    }
}

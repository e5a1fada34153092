// Stand-in for the GL shader filter base class: a per-pixel colour operation done in Java, no GL.
package com.velsanex.pinit.gpuimage;

/**
 * The plain filter passes every pixel through unchanged. Subclasses change the pixels in place.
 */
public class GPUImageFilter {

    /**
     * Filters length ARGB pixels of argb starting at offset, in place.
     */
    protected void applyTo(int[] argb, int offset, int length) {
    }

    /** A colour channel kept within 0..255. */
    protected static int clamp(int c) {
        return c < 0 ? 0 : (c > 255 ? 255 : c);
    }
}

// Stand-in for the GL white-balance shader: warms or cools the pixels in Java by the colour temperature.
package com.velsanex.pinit.gpuimage.filter;

import com.velsanex.pinit.gpuimage.GPUImageFilter;

/**
 * 6000 K leaves the pixels unchanged; every 3000 K above it raises red and lowers blue by 20 %
 * (warmer), below it the other way round (cooler).
 */
public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    private static final float NEUTRAL_KELVIN = 6000f;

    /** Red table then blue table, 256 entries each; null while neutral. */
    private volatile int[][] tables;

    /**
     * In kelvin.
     */
    public void setTemperature(float temperature) {
        float shift = (temperature - NEUTRAL_KELVIN) / 3000f * 0.2f;
        tables = shift == 0f ? null : new int[][]{table(1f + shift), table(1f - shift)};
    }

    @Override
    protected void applyTo(int[] argb, int offset, int length) {
        int[][] t = tables;
        if (t == null) {
            return;
        }
        int[] red = t[0];
        int[] blue = t[1];
        for (int i = offset, end = offset + length; i < end; i++) {
            int p = argb[i];
            argb[i] = (p & 0xff00ff00) | (red[(p >> 16) & 0xff] << 16) | blue[p & 0xff];
        }
    }

    private static int[] table(float gain) {
        int[] t = new int[256];
        for (int c = 0; c < 256; c++) {
            t[c] = Math.max(0, Math.min(255, Math.round(c * gain)));
        }
        return t;
    }
}

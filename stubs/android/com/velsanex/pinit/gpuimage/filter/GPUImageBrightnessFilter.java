// Stand-in for the GL brightness shader: adds the brightness to each colour channel in Java.
package com.velsanex.pinit.gpuimage.filter;

import com.velsanex.pinit.gpuimage.GPUImageFilter;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    /** -1 (black) .. 0 (unchanged) .. 1 (white), added to R, G and B. */
    private volatile float brightness;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected void applyTo(int[] argb, int offset, int length) {
        int add = Math.round(brightness * 255f);
        if (add == 0) {
            return;
        }
        for (int i = offset, end = offset + length; i < end; i++) {
            int p = argb[i];
            int r = clamp(((p >> 16) & 0xff) + add);
            int g = clamp(((p >> 8) & 0xff) + add);
            int b = clamp((p & 0xff) + add);
            argb[i] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
        }
    }
}

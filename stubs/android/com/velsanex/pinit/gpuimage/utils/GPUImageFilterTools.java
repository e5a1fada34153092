// Stand-in for the GL filter factory and adjuster: makes the Java filters by the app's FilterType codes and sets them from the raw slider values.
package com.velsanex.pinit.gpuimage.utils;

import android.content.Context;

import com.velsanex.pinit.gpuimage.FilterType;
import com.velsanex.pinit.gpuimage.GPUImageFilter;
import com.velsanex.pinit.gpuimage.GPUImageFilterGroup;
import com.velsanex.pinit.gpuimage.filter.GPUImageBrightnessFilter;
import com.velsanex.pinit.gpuimage.filter.GPUImageWhiteBalanceFilter;

public class GPUImageFilterTools {

    /**
     * FILTER_NONE (-1) gives a filter that changes nothing, FILTER_GROUP (0) an empty group,
     * BRIGHTNESS (1) and WHITE_BALANCE (2) those filters at neutral, and the style codes 3..19 a
     * colour look each (a plain colour grading in place of the GL shader and its lookup textures).
     */
    public static GPUImageFilter createFilterForType(Context context, int type) {
        switch (type) {
            case FilterType.FILTER_NONE:
                return new GPUImageFilter();
            case FilterType.FILTER_GROUP:
                return new GPUImageFilterGroup();
            case FilterType.BRIGHTNESS:
                return new GPUImageBrightnessFilter();
            case FilterType.WHITE_BALANCE:
                return new GPUImageWhiteBalanceFilter();
            default:
                float[] look = lookOf(type);
                if (look == null) {
                    throw new IllegalArgumentException("No filter of type " + type);
                }
                return new StyleFilter(look);
        }
    }

    /**
     * Per style: red, green, blue gain; saturation; contrast; red, green, blue offset.
     */
    private static float[] lookOf(int type) {
        switch (type) {
            case FilterType.FILTER_1977:  return new float[]{1.10f, 1.00f, 1.05f, 1.15f, 1.05f, 10, 0, 8};
            case FilterType.AMARO:        return new float[]{1.05f, 1.05f, 1.00f, 1.10f, 0.95f, 12, 10, 6};
            case FilterType.BRANNAN:      return new float[]{1.10f, 1.02f, 0.90f, 0.85f, 1.20f, 8, 0, -8};
            case FilterType.EARLY_BIRD:   return new float[]{1.12f, 1.00f, 0.85f, 0.80f, 0.95f, 14, 6, -4};
            case FilterType.HEFE:         return new float[]{1.12f, 1.04f, 0.92f, 1.20f, 1.15f, 0, 0, 0};
            case FilterType.HUDSON:       return new float[]{0.95f, 1.00f, 1.12f, 1.05f, 1.10f, 0, 4, 14};
            case FilterType.INKWELL:      return new float[]{1.00f, 1.00f, 1.00f, 0.00f, 1.10f, 0, 0, 0};
            case FilterType.LOMO:         return new float[]{1.05f, 1.10f, 0.95f, 1.30f, 1.25f, 0, 0, 0};
            case FilterType.LORD_KELVIN:  return new float[]{1.20f, 1.05f, 0.80f, 1.10f, 1.05f, 10, 4, -10};
            case FilterType.NASHVILLE:    return new float[]{1.10f, 1.00f, 0.95f, 0.90f, 0.90f, 20, 12, 20};
            case FilterType.RISE:         return new float[]{1.08f, 1.05f, 0.95f, 0.95f, 0.95f, 14, 10, 4};
            case FilterType.SIERRA:       return new float[]{1.05f, 1.00f, 0.95f, 0.75f, 0.90f, 12, 10, 8};
            case FilterType.SUTRO:        return new float[]{0.95f, 0.92f, 0.90f, 0.70f, 1.20f, -6, -8, -4};
            case FilterType.TOASTER:      return new float[]{1.20f, 1.00f, 0.85f, 1.10f, 1.15f, 12, 0, -6};
            case FilterType.VALENCIA:     return new float[]{1.08f, 1.02f, 0.95f, 0.95f, 0.95f, 10, 6, 0};
            case FilterType.WALDEN:       return new float[]{1.05f, 1.08f, 0.95f, 0.85f, 0.95f, 10, 14, 0};
            case FilterType.XPROLL:       return new float[]{1.05f, 1.05f, 0.90f, 1.25f, 1.30f, 0, 0, 12};
            default:                      return null;
        }
    }

    /**
     * Saturation around the luma, then per channel contrast around mid-grey, gain and offset.
     */
    private static class StyleFilter extends GPUImageFilter {
        private final int saturation;
        private final int[] red;
        private final int[] green;
        private final int[] blue;

        StyleFilter(float[] look) {
            saturation = Math.round(look[3] * 256f);
            red = table(look[4], look[0], look[5]);
            green = table(look[4], look[1], look[6]);
            blue = table(look[4], look[2], look[7]);
        }

        private static int[] table(float contrast, float gain, float offset) {
            int[] t = new int[256];
            for (int c = 0; c < 256; c++) {
                float v = ((c - 128f) * contrast + 128f) * gain + offset;
                t[c] = Math.max(0, Math.min(255, Math.round(v)));
            }
            return t;
        }

        @Override
        protected void applyTo(int[] argb, int offset, int length) {
            for (int i = offset, end = offset + length; i < end; i++) {
                int p = argb[i];
                int r = (p >> 16) & 0xff;
                int g = (p >> 8) & 0xff;
                int b = p & 0xff;
                int luma = (77 * r + 150 * g + 29 * b) >> 8;
                r = clamp(luma + (((r - luma) * saturation) >> 8));
                g = clamp(luma + (((g - luma) * saturation) >> 8));
                b = clamp(luma + (((b - luma) * saturation) >> 8));
                argb[i] = (p & 0xff000000) | (red[r] << 16) | (green[g] << 8) | blue[b];
            }
        }
    }

    /**
     * Sets a brightness or white-balance filter from the raw value the screens keep: brightness
     * -50..50 (0 unchanged) maps to -0.5..0.5, white balance is taken in kelvin (3000..9000, 6000
     * unchanged). Values past the ends are not cut. Any other filter has nothing to adjust.
     */
    public static class FilterAdjuster {
        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        public void adjust(int value) {
            if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(value / 100f);
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                ((GPUImageWhiteBalanceFilter) filter).setTemperature(value);
            }
        }
    }
}

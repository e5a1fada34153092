package com.velsanex.pinit.utils;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Utility methods for working with Rect and RectF objects.
 */
public class RectUtils {
    /**
     * Gets the corners and edge midpoints of a rectangle in the following form (clockwise order,
     * beginning with top left):
     * <pre>
     *   x0 y0, x1 y1, x2 y2, x3 y3, x4 y4, x5 y5, x6 y6, x7 y7
     *     (top-left)   (top-mid)  (top-right)         (right-mid)
     *   (bottom-right) (bottom-mid) (bottom-left) (left-mid)
     * </pre>
     *
     * @param r the rectangle
     * @return array of floats corresponding to x, y values of the 8 points in clockwise order,
     * beginning with top-left and ending with left-mid
     */
    public static float[] getCornersFromRect(RectF r) {
        // Example: RectF(0,0,4,2) gives [0,0, 2,0, 4,0, 4,1, 4,2, 2,2, 0,2, 0,1].
        return new float[]{
                r.left, r.top,
                0.5f * (r.left + r.right), r.top,
                r.right, r.top,
                r.right, 0.5f * (r.top + r.bottom),
                r.right, r.bottom,
                0.5f * (r.left + r.right), r.bottom,
                r.left, r.bottom,
                r.left, 0.5f * (r.top + r.bottom)
        };
    }

    /**
     * Gets the lengths of the segments between the first three points of the given array.
     *
     * @return the two lengths in an array
     */
    public static float[] getRectSidesFromCorners(float[] corners) {
        // Reads only the first six values. For corners ordered top-left, top-right, bottom-right,
        // the results are width and then height.
        float[] result = new float[2];
        result[0] = (float) Math.sqrt(Math.pow(corners[0] - corners[2], 2) +
                Math.pow(corners[1] - corners[3], 2));
        result[1] = (float) Math.sqrt(Math.pow(corners[2] - corners[4], 2) +
                Math.pow(corners[3] - corners[5], 2));
        return result;
    }

    public static float[] getCenterFromRect(RectF r) {
        return new float[]{r.centerX(), r.centerY()};
    }

    /**
     * Finds the smallest rectangle that will enclose the points of the provided array.
     *
     * @param a flattened array where each two elements are one point
     * @return RectF with top/left, top/right, bot/left, bot/right as RectF(l,t,r,b)
     */
    public static RectF trapToRect(float[] a) {
        // The edges start inverted at infinity so that the first point sets all four. An empty
        // array leaves them infinite, and after sort() the result is (-inf, -inf, +inf, +inf).
        RectF r = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // Steps over x,y pairs. A trailing odd value is ignored.
        for (int i = 1; i < a.length; i += 2) {
            // Rounds to one decimal place: 3.14 becomes 3.1 and 2.96 becomes 3.0.
            float x = Math.round(a[i - 1] * 10) / 10.0f;
            float y = Math.round(a[i] * 10) / 10.0f;
            r.left = (x < r.left) ? x : r.left;
            r.top = (y < r.top) ? y : r.top;
            r.right = (x > r.right) ? x : r.right;
            r.bottom = (y > r.bottom) ? y : r.bottom;
        }
        r.sort();
        return r;
    }

    public static void rectFToRect(RectF rf, Rect r) {
        // Each edge is rounded on its own, with halves going up: 1.5 becomes 2 and -1.5 becomes
        // -1.
        r.left = Math.round(rf.left);
        r.top = Math.round(rf.top);
        r.right = Math.round(rf.right);
        r.bottom = Math.round(rf.bottom);
    }

    /**
     * Clamps the value to the closed interval specified by min/max
     *
     * @param value value that we clamp
     * @return value after it's been clamped to min/max
     */
    public static float clamp(float value, float min, float max) {
        // Max is checked first, so if min > max, a value above max returns max.
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Clamps the value to the closed interval specified by min/max
     *
     * @param value value that we clamp
     * @return value after it's been clamped to min/max
     */
    public static int clamp(int value, int min, int max) {
        // Max is checked first, so if min > max, a value above max returns max.
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }
}

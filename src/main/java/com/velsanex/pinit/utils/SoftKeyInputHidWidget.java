package com.velsanex.pinit.utils;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Helpers for laying out pages around the soft keyboard and the status bar.
 */
public class SoftKeyInputHidWidget {

    private SoftKeyInputHidWidget() {
    }

    /**
     * Height of the status bar in pixels: the top of the window's visible frame once the window is
     * laid out, otherwise the system's status_bar_height dimension (0 if there is none).
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        if (frame.top > 0) {
            return frame.top;
        }
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}

/*
 * Callback interface that receives an updated crop rectangle as a RectF.
 */
package com.velsanex.pinit.widget;

import android.graphics.RectF;

public interface OverlayViewChangeListener {
    void onCropRectUpdated(RectF rect);
}

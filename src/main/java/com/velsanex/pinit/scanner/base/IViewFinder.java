package com.velsanex.pinit.scanner.base;

import android.graphics.Rect;

/**
 * Interface for Viewfinder renderer.
 */
public interface IViewFinder {
    /**
     * Get framing rectangle.
     *
     * @return {@link Rect} object.
     */
    Rect getFramingRect();
}

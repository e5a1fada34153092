package com.velsanex.pinit.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Layout helpers of the number wheel.
 */
public class WheelUtils {

    /**
     * A cell of itemSize along the wheel's orientation that fills the other direction.
     */
    public static RecyclerView.LayoutParams createLayoutParams(int orientation, int itemSize) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            return new RecyclerView.LayoutParams(itemSize, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize);
    }
}

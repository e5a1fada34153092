package com.velsanex.pinit.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView whose touches can be switched off with setClickable(false): while it is not
 * clickable every touch is taken by the list itself and dropped, so neither item clicks nor
 * scrolling happen. Used while a function dialog lets touches through to the screen below.
 * It starts clickable, whatever the layout says.
 */
public class ClickableRecyclerView extends RecyclerView {

    public ClickableRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ClickableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
    }

    @Override
    public void setClickable(boolean clickable) {
        if (!clickable && isClickable()) {
            // A gesture already under way is ended, so a drag or a pressed item does not carry on.
            stopScroll();
            MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        super.setClickable(clickable);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Taking the gesture here keeps it from the item views.
        return !isClickable() || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Consumed without scrolling while switched off.
        return !isClickable() || super.onTouchEvent(e);
    }
}

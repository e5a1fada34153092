package com.velsanex.pinit.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * FrameLayout that watches its window for the soft keyboard, like KeyBoardConstraintLayout does
 * for a ConstraintLayout. After each layout pass it compares the visible part of the window with
 * the height of the whole window: a gap of more than a fifth of that height counts as a keyboard.
 * The listener hears about a change of that state or of the keyboard height, not about every
 * layout pass. setKeyboardListener(null) stops the reports.
 */
public class KeyboardLayout extends FrameLayout {

    private KeyboardLayoutListener mListener;
    private boolean mIsKeyboardActive = false;
    private int mLastReportedHeight = -1;
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new KeyboardOnGlobalChangeListener();

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        super.onDetachedFromWindow();
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        this.mListener = listener;
    }

    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final Rect visible = new Rect();

        @Override
        public void onGlobalLayout() {
            int windowHeight = getRootView().getHeight();
            if (windowHeight <= 0) {
                return;
            }
            getWindowVisibleDisplayFrame(visible);
            int keyHeight = Math.max(0, windowHeight - visible.bottom);
            boolean isActive = keyHeight > windowHeight / 5;
            int reportedHeight = isActive ? keyHeight : 0;
            if (isActive == mIsKeyboardActive && reportedHeight == mLastReportedHeight) {
                return;
            }
            mIsKeyboardActive = isActive;
            mLastReportedHeight = reportedHeight;
            if (mListener != null) {
                mListener.onKeyboardStateChanged(isActive, reportedHeight);
            }
        }
    }

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}

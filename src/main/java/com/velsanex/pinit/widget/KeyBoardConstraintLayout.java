/*
 * Reports the soft keyboard as shown or hidden by watching global layout passes of the hosting
 * Activity window. A single inner listener is added to the view tree while the view is attached.
 * On each layout pass it compares the bottom of the window's visible frame with the screen height,
 * stores the result in mIsKeyboardActive and mKeyboardHeight, and forwards it to the optional
 * KeyboardLayoutListener. The view's context must be an Activity, because the listener casts it to
 * one.
 */
package com.velsanex.pinit.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.Objects;

public class KeyBoardConstraintLayout extends ConstraintLayout {
    private KeyboardLayoutListener mListener;
    private boolean mIsKeyboardActive = false;
    private int mKeyboardHeight = 0;
    private final KeyboardOnGlobalChangeListener mGlobalLayoutListener = new KeyboardOnGlobalChangeListener();

    public KeyBoardConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each instance has one layout listener, registered while the view is attached to a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is removed before the super call, so layout callbacks stop reaching it once
        // the view leaves the window.
        getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        super.onDetachedFromWindow();
    }

    public KeyBoardConstraintLayout(Context context) {
        this(context, null);
    }

    public KeyBoardConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        this.mListener = listener;
    }

    public KeyboardLayoutListener getKeyboardListener() {
        return mListener;
    }

    public boolean isKeyboardActive() {
        return mIsKeyboardActive;
    }

    public int getKeyboardHeight() {
        return mKeyboardHeight;
    }

    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Cached screen height; 0 means it has not been looked up yet, so the WindowManager query
         * runs at most once per listener.
         */
        int mScreenHeight = 0;

        @SuppressWarnings("all")
        private int getScreenHeight() {
            if (mScreenHeight > 0) {
                return mScreenHeight;
            }
            //获取屏幕的高度
            mScreenHeight = ((WindowManager) Objects.requireNonNull(getContext().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getHeight();
            return mScreenHeight;
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = getScreenHeight();
            // keyHeight is the part of the screen below the visible frame. For example, a
            // 2000-pixel screen with a frame bottom of 1200 gives 800, which is above 2000 / 5 =
            // 400, so the keyboard counts as active with height 800.
            int keyHeight = screenHeight - r.bottom;

            boolean isActive = Math.abs(keyHeight) > screenHeight / 5;
            if (isActive) {
                // The height is updated only while active, so after the keyboard hides
                // getKeyboardHeight still returns the last shown height.
                mKeyboardHeight = keyHeight;
            }
            mIsKeyboardActive = isActive;
            // This runs on every layout pass, not only on changes, so a listener may receive the
            // same state repeatedly.
            if (mListener != null) {
                mListener.onKeyboardStateChanged(isActive, keyHeight);
            }
        }
    }

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}

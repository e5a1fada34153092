/*
 * Draws a two-state switch whose picture depends only on the float progress. setOpened changes
 * progress either at once or through a ValueAnimator, and onDraw turns it into the track colour
 * and the thumb position. The boolean opened is the logical state and is assigned only inside
 * setOpened, so a listener that never calls setOpened leaves both the state and the picture
 * unchanged. The animator field holds at most one running slide. A later setOpened cancels it and
 * starts from the current progress, so reversing mid-slide continues from where the thumb is.
 */
package com.velsanex.pinit.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.velsanex.pinit.R;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap does not change the state by
 * itself when a listener is set: it asks the listener through toggleToOn / toggleToOff, and the
 * listener confirms with setOpened (so it can also refuse). Without a listener a tap toggles
 * directly. setOpened slides the thumb to the new side.
 */
public class SwitchView extends View {

    private static final long ANIMATION_DURATION = 200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private final int colorOn;
    /**
     * The track's colour at progress 0; onDraw blends from it towards colorOn as progress rises.
     */
    private final int colorOff = Color.parseColor("#E3E3E3");
    private final int colorThumb = Color.WHITE;
    private final int defaultWidth;
    private final int defaultHeight;

    private boolean opened = false;
    /**
     * Thumb position from 0 (off, left) to 1 (on, right).
     */
    private float progress = 0f;
    private ValueAnimator animator;
    private OnStateChangedListener onStateChangedListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorOn = ContextCompat.getColor(context, R.color.colorAccent);
        float density = context.getResources().getDisplayMetrics().density;
        // The dp sizes are turned into pixels and rounded to the nearest one: at density 2 the
        // width is 48 * 2 + 0.5 = 96.5, stored as 96.
        defaultWidth = (int) (48 * density + 0.5f);
        defaultHeight = (int) (28 * density + 0.5f);
        setClickable(true);
        // Taps go through toggle, so when a listener is set it decides whether the state changes.
        setOnClickListener(v -> toggle());
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Sets the state; the thumb slides over when the view is already shown, else jumps.
     */
    public void setOpened(boolean opened) {
        // With the same state and no slide running, progress is only set to that state's end value
        // and redrawn, without animating.
        if (this.opened == opened && animator == null) {
            progress = opened ? 1f : 0f;
            invalidate();
            return;
        }
        this.opened = opened;
        float target = opened ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // A view that is not shown would not display the slide, so the thumb jumps straight to the
        // target.
        if (isAttachedToWindow() && isShown()) {
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
            // Captured so that the end listener clears the field only if no newer animator has
            // replaced this one.
            final ValueAnimator current = animator;
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (animator == current) {
                        animator = null;
                    }
                }
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
    }

    private void toggle() {
        if (onStateChangedListener == null) {
            setOpened(!opened);
        } else if (opened) {
            onStateChangedListener.toggleToOff(this);
        } else {
            onStateChangedListener.toggleToOn(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the default plus padding for wrap_content, the given size when it is
        // exact, and at most the limit under AT_MOST.
        int width = resolveSize(defaultWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(defaultHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float h = bottom - top;
        float w = right - left;
        if (w <= 0 || h <= 0) {
            return;
        }
        // The track is at most twice as wide as high, centred in the view.
        if (w > h * 2) {
            // Example: with w = 100 and h = 30, cut = (100 - 60) / 2 = 20, which leaves a centred
            // track 60 wide.
            float cut = (w - h * 2) / 2;
            left += cut;
            right -= cut;
            w = right - left;
        }
        trackRect.set(left, top, right, bottom);
        float radius = h / 2;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(colorOff, colorOn, progress));
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        // The inset is 8% of the height but never less than 1px: h = 56 gives 4.48.
        float inset = Math.max(1f, h * 0.08f);
        float thumbRadius = radius - inset;
        // The centre moves from left + radius at progress 0 to right - radius at 1, a distance of
        // w - h, which is 40 for a track 96 by 56.
        float cx = left + radius + (w - h) * progress;
        paint.setColor(colorThumb);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    private static int blend(int from, int to, float fraction) {
        // Each channel is interpolated linearly and truncated: halfway from 0 to 255 gives 127.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
            // A slide cut off by detaching is completed at once, so the view shows its settled
            // state if it is attached again.
            progress = opened ? 1f : 0f;
        }
    }
}

package com.velsanex.pinit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velsanex.pinit.utils.RectUtils;

/**
 * The crop frame drawn over the picture of the preview screen. The picture's place in this view is
 * given with setmImageRect; the frame always stays inside it. Outside the frame the view is dimmed,
 * the frame itself has corner marks and a grid of thirds.
 * <p>
 * Two modes (getFreestyleCropMode): FREESTYLE_CROP_MODE_DISABLE (0) keeps the frame at the target
 * aspect ratio (width / height) set with setTargetAspectRatio: its corners resize it with the ratio
 * kept and a drag inside moves it. FREESTYLE_CROP_MODE_ENABLE (1) lets every corner and edge move
 * freely. Dragging an edge in mode 0 gives up the ratio and switches to mode 1. A new image rect,
 * a new ratio or a switch to mode 1 puts the frame back on the whole picture (or on the largest
 * centred frame of the ratio). Every change of the frame is reported to the
 * OverlayViewChangeListener with the frame in view coordinates; getmCropInImageRect gives it in GL
 * device coordinates of the picture.
 */
public class OverlayView extends View {

    public static final int FREESTYLE_CROP_MODE_DISABLE = 0;
    public static final int FREESTYLE_CROP_MODE_ENABLE = 1;

    private static final int NO_HANDLE = -1;
    /**
     * Handles 0 to 7 are the points of RectUtils.getCornersFromRect: top-left, top-mid, top-right,
     * right-mid, bottom-right, bottom-mid, bottom-left, left-mid. MOVE_HANDLE drags the whole frame.
     */
    private static final int MOVE_HANDLE = 8;

    private final RectF mImageRect = new RectF();
    private final RectF mCropViewRect = new RectF();
    private final RectF mTempRect = new RectF();
    private int mFreestyleCropMode = FREESTYLE_CROP_MODE_ENABLE;
    private float mTargetAspectRatio = -1;
    private OverlayViewChangeListener mCallback;

    private final Paint mDimPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTouchThreshold;
    private final float mMinCropSize;
    private final float mCornerLength;

    private int mCurrentHandle = NO_HANDLE;
    private float mPreviousX;
    private float mPreviousY;
    private boolean mChangedByTouch = false;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchThreshold = 24 * density;
        mMinCropSize = 48 * density;
        mCornerLength = 18 * density;

        mDimPaint.setColor(Color.parseColor("#8C000000"));
        mDimPaint.setStyle(Paint.Style.FILL);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(1 * density);
        mGridPaint.setColor(Color.parseColor("#80FFFFFF"));
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(0.5f * density);
        mCornerPaint.setColor(Color.WHITE);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setStrokeWidth(3 * density);
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener callback) {
        mCallback = callback;
    }

    public int getFreestyleCropMode() {
        return mFreestyleCropMode;
    }

    /**
     * 0 keeps the target ratio, 1 crops freely. Switching to 1 puts the frame on the whole picture.
     */
    public void setFreestyleCropMode(int mode) {
        mFreestyleCropMode = mode;
        if (mode == FREESTYLE_CROP_MODE_ENABLE) {
            setupCropBounds();
        }
    }

    /**
     * Width divided by height; a value of 0 or less means none, and the frame takes the whole
     * picture. The frame is set to the largest centred frame of the ratio.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        setupCropBounds();
    }

    /**
     * Where the picture lies in this view, in pixels. The frame is set anew inside it.
     */
    public void setmImageRect(int left, int top, int right, int bottom) {
        mImageRect.set(left, top, right, bottom);
        mImageRect.sort();
        setupCropBounds();
    }

    /**
     * The frame in GL device coordinates of the picture: x from -1 at the picture's left edge to 1
     * at its right edge, y from 1 at its top to -1 at its bottom (so top > bottom), the space of
     * GPUImage.getCubeRectF for a picture that fills its view. Without a picture rect it is the
     * whole picture, (-1, 1, 1, -1).
     */
    public RectF getmCropInImageRect() {
        if (mImageRect.width() <= 0 || mImageRect.height() <= 0) {
            return new RectF(-1f, 1f, 1f, -1f);
        }
        float left = (mCropViewRect.left - mImageRect.left) / mImageRect.width() * 2f - 1f;
        float right = (mCropViewRect.right - mImageRect.left) / mImageRect.width() * 2f - 1f;
        float top = 1f - (mCropViewRect.top - mImageRect.top) / mImageRect.height() * 2f;
        float bottom = 1f - (mCropViewRect.bottom - mImageRect.top) / mImageRect.height() * 2f;
        return new RectF(left, top, right, bottom);
    }

    /**
     * Puts the frame on the whole picture, or in mode 0 with a ratio on the largest centred frame of
     * that ratio, and reports it.
     */
    private void setupCropBounds() {
        mCropViewRect.set(mImageRect);
        if (mFreestyleCropMode == FREESTYLE_CROP_MODE_DISABLE && mTargetAspectRatio > 0
                && mImageRect.width() > 0 && mImageRect.height() > 0) {
            float width = mImageRect.width();
            float height = width / mTargetAspectRatio;
            if (height > mImageRect.height()) {
                height = mImageRect.height();
                width = height * mTargetAspectRatio;
            }
            float cx = mImageRect.centerX();
            float cy = mImageRect.centerY();
            mCropViewRect.set(cx - width / 2f, cy - height / 2f, cx + width / 2f, cy + height / 2f);
        }
        invalidate();
        notifyCropRect();
    }

    private void notifyCropRect() {
        if (mCallback != null) {
            mCallback.onCropRectUpdated(new RectF(mCropViewRect));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropViewRect.isEmpty()) {
            return;
        }
        RectF c = mCropViewRect;
        int w = getWidth();
        int h = getHeight();
        // Dims the view around the frame.
        canvas.drawRect(0, 0, w, c.top, mDimPaint);
        canvas.drawRect(0, c.bottom, w, h, mDimPaint);
        canvas.drawRect(0, c.top, c.left, c.bottom, mDimPaint);
        canvas.drawRect(c.right, c.top, w, c.bottom, mDimPaint);

        // Grid of thirds.
        float thirdW = c.width() / 3f;
        float thirdH = c.height() / 3f;
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(c.left + thirdW * i, c.top, c.left + thirdW * i, c.bottom, mGridPaint);
            canvas.drawLine(c.left, c.top + thirdH * i, c.right, c.top + thirdH * i, mGridPaint);
        }

        canvas.drawRect(c, mFramePaint);

        // Corner marks, drawn just inside the frame.
        float inset = mCornerPaint.getStrokeWidth() / 2f;
        float l = c.left + inset;
        float t = c.top + inset;
        float r = c.right - inset;
        float b = c.bottom - inset;
        float len = Math.min(mCornerLength, Math.min(c.width(), c.height()) / 2f);
        canvas.drawLine(l, t, l + len, t, mCornerPaint);
        canvas.drawLine(l, t, l, t + len, mCornerPaint);
        canvas.drawLine(r, t, r - len, t, mCornerPaint);
        canvas.drawLine(r, t, r, t + len, mCornerPaint);
        canvas.drawLine(r, b, r - len, b, mCornerPaint);
        canvas.drawLine(r, b, r, b - len, mCornerPaint);
        canvas.drawLine(l, b, l + len, b, mCornerPaint);
        canvas.drawLine(l, b, l, b - len, mCornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCropViewRect.isEmpty() || event.getPointerCount() > 1) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentHandle = getHandle(x, y);
                if (mCurrentHandle == NO_HANDLE) {
                    return false;
                }
                mPreviousX = x;
                mPreviousY = y;
                mChangedByTouch = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentHandle == NO_HANDLE) {
                    return false;
                }
                updateCropRect(x, y);
                mPreviousX = x;
                mPreviousY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrentHandle != NO_HANDLE && mChangedByTouch) {
                    notifyCropRect();
                }
                mCurrentHandle = NO_HANDLE;
                mChangedByTouch = false;
                return true;
        }
        return false;
    }

    /**
     * The handle under the touch: the nearest corner or edge midpoint within reach (edges of a
     * fixed-ratio frame included), else inside the frame the whole frame, else none.
     */
    private int getHandle(float x, float y) {
        float[] points = RectUtils.getCornersFromRect(mCropViewRect);
        int handle = NO_HANDLE;
        double closest = mTouchThreshold;
        for (int i = 0; i < 8; i++) {
            double distance = Math.hypot(x - points[i * 2], y - points[i * 2 + 1]);
            // Corners win over the edge midpoints of a small frame at the same distance.
            if (distance < closest || (distance == closest && i % 2 == 0)) {
                closest = distance;
                handle = i;
            }
        }
        if (handle == NO_HANDLE && mCropViewRect.contains(x, y)) {
            handle = MOVE_HANDLE;
        }
        return handle;
    }

    private void updateCropRect(float x, float y) {
        float minW = Math.min(mMinCropSize, mImageRect.width());
        float minH = Math.min(mMinCropSize, mImageRect.height());
        mTempRect.set(mCropViewRect);
        if (mCurrentHandle == MOVE_HANDLE) {
            float dx = RectUtils.clamp(x - mPreviousX, mImageRect.left - mTempRect.left, mImageRect.right - mTempRect.right);
            float dy = RectUtils.clamp(y - mPreviousY, mImageRect.top - mTempRect.top, mImageRect.bottom - mTempRect.bottom);
            mTempRect.offset(dx, dy);
        } else if (mCurrentHandle % 2 == 1) {
            // An edge: in fixed-ratio mode the ratio is given up first.
            if (mFreestyleCropMode == FREESTYLE_CROP_MODE_DISABLE) {
                mFreestyleCropMode = FREESTYLE_CROP_MODE_ENABLE;
            }
            switch (mCurrentHandle) {
                case 1:
                    mTempRect.top = RectUtils.clamp(y, mImageRect.top, mTempRect.bottom - minH);
                    break;
                case 3:
                    mTempRect.right = RectUtils.clamp(x, mTempRect.left + minW, mImageRect.right);
                    break;
                case 5:
                    mTempRect.bottom = RectUtils.clamp(y, mTempRect.top + minH, mImageRect.bottom);
                    break;
                case 7:
                    mTempRect.left = RectUtils.clamp(x, mImageRect.left, mTempRect.right - minW);
                    break;
            }
        } else {
            moveCorner(mCurrentHandle, x, y, minW, minH);
        }
        if (!mTempRect.equals(mCropViewRect)) {
            mCropViewRect.set(mTempRect);
            mChangedByTouch = true;
            invalidate();
        }
    }

    /**
     * Moves a corner (handle 0, 2, 4 or 6) to the touch; the opposite corner stays. In fixed-ratio
     * mode the frame keeps the ratio, sized by the larger of the two moves and kept inside the
     * picture.
     */
    private void moveCorner(int handle, float x, float y, float minW, float minH) {
        boolean left = handle == 0 || handle == 6;
        boolean top = handle == 0 || handle == 2;
        float anchorX = left ? mTempRect.right : mTempRect.left;
        float anchorY = top ? mTempRect.bottom : mTempRect.top;
        // Room from the fixed corner to the picture's edge in the dragged directions.
        float roomX = left ? anchorX - mImageRect.left : mImageRect.right - anchorX;
        float roomY = top ? anchorY - mImageRect.top : mImageRect.bottom - anchorY;
        float width = RectUtils.clamp(left ? anchorX - x : x - anchorX, minW, roomX);
        float height = RectUtils.clamp(top ? anchorY - y : y - anchorY, minH, roomY);
        if (mFreestyleCropMode == FREESTYLE_CROP_MODE_DISABLE && mTargetAspectRatio > 0) {
            float ratio = mTargetAspectRatio;
            if (width / height > ratio) {
                height = width / ratio;
            } else {
                width = height * ratio;
            }
            // Shrunk back into the room and up to the smallest size, ratio kept.
            float scale = Math.min(1f, Math.min(roomX / width, roomY / height));
            width *= scale;
            height *= scale;
            float grow = Math.max(1f, Math.max(minW / width, minH / height));
            if (width * grow <= roomX + 0.5f && height * grow <= roomY + 0.5f) {
                width *= grow;
                height *= grow;
            }
        }
        if (left) {
            mTempRect.left = anchorX - width;
            mTempRect.right = anchorX;
        } else {
            mTempRect.left = anchorX;
            mTempRect.right = anchorX + width;
        }
        if (top) {
            mTempRect.top = anchorY - height;
            mTempRect.bottom = anchorY;
        } else {
            mTempRect.top = anchorY;
            mTempRect.bottom = anchorY + height;
        }
    }
}

package com.velsanex.pinit.scanner.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;

import com.velsanex.pinit.R;

/**
 * The square frame over the camera picture that the code is to be held in: the picture outside
 * the frame is dimmed, the frame has a thin outline and accent-coloured corners, and a line of
 * text below it tells what to do. Only the part inside the frame is decoded.
 */
public class ViewFinderView extends View implements IViewFinder {
    /**
     * Side of the frame as a share of the view's shorter side.
     */
    private static final float FRAME_SIZE_RATIO = 0.65f;
    private static final int MASK_COLOR = 0x99000000;

    private final Paint mMaskPaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mCornerLength;
    private final float mHintMargin;
    private CharSequence mHint;
    /**
     * Replaced, never changed in place: the camera thread reads it while decoding.
     */
    private volatile Rect mFramingRect;

    public ViewFinderView(Context context) {
        super(context);
        mMaskPaint.setColor(MASK_COLOR);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(dp(1));
        mCornerPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setStrokeWidth(dp(4));
        mHintPaint.setColor(Color.WHITE);
        mHintPaint.setTextAlign(Paint.Align.CENTER);
        mHintPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        mCornerLength = dp(20);
        mHintMargin = dp(24);
        mHint = context.getText(R.string.scan_hint);
    }

    /**
     * The text shown below the frame.
     */
    public void setHint(CharSequence hint) {
        mHint = hint;
        invalidate();
    }

    @Override
    public Rect getFramingRect() {
        return mFramingRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int side = (int) (Math.min(w, h) * FRAME_SIZE_RATIO);
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        mFramingRect = new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = mFramingRect;
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Dim everything around the frame.
        canvas.drawRect(0, 0, width, frame.top, mMaskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mMaskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, mMaskPaint);
        canvas.drawRect(0, frame.bottom, width, height, mMaskPaint);

        canvas.drawRect(frame, mBorderPaint);
        float l = frame.left;
        float t = frame.top;
        float r = frame.right;
        float b = frame.bottom;
        float c = mCornerLength;
        canvas.drawLines(new float[]{
                l, t, l + c, t, l, t, l, t + c,
                r, t, r - c, t, r, t, r, t + c,
                l, b, l + c, b, l, b, l, b - c,
                r, b, r - c, b, r, b, r, b - c}, mCornerPaint);

        if (mHint != null) {
            canvas.drawText(mHint, 0, mHint.length(), width / 2f, frame.bottom + mHintMargin - mHintPaint.ascent(),
                    mHintPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

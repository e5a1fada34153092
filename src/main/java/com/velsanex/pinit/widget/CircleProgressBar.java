/*
 * Draws a circular progress ring made of a filled disc, a track circle, a gradient arc sweeping
 * clockwise from the top through progress/max of 360 degrees, and two gradient dots at the arc's
 * start and current end. Settings live in BuilderParams: defaults first, then any XML attributes
 * override them, and init builds the paints from the result. onMeasure sets the arc bounds and end
 * point from the measured size, and setProgress or setMax recompute the angle and end point before
 * invalidating.
 */
package com.velsanex.pinit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.velsanex.pinit.R;
import com.velsanex.pinit.utils.DensityUtil;

public class CircleProgressBar extends View {
    /**
     * Float pi, used to convert mAngle from degrees to radians for Math.sin and Math.cos.
     */
    private static final float PI = 3.1415927f;
    private Paint mBackgroundPaint;
    private Paint mProgressBackgroundPaint;
    private Paint mProgressPaint;
    private Paint mRadiuPaint;

    /**
     * Created lazily on the first onDraw, once the size is known, and shared by the arc and dot
     * paints. It is never rebuilt, so later size or colour changes do not alter it.
     */
    private LinearGradient mGradient;
    private RectF mRectf;
    private BuilderParams mParams;

    private float mWidth;
    private float mHeight;




    /**
     * Both branches end in init, so the paints reflect the final parameter values. When attributes
     * are present, each one overrides the matching BuilderParams default.
     */
    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mParams = new BuilderParams(context);
        if (attrs == null) {
            init();
        } else {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
            mParams.mMax = array.getInt(R.styleable.CircleProgressBar_max, mParams.mMax);
            mParams.mProgress = array.getInt(R.styleable.CircleProgressBar_progress, mParams.mProgress);
            mParams.mPadding = array.getDimensionPixelSize(R.styleable.CircleProgressBar_padding, mParams.mPadding);
            mParams.mProgressWidth = array.getDimensionPixelSize(R.styleable.CircleProgressBar_progressWidth, mParams.mProgressWidth);
            mParams.mBackgroundColor = array.getColor(R.styleable.CircleProgressBar_backgroundColor, mParams
                    .mBackgroundColor);
            mParams.mProgressBackgroundColor = array.getColor(R.styleable.CircleProgressBar_progressBackgroundColor,
                    mParams.mProgressBackgroundColor);
            mParams.mProgressStartColor = array.getColor(R.styleable.CircleProgressBar_progressStartColor, mParams
                    .mProgressStartColor);
            mParams.mProgressCenterColor = array.getColor(R.styleable.CircleProgressBar_progressCenterColor, mParams
                    .mProgressCenterColor);
            mParams.mProgressEndColor = array.getColor(R.styleable.CircleProgressBar_progressEndColor, mParams
                    .mProgressEndColor);
            // Recycled only after every value has been copied out.
            array.recycle();
            init();
        }
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    private void init() {
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setDither(true);
        mBackgroundPaint.setColor(mParams.mBackgroundColor);
        mProgressBackgroundPaint = new Paint();
        mProgressBackgroundPaint.setAntiAlias(true);
        mProgressBackgroundPaint.setDither(true);
        mProgressBackgroundPaint.setColor(mParams.mProgressBackgroundColor);
        // The track and the progress arc share mProgressWidth, so the arc sits exactly on the
        // track.
        mProgressBackgroundPaint.setStrokeWidth(mParams.mProgressWidth);
        mProgressBackgroundPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setDither(true);
        mProgressPaint.setStrokeWidth(mParams.mProgressWidth);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mRadiuPaint = new Paint();
        mRadiuPaint.setAntiAlias(true);
        mRadiuPaint.setDither(true);

        // mPointF is allocated here and first positioned in onMeasure.
        mRectf = new RectF();
        mPointF = new PointF();
        mParams.refreshAngle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // The arc bounds are inset by mPadding on every side, giving radius width/2 - padding,
        // which matches the track circle when the view is square.
        mRectf.set(mParams.mPadding, mParams.mPadding, mWidth - mParams.mPadding, mHeight - mParams.mPadding);
        // The end dot lies at mAngle clockwise from the top: x = cx + r*sin, y = cy - r*cos. For a
        // 200 px wide view with 10 px padding and an angle of 90, r is 90 and the point is (190,
        // height/2).
        mPointF.x = (float) (mWidth/2 + (mWidth/2 - mParams.mPadding) * Math.sin(mParams.mAngle * PI / 180));
        mPointF.y = (float) (mHeight/2 - (mWidth/2 - mParams.mPadding) * Math.cos(mParams.mAngle * PI / 180));
    }

    private PointF mPointF;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mGradient == null) {
            // The gradient runs from 40% of the width at the top to the bottom-right corner
            // through the three progress colours; null positions space the colours evenly.
            mGradient = new LinearGradient(mWidth * 0.4f,
                    0, mWidth, mHeight, new int[]{
                    mParams.mProgressStartColor,
                    mParams.mProgressCenterColor,
                    mParams.mProgressEndColor,
            }, null, Shader.TileMode.CLAMP);
            mProgressPaint.setShader(mGradient);
            mRadiuPaint.setShader(mGradient);
        }
        // Each shape is drawn on top of the one before: disc, track, arc, then dots. The arc
        // starts at -90 degrees, which is the top, and sweeps mAngle clockwise.
        canvas.drawCircle(mWidth / 2, mHeight / 2, mWidth / 2, mBackgroundPaint);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mWidth / 2 - mParams.mPadding, mProgressBackgroundPaint);
        canvas.drawArc(mRectf, -90, mParams.mAngle, false, mProgressPaint);
        //画开始进度圆点
        canvas.drawCircle(mWidth / 2, mParams.mPadding, mParams.mProgressWidth / 2, mRadiuPaint);
        //画结束进度圆点
        canvas.drawCircle(mPointF.x, mPointF.y, mParams.mProgressWidth / 2, mRadiuPaint);
    }

    public void setProgress(int progress) {
        // Values above mMax are ignored and the old progress stays; with max 100, setProgress(120)
        // does nothing.
        if (progress > mParams.mMax) return;
        mParams.mProgress = progress;
        freshProgressBar();
    }

    public void setMax(int max) {
        // The current progress is not clamped to the new max.
        mParams.mMax = max;
        freshProgressBar();
    }

    public int getProgress() {
        return mParams.mProgress;
    }

    public int getMax() {
        return mParams.mMax;
    }

    /**
     * Recomputes mAngle and the end dot with the same formula as onMeasure, then schedules a
     * redraw. Before the first measure, mWidth and mHeight are still 0.
     */
    public void freshProgressBar() {
        mParams.refreshAngle();
        mPointF.x = (float) (mWidth/2 + (mWidth/2 - mParams.mPadding) * Math.sin(mParams.mAngle * PI / 180));
        mPointF.y = (float) (mHeight/2 - (mWidth/2 - mParams.mPadding) * Math.cos(mParams.mAngle * PI / 180));
        invalidate();
    }

    /**
     * Holds the configurable values; padding starts at 5.75 dp and stroke width at 1.5 dp, both
     * converted to pixels.
     */
    class BuilderParams {
        int mPadding;
        int mProgressWidth;

        int mMax = 100;
        int mProgress = 0;
        float mAngle = 0;

        int mBackgroundColor = Color.parseColor("#2C3039");
        int mProgressBackgroundColor = Color.parseColor("#3C404C");
        int mProgressStartColor = Color.parseColor("#2B4AF4");
        int mProgressCenterColor = Color.parseColor("#C928DD");
        int mProgressEndColor = Color.parseColor("#F61372");

        BuilderParams(Context context) {
            mPadding = DensityUtil.dp2px(context, 5.75f);
            mProgressWidth = DensityUtil.dp2px(context, 1.5f);
        }

        private void refreshAngle() {
            // The angle is in degrees: progress 25 of max 100 gives 0.25 * 360 = 90. The float
            // casts avoid integer division, which would give 0 for any progress below max.
            mAngle = ((float) mProgress / (float) mMax) * 360;
        }
    }
}

/*
 * Draws a horizontal dial of tick marks with a current value shown above the centre and lets the
 * user drag it sideways to change that value. The constructor fills a BuilderParams from defaults
 * and XML attributes, and init() turns those settings into paints. onMeasure then works out the
 * geometry and drag limits, and onDraw paints from that geometry. A drag moves the centre tick by
 * a sub-interval amount and changes the value in steps of 3 per whole interval. Only values that
 * divide 360 are accepted. On release the drag offset is committed and the listener gets the
 * value.
 */
package com.velsanex.pinit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velsanex.pinit.R;
import com.velsanex.pinit.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ScaleView extends View {

    /**
     * Set on ACTION_DOWN and cleared on UP/CANCEL; ACTION_MOVE events are ignored unless it is
     * set.
     */
    private boolean mInTouchRect = false;
    /**
     * Drag offset in pixels committed at the end of each gesture, measured from mScaleRawNumber;
     * the next drag adds its movement on top of it.
     */
    private float mScaleDistance = 0;
    /**
     * Pixel bounds for the drag offset; positive offsets lower the value and negative ones raise
     * it, so the max offset corresponds to mMin and the min offset to mMax.
     */
    private float mScaleMinDistance;
    private float mScaleMaxDistance;
    private float mTouchDownX;
    /**
     * Live offset during a drag (committed offset plus finger movement, clamped); copied into
     * mScaleDistance on release.
     */
    private float mScaleTempDistance;
    /**
     * Value the current offsets are measured from; only init() and setNumber() change it, never a
     * drag.
     */
    private int mScaleRawNumber;

    private float mWidth;

    private List<Paint> mTextPaints;
    private List<Paint> mLinePaints;
    private Paint mChooseLinePaint;
    private Paint mChooseLineGradientPaint;
    private Paint mMainTextGradientPaint;

    private PointF mMainTextPointf;
    private RectF mCenterLineRectf;
    private RectF mChooseLineRectf;
    /**
     * Scratch rect reused for every tick in onDraw so drawing allocates nothing per tick; its
     * top/bottom come from onMeasure and its left/right are rewritten per tick.
     */
    private RectF mDrawRectf;
    private RectF mScaleViewRectF;

    /**
     * 两个刻度间距
     */
    private float mLineinterval;
    private float mPadding;

    /**
     * Unshifted x of the centre tick from the last measure; refreshScaleView adds the sub-interval
     * drag remainder to it.
     */
    private float mCenterLeft;
    private float mCenterRight;

    private BuilderParams mParams;

    private OnScaleViewChangeListener mListener;


    public ScaleView(Context context) {
        this(context, null);
    }


    public ScaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before init(), because init() copies colours and sizes into new
     * Paint objects and later field changes would not reach them.
     */
    public ScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mParams = new BuilderParams(context);
        // Without XML attributes the BuilderParams defaults are used as they are.
        if (attrs == null) {
            init();
            return;
        }

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.ScaleView);
        mParams.mGradient = t.getBoolean(R.styleable.ScaleView_sv_gradient, false);
        mParams.mMax = t.getInt(R.styleable.ScaleView_sv_max, mParams.mMax);
        mParams.mMin = t.getInt(R.styleable.ScaleView_sv_min, mParams.mMin);
        mParams.mNumber = t.getInt(R.styleable.ScaleView_sv_number, mParams.mNumber);
        mParams.mChooseColor = t.getColor(R.styleable.ScaleView_sv_choose_line_color, mParams.mChooseColor);
        mParams.mMainTextColor = t.getColor(R.styleable.ScaleView_sv_main_text_color, mParams.mMainTextColor);
        mParams.mMainTextSize = t.getDimensionPixelSize(R.styleable.ScaleView_sv_main_text_size, mParams.mMainTextSize);
        mParams.mMidTextColor = t.getColor(R.styleable.ScaleView_sv_middle_text_color, mParams.mMidTextColor);
        mParams.mMidTextSize = t.getDimensionPixelSize(R.styleable.ScaleView_sv_middle_text_size, mParams.mMidTextSize);
        mParams.mFarTextColor = t.getColor(R.styleable.ScaleView_sv_far_text_color, mParams.mFarTextColor);
        mParams.mFarTextSize = t.getDimensionPixelSize(R.styleable.ScaleView_sv_far_text_size, mParams.mFarTextSize);
        mParams.mCommonLineSize = t.getDimensionPixelSize(R.styleable.ScaleView_sv_common_line_size, mParams.mCommonLineSize);
        mParams.mCommonLineLength = t.getDimensionPixelSize(R.styleable.ScaleView_sv_common_line_length, mParams.mCommonLineLength);
        mParams.mChooseLineSize = t.getDimensionPixelSize(R.styleable.ScaleView_sv_choose_line_size, mParams.mChooseLineSize);
        mParams.mChooseLineLength = t.getDimensionPixelSize(R.styleable.ScaleView_sv_choose_line_length, mParams.mChooseLineLength);
        mParams.mChooseTextPadding = t.getDimensionPixelSize(R.styleable.ScaleView_sv_choose_text_padding, mParams.mChooseTextPadding);
        mParams.mChooseLinePadding = t.getDimensionPixelSize(R.styleable.ScaleView_sv_choose_line_padding, mParams.mChooseLinePadding);
        mParams.mTouchable = t.getBoolean(R.styleable.ScaleView_sv_touchable, mParams.mTouchable);
        t.recycle();
        init();
    }

    /**
     * Builds the paints from mParams; the two lists are indexed by distance band: index 0 for the
     * centre, 1 for near ticks and labels, 2 for far labels.
     */
    private void init() {

        Paint mainTextPaint = new Paint();
        mainTextPaint.setColor(mParams.mMainTextColor);
        mainTextPaint.setTextSize(mParams.mMainTextSize);
        mainTextPaint.setDither(true);
        mainTextPaint.setTextAlign(Paint.Align.CENTER);
        mainTextPaint.setAntiAlias(true);

        mMainTextGradientPaint = new Paint();
        mMainTextGradientPaint.setColor(mParams.mMainTextColor);
        mMainTextGradientPaint.setTextSize(mParams.mMainTextSize);
        mMainTextGradientPaint.setDither(true);
        mMainTextGradientPaint.setTextAlign(Paint.Align.CENTER);
        mMainTextGradientPaint.setAntiAlias(true);

        Paint midText = new Paint();
        midText.setColor(mParams.mMidTextColor);
        midText.setTextSize(mParams.mMidTextSize);
        midText.setTextAlign(Paint.Align.CENTER);
        midText.setDither(true);
        midText.setAntiAlias(true);

        Paint farText = new Paint();
        farText.setColor(mParams.mFarTextColor);
        farText.setTextSize(mParams.mFarTextSize);
        farText.setDither(true);
        farText.setTextAlign(Paint.Align.CENTER);
        farText.setAntiAlias(true);

        mChooseLinePaint = new Paint();
        mChooseLinePaint.setAntiAlias(true);
        mChooseLinePaint.setStrokeWidth(mParams.mChooseLineSize);
        mChooseLinePaint.setDither(true);
        mChooseLinePaint.setColor(mParams.mChooseColor);

        mChooseLineGradientPaint = new Paint();
        mChooseLineGradientPaint.setAntiAlias(true);
        mChooseLineGradientPaint.setStrokeWidth(mParams.mChooseLineSize);
        mChooseLineGradientPaint.setDither(true);

        // Tick lines reuse the text colours, so a band's ticks match its labels.
        Paint mainLinePaint = new Paint();
        mainLinePaint.setAntiAlias(true);
        mainLinePaint.setDither(true);
        mainLinePaint.setStrokeWidth(mParams.mCommonLineSize);
        mainLinePaint.setColor(mParams.mMainTextColor);

        Paint midLinePaint = new Paint();
        midLinePaint.setAntiAlias(true);
        midLinePaint.setStrokeWidth(mParams.mCommonLineSize);
        midLinePaint.setDither(true);
        midLinePaint.setColor(mParams.mMidTextColor);

        Paint farLinePaint = new Paint();
        farLinePaint.setAntiAlias(true);
        farLinePaint.setStrokeWidth(mParams.mCommonLineSize);
        farLinePaint.setDither(true);
        farLinePaint.setColor(mParams.mFarTextColor);

        mCenterLineRectf = new RectF();
        mChooseLineRectf = new RectF();
        mDrawRectf = new RectF();
        mMainTextPointf = new PointF();
        mScaleViewRectF = new RectF();

        Rect rect = new Rect();
        farText.getTextBounds("60", 0, "60".length(), rect);
        // Half the width of a two-digit label in the far paint plus the side padding (50dp by
        // default), so an outermost label centred on the padded edge still keeps that side margin.
        mPadding = rect.width() / 2 + mParams.mScaleviewPadding;

        mLinePaints = new ArrayList<>();
        mLinePaints.add(mainLinePaint);
        mLinePaints.add(midLinePaint);
        mLinePaints.add(farLinePaint);

        mTextPaints = new ArrayList<>();
        mTextPaints.add(mainTextPaint);
        mTextPaints.add(midText);
        mTextPaints.add(farText);

        // The starting value becomes the drag anchor.
        mScaleRawNumber = mParams.mNumber;
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = this.getMeasuredWidth();
        float height = this.getMeasuredHeight();

        if (mWidth > 0) {
            // The choose line is a zero-width vertical segment at the horizontal centre, ending
            // mChooseLinePadding above the bottom.
            mChooseLineRectf.set(mWidth / 2, height - mParams.mChooseLinePadding - mParams.mChooseLineLength
                    , mWidth / 2, height - mParams.mChooseLinePadding);

            // The centre tick is inset equally at both ends of the choose line; with defaults 25dp
            // and 20dp each end loses (25-20)/2 dp, integer-divided in pixels.
            mCenterLineRectf.set(mWidth / 2
                    , mChooseLineRectf.top + (mParams.mChooseLineLength - mParams.mCommonLineLength) / 2
                    , mWidth / 2, mChooseLineRectf.bottom - (mParams.mChooseLineLength - mParams.mCommonLineLength) / 2);

            mMainTextPointf.set(mWidth / 2, mCenterLineRectf.top - mParams.mChooseTextPadding);

            // Sixteen intervals span the padded width, so eight ticks on each side of the centre
            // reach exactly to mPadding and mWidth - mPadding.
            mLineinterval = (mWidth - 2 * mPadding) / 16;
            mDrawRectf.top = mCenterLineRectf.top;
            mDrawRectf.bottom = mCenterLineRectf.bottom;

            mScaleViewRectF.set(mPadding, mChooseLineRectf.top, mWidth - mPadding, mChooseLineRectf.bottom);

            mCenterLeft = mCenterLineRectf.left;
            mCenterRight = mCenterLineRectf.right;

            // The integer division by 3 happens before multiplying; with defaults 36, 12, 90 the
            // offset may reach +8 intervals (value 12) and -18 intervals (value 90).
            mScaleMaxDistance = (mParams.mNumber - mParams.mMin) / 3 * mLineinterval;
            // setMin and setMax only invalidate, so these limits change only on the next measure
            // pass.
            mScaleMinDistance = (mParams.mNumber - mParams.mMax) / 3 * mLineinterval;

            // Built only once; a later measure with a different size keeps the shader coordinates
            // from the first measure.
            if (mParams.mLinearGradient == null) {
                mParams.mLinearGradient = new LinearGradient(mChooseLineRectf.left - mParams.mChooseLineSize / 2
                        , mChooseLineRectf.top
                        , mChooseLineRectf.left + mParams.mChooseLineSize / 2
                        , mChooseLineRectf.bottom
                        , new int[]{mParams.mProgressStartColor, mParams.mProgressCenterColor, mParams.mProgressEndColor}
                        , null, Shader.TileMode.CLAMP);
                mChooseLineGradientPaint.setShader(mParams.mLinearGradient);
            }

            if (mParams.mTextLinearGradient == null) {
                Rect mRect = new Rect();
                // The gradient runs vertically from two thirds of the text height above the
                // baseline down to the baseline, using the bounds of a sample string in the main
                // text paint.
                mTextPaints.get(0).getTextBounds(4000 + "k", 0, (4000 + "k").length(), mRect);
                mParams.mTextLinearGradient = new LinearGradient(mMainTextPointf.x, mMainTextPointf.y - mRect.height() * 2 / 3
                        , mMainTextPointf.x, mMainTextPointf.y
                        , new int[]{mParams.mProgressStartColor, mParams.mProgressCenterColor, mParams.mProgressEndColor}
                        , null, Shader.TileMode.CLAMP);
                mMainTextGradientPaint.setShader(mParams.mTextLinearGradient);
            }
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // i = 0 is the centre tick; i = 1..8 draws a mirrored pair of ticks, one on each side.
        for (int i = 0; i <= 8; i++) {

            // Integer division gives band 0 for i = 1..4 and band 1 for i = 5..8, which selects
            // both the line paint and (offset by one) the label paint.
            int dex = i / 5;

            if (i == 0) {
                mDrawRectf.left = mCenterLineRectf.left;
                mDrawRectf.right = mDrawRectf.left;
                canvas.drawLine(mDrawRectf.left, mDrawRectf.top, mDrawRectf.right, mDrawRectf.bottom, mLinePaints.get(0));
                canvas.drawText(mParams.mNumber + "", mMainTextPointf.x, mMainTextPointf.y, mTextPaints.get(0));
            } else {
                Paint paint = mLinePaints.get(dex);
                Paint textPaint = mTextPaints.get(dex + 1);

                mDrawRectf.left = mCenterLineRectf.left - mLineinterval * i;
                mDrawRectf.right = mDrawRectf.left;
                // Ticks shifted past the padded edge by a drag are skipped, so the outermost tick
                // on one side vanishes while the other side's stays.
                if (mDrawRectf.centerX() >= mPadding)
                    canvas.drawLine(mDrawRectf.left, mDrawRectf.top, mDrawRectf.right, mDrawRectf.bottom, paint);

                mDrawRectf.left = mCenterLineRectf.left + i * mLineinterval;
                mDrawRectf.right = mDrawRectf.left;
                if (mDrawRectf.centerX() <= mWidth - mPadding)
                    canvas.drawLine(mDrawRectf.left, mDrawRectf.top, mDrawRectf.right, mDrawRectf.bottom, paint);

                // Labels appear at i = 4 and i = 8, 12 units per 4 intervals (3 per interval);
                // with value 36 they read 24 and 12 on the left, 48 and 60 on the right. They are
                // placed from mMainTextPointf, which a drag does not shift.
                if (i % 4 == 0) {
                    canvas.drawText((mParams.mNumber - 12 * (dex + 1)) + "", mMainTextPointf.x - mLineinterval * ((dex + 1) * 4), mMainTextPointf.y, textPaint);
                    canvas.drawText((mParams.mNumber + 12 * (dex + 1)) + "", mMainTextPointf.x + ((dex + 1) * 4) * mLineinterval, mMainTextPointf.y, textPaint);
                }
            }
        }

        // The choose line appears only while active; setActive(false) also dims the whole view.
        if (mParams.mActive) {
            if (mParams.mGradient) {
                canvas.drawLine(mChooseLineRectf.left, mChooseLineRectf.top, mChooseLineRectf.right
                        , mChooseLineRectf.bottom, mChooseLineGradientPaint);
            } else {
                canvas.drawLine(mChooseLineRectf.left, mChooseLineRectf.top, mChooseLineRectf.right
                        , mChooseLineRectf.bottom, mChooseLinePaint);
            }
        }

        // The centre value is drawn again here over the choose line, with the gradient paint when
        // gradient mode is on.
        if (mParams.mGradient) {
            canvas.drawText(mParams.mNumber + "", mMainTextPointf.x, mMainTextPointf.y, mMainTextGradientPaint);
        } else {
            canvas.drawText(mParams.mNumber + "", mMainTextPointf.x, mMainTextPointf.y, mTextPaints.get(0));
        }
    }

    /**
     * 设置是否活动
     *
     * @param active
     */
    public void setActive(boolean active) {
        this.mParams.mActive = active;
        // Inactive views stay visible but at 30% opacity; touch handling does not check mActive.
        if (!active)
            setAlpha(0.3f);
        else
            setAlpha(1f);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true still consumes every event, so a disabled view blocks touches from
        // reaching views beneath it.
        if (!mParams.mTouchable)
            return true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Called on press rather than release, so any click listener fires at the start of
                // each touch.
                performClick();
                mInTouchRect = true;
                mTouchDownX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A MOVE without a preceding DOWN in this view does nothing.
                if (!mInTouchRect) return true;
                refreshScaleView(mTouchDownX, event, mParams);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mInTouchRect = false;
                // Commits the clamped offset so the next drag continues from where this one
                // stopped; the listener is notified even if the value did not change.
                mScaleDistance = mScaleTempDistance;
                if (mListener != null)
                    mListener.onNumberChanged(this, this.mParams.mNumber);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Relies on onMeasure having set mLineinterval and the limits; x is the finger-down position
     * of the current gesture.
     */
    private void refreshScaleView(float x, MotionEvent event, BuilderParams mParams) {

        float scale = event.getX() - x;
        mScaleTempDistance = mScaleDistance + scale;
        if (mScaleTempDistance > mScaleMaxDistance)
            mScaleTempDistance = mScaleMaxDistance;
        if (mScaleTempDistance < mScaleMinDistance)
            mScaleTempDistance = mScaleMinDistance;

        // The cast truncates toward zero, so with a 20px interval an offset of 47 gives 2
        // intervals and -47 gives -2.
        int distance = (int) (mScaleTempDistance / mLineinterval);//每次滑动的格数

        // A candidate value is accepted only if it is non-zero (avoiding a modulo by zero) and
        // divides 360. From anchor 36: 2 intervals give 30 (accepted), 1 gives 33 (rejected, so
        // the last accepted value stays), 4 gives 24.
        if (mScaleRawNumber - distance * 3 != 0 && 360 % (mScaleRawNumber - distance * 3) == 0) {
            mParams.mNumber = mScaleRawNumber - distance * 3;
        }

        // Java's remainder keeps the sign of the offset, so the centre tick moves within one
        // interval either way (47 gives 7, -47 gives -7) while the value changes per whole
        // interval.
        float currentScaleMove = mScaleTempDistance % mLineinterval;

        mCenterLineRectf.left = mCenterLeft + currentScaleMove;
        mCenterLineRectf.right = mCenterLineRectf.left;

        invalidate();
    }


    /**
     * 设置渐变
     *
     * @param gradient
     */
    public void setGradient(boolean gradient) {
        this.mParams.mGradient = gradient;
        invalidate();
    }


    /**
     * 是否能够触摸转动
     *
     * @param touchable
     */
    public void setTouchable(boolean touchable) {
        this.mParams.mTouchable = touchable;
    }


    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 设置最大值
     *
     * @param dex
     */
    public void setMax(int dex) {
        this.mParams.mMax = dex;
        invalidate();
    }

    /**
     * 设置最小值
     *
     * @param dex
     */
    public void setMin(int dex) {
        this.mParams.mMin = dex;
        invalidate();
    }

    /**
     * 设置当前值
     *
     * @param number
     */
    public void setNumber(int number) {
        // Resets the anchor and both offsets so the dial is redrawn with no drag applied; no
        // listener call is made.
        this.mParams.mNumber = number;
        mScaleRawNumber = number;
        mScaleDistance = 0f;
        mScaleTempDistance = 0f;
        // Same formulas as onMeasure; if called before the first measure, mLineinterval is 0 and
        // both limits stay 0 until onMeasure recomputes them.
        mScaleMaxDistance = (number - mParams.mMin) / 3 * mLineinterval;
        mScaleMinDistance = (number - mParams.mMax) / 3 * mLineinterval;
        invalidate();
    }

    /**
     * Holds every setting the view reads; an inner class created once per view in the constructor.
     */
    class BuilderParams {

        /**
         * 当前指示颜色，中间线的颜色
         */
        int mChooseColor;

        /**
         * 中间字的大小、颜色
         */
        int mMainTextSize;
        int mMainTextColor;

        /**
         * 其他字的大小、颜色
         */
        int mMidTextSize;
        int mMidTextColor;
        int mFarTextSize;
        int mFarTextColor;

        /**
         * 刻度线大小
         */
        int mCommonLineSize;

        /**
         * 刻度线长短
         */
        int mCommonLineLength;

        /**
         * 当前中间指示线的大小
         */
        int mChooseLineSize;

        /**
         * 导航线长短
         */
        int mChooseLineLength;

        /**
         * 中间文字距离顶部边距
         */
        int mChooseTextPadding;

        /**
         * 中间指示线距离底部边距
         */
        int mChooseLinePadding;

        /**
         * 可选择最大值
         */
        int mMax;

        /**
         * 可选择最小值
         */
        int mMin;

        /**
         * 当前值
         */
        int mNumber;

        /**
         * ScaleView距离两边的距离
         */
        int mScaleviewPadding;

        /**
         * 渐变
         */
        boolean mGradient = false;


        /**
         * 起点颜色
         */
        int mProgressStartColor;

        /**
         * 中间颜色
         */
        int mProgressCenterColor;

        /**
         * 尾部颜色
         */
        int mProgressEndColor;

        /**
         * 指示条渐变色
         */
        LinearGradient mLinearGradient;

        /**
         * 指示条上方字体渐变色
         */
        LinearGradient mTextLinearGradient;

        /**
         * 是否可以活动
         */
        boolean mActive = true;

        /**
         * 是否可触摸
         */
        boolean mTouchable = true;

        /**
         * Defaults for everything; the constructor overrides most from XML, but the three progress
         * colours and mScaleviewPadding have no attribute and keep these values. Default 36 lies 8
         * steps of 3 above mMin.
         */
        BuilderParams(Context context) {
            mChooseColor = Color.parseColor("#EE1D02");
            mMainTextColor = Color.parseColor("#FFFFFF");
            mMidTextColor = Color.parseColor("#8B8B8B");
            mFarTextColor = Color.parseColor("#7F8B8B8B");
            mProgressStartColor = Color.parseColor("#2B4AF4");
            mProgressCenterColor = Color.parseColor("#C928DD");
            mProgressEndColor = Color.parseColor("#F61372");

            mMax = 90;
            mMin = 12;
            mNumber = 36;
            mMainTextSize = DensityUtil.sp2px(context, 13);

            mMidTextSize = DensityUtil.sp2px(context, 10);
            mFarTextSize = DensityUtil.sp2px(context, 10);

            mCommonLineSize = DensityUtil.dp2px(context, 1);
            mCommonLineLength = DensityUtil.dp2px(context, 20);

            mChooseLineSize = DensityUtil.dp2px(context, 1.5f);
            mChooseLineLength = DensityUtil.dp2px(context, 25);

            mChooseTextPadding = DensityUtil.dp2px(context, 6);
            mChooseLinePadding = DensityUtil.dp2px(context, 5);

            mScaleviewPadding = DensityUtil.dp2px(context, 50);
        }
    }


    /**
     * scaleView 状态改变接口
     */
    public interface OnScaleViewChangeListener {

        /**
         * 数值改变回调
         *
         * @param scaleView
         * @param number
         */
        void onNumberChanged(ScaleView scaleView, int number);

    }

    /**
     * scaleView 状态改变回调
     *
     * @param onScaleViewChangeListener
     */
    public void setmListener(OnScaleViewChangeListener onScaleViewChangeListener) {
        // A single listener; setting another replaces it, and null stops notifications since the
        // callback is null-checked.
        this.mListener = onScaleViewChangeListener;
    }

}

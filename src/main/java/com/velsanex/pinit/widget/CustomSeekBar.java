/*
 * Draws a horizontal seek bar whose filled segment grows from the center of a background line
 * toward the value, with a label above the thumb and a short tick above and below the center.
 * Settings come from XML attributes or defaults into one BuilderParams instance; init builds
 * paints from them, and onMeasure lays out the line, ticks and label baseline from the measured
 * size. setProgressRectfByProgress turns the current progress into the filled segment, the thumb's
 * touch rectangle, the circle and label x and the redraw bounds; it runs after measure, on each
 * drag step and from the range and progress setters. A touch that starts inside the thumb
 * rectangle drags the value and notifies the listener on each move.
 */
package com.velsanex.pinit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velsanex.pinit.R;
import com.velsanex.pinit.utils.DensityUtil;

public class CustomSeekBar extends View {

    private Paint mTextPaint;
    private Paint mScalePaint;
    private RectF mBackgroundBarRectF;
    private Paint mThumbPaint;
    private Paint mBackgroundBarPaint;
    private Paint mProgressBarPaint;
    /**
     * Half the width of the measured sample label, used as the left and right inset of the bar so
     * a label centered on either end has room.
     */
    private int mPadding;
    private float mRadius;
    private RectF mScaleTopRectF;
    private RectF mScaleBottomRectF;
    private BuilderParams mParams;
    private float mWidth;
    private float mHeight;
    private Rect mRawTextrect;
    /**
     * Filled segment: after setProgressRectfByProgress, one end sits at the horizontal center and
     * the other at the progress position.
     */
    private RectF mProgressBarRectF;
    /**
     * Set when ACTION_DOWN lands inside mThumbRectF and cleared on UP or CANCEL; MOVE events do
     * nothing while it is false.
     */
    private boolean mInTouchRect;
    private PointF mTextPointf;
    private PointF mCirclePointf;
    /**
     * Hit area for starting a drag; vertically it spans from mPaddingTop to the view bottom,
     * horizontally it follows the moving end.
     */
    private RectF mThumbRectF;
    private OnSeekBarChangeListener mListener;
    //失效的宽和高，用于局部刷新
    private int mLeft, mTop, mRight, mBottom ;
    //一半的无效宽度
    private int mHalfInvalidateWidth ;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are created first so every attribute read below falls back to them.
        this.mParams = new BuilderParams(context);

        if (attrs == null){
            init();
            return ;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSeekBar);
        mParams.mMax = a.getInt(R.styleable.CustomSeekBar_max, mParams.mMax);
        mParams.mMin = a.getInt(R.styleable.CustomSeekBar_min, mParams.mMin);
        mParams.mProgress = a.getInt(R.styleable.CustomSeekBar_progress, mParams.mProgress);
        mParams.mShowPrefix = a.getBoolean(R.styleable.CustomSeekBar_show_prefix, mParams.mShowPrefix);
        mParams.mTextSuffix = a.getString(R.styleable.CustomSeekBar_text_sufffix);
        // getString returns null for an absent attribute, and Java string concatenation would then
        // print the word null after the number.
        if (mParams.mTextSuffix == null){
            mParams.mTextSuffix = "";
        }
        mParams.mTextPadding = a.getDimensionPixelSize(R.styleable.CustomSeekBar_text_padding, mParams.mTextPadding);
        mParams.mTextSize = a.getDimensionPixelSize(R.styleable.CustomSeekBar_text_size, mParams.mTextSize);
        mParams.mTextColor = a.getColor(R.styleable.CustomSeekBar_text_color, mParams.mTextColor);
        mParams.mBackgroundBarSize = a.getDimensionPixelSize(R.styleable.CustomSeekBar_background_bar_size, mParams.mBackgroundBarSize);
        mParams.mBackgroundBarColor = a.getColor(R.styleable.CustomSeekBar_background_bar_color, mParams.mBackgroundBarColor);
        mParams.mProgressBarSize = a.getDimensionPixelSize(R.styleable.CustomSeekBar_progress_bar_size, mParams.mProgressBarSize);
        mParams.mProgressBarColor = a.getColor(R.styleable.CustomSeekBar_progress_bar_color, mParams.mProgressBarColor);
        mParams.mMidScaleSize = a.getDimensionPixelSize(R.styleable.CustomSeekBar_mid_scale_size, mParams.mMidScaleSize);
        mParams.mMidScaleHeight = a.getDimensionPixelSize(R.styleable.CustomSeekBar_mid_scale_height, mParams.mMidScaleHeight);
        mParams.mMidScaleColor = a.getColor(R.styleable.CustomSeekBar_mid_scale_color, mParams.mMidScaleColor);
        mParams.mMidScalePadding = a.getDimensionPixelSize(R.styleable.CustomSeekBar_mid_scale_padding, mParams.mMidScalePadding);
        mParams.mThumbColor = a.getColor(R.styleable.CustomSeekBar_thumb_color, mParams.mThumbColor);
        mParams.mThumbSize = a.getDimensionPixelSize(R.styleable.CustomSeekBar_thumb_size, mParams.mThumbSize);
        mParams.mPaddingTop = a.getDimensionPixelSize(R.styleable.CustomSeekBar_padding_top, mParams.mPaddingTop);

        // The TypedArray goes back to the pool here and must not be read afterwards.
        a.recycle();
        init();
    }

    private void init(){

        mTextPaint = new Paint();
        mTextPaint.setColor(mParams.mTextColor);
        mTextPaint.setTextSize(mParams.mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setDither(true);
        mTextPaint.setAlpha(0xff);

        mScalePaint = new Paint();
        mScalePaint.setStrokeWidth(mParams.mMidScaleSize);
        mScalePaint.setAntiAlias(true);
        mScalePaint.setDither(true);
        mScalePaint.setColor(mParams.mMidScaleColor);

        mThumbPaint = new Paint();
        mThumbPaint.setAntiAlias(true);
        mThumbPaint.setDither(true);
        mThumbPaint.setColor(mParams.mThumbColor);

        mBackgroundBarPaint = new Paint();
        mBackgroundBarPaint.setStrokeWidth(mParams.mBackgroundBarSize);
        mBackgroundBarPaint.setAntiAlias(true);
        mBackgroundBarPaint.setDither(true);
        mBackgroundBarPaint.setColor(mParams.mBackgroundBarColor);

        mProgressBarPaint = new Paint();
        mProgressBarPaint.setAntiAlias(true);
        mProgressBarPaint.setStrokeWidth(mParams.mProgressBarSize);
        mProgressBarPaint.setDither(true);
        mProgressBarPaint.setColor(mParams.mProgressBarColor);

        mScaleTopRectF = new RectF();
        mScaleBottomRectF = new RectF();
        mBackgroundBarRectF = new RectF();
        mProgressBarRectF = new RectF();
        mThumbRectF = new RectF();
        mTextPointf = new PointF();
        mCirclePointf = new PointF();

        //计算出最宽的进度
        mRawTextrect = new Rect();

        // Measures a fixed sample label; its width sets the side inset and its height sets the top
        // of the partial redraw area.
        mTextPaint.getTextBounds("4000k", 0,  "4000k".length(), mRawTextrect);//获取文本边界

        mPadding = mRawTextrect.width() / 2;
        // Integer division happens before the float assignment, so a 33 px thumb gives a radius of
        // 16, not 16.5.
        mRadius = mParams.mThumbSize / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // A zero width leaves the geometry as it was until a later measure with real size.
        if (mWidth>0){
            // A zero-height rectangle mPaddingTop below the vertical center; drawLine uses its
            // corners as endpoints, so a 400 px view with a 20 px inset draws from x 20 to 380.
            mBackgroundBarRectF.set(mPadding, mHeight / 2 + mParams.mPaddingTop, mWidth - mPadding,  mHeight / 2 + mParams.mPaddingTop);
            // Each tick is a zero-width rectangle at the horizontal center, mMidScaleHeight long
            // and mMidScalePadding away from the line.
            mScaleTopRectF.set(mWidth / 2,mBackgroundBarRectF.top - mParams.mMidScaleHeight - mParams.mMidScalePadding, mWidth / 2, mBackgroundBarRectF.top - mParams.mMidScalePadding);
            mScaleBottomRectF.set(mWidth / 2, mBackgroundBarRectF.bottom + mParams.mMidScalePadding, mWidth / 2, mBackgroundBarRectF.bottom + mParams.mMidScaleHeight + mParams.mMidScalePadding);

            mProgressBarRectF.top = mBackgroundBarRectF.top;
            mProgressBarRectF.bottom = mBackgroundBarRectF.bottom;

            mThumbRectF.top = mParams.mPaddingTop;
            mThumbRectF.bottom = mHeight;

            // Label baseline sits mTextPadding above the line.
            mTextPointf.y =  mBackgroundBarRectF.top - mParams.mTextPadding;
            mCirclePointf.y = mHeight / 2 + mParams.mPaddingTop;

            //宽度这么赋值是为了让左右两边不会超
            mHalfInvalidateWidth = mRadius > mPadding ? (int)(mRadius + 1) : mPadding + 1;
            //高度取进度文本高度即可
            mTop = (int) (mTextPointf.y - mRawTextrect.height() - 1);
            mBottom = (int) (mScaleBottomRectF.bottom + 1);

            // Needed here because the progress-to-x mapping uses mWidth, which is zero before the
            // first measure.
            setProgressRectfByProgress(mProgressBarRectF, mThumbRectF, mParams);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //首先绘制线标和进度条
        canvas.drawLine(mBackgroundBarRectF.left, mBackgroundBarRectF.top, mBackgroundBarRectF.right, mBackgroundBarRectF.bottom, mBackgroundBarPaint);
        canvas.drawLine(mScaleTopRectF.left, mScaleTopRectF.top, mScaleTopRectF.right, mScaleTopRectF.bottom, mScalePaint);
        canvas.drawLine(mScaleBottomRectF.left, mScaleBottomRectF.top, mScaleBottomRectF.right, mScaleBottomRectF.bottom, mScalePaint);
        canvas.drawLine(mProgressBarRectF.left, mProgressBarRectF.top, mProgressBarRectF.right, mProgressBarRectF.bottom, mProgressBarPaint);
        canvas.drawCircle(mCirclePointf.x, mCirclePointf.y, mRadius, mThumbPaint);
        // The label is centered on mTextPointf.x because the text paint uses center alignment.
        canvas.drawText(mParams.getProgressText(), mTextPointf.x, mTextPointf.y, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                mInTouchRect = false;
                break;
            }
            case MotionEvent.ACTION_DOWN:
                // Reports a click on every press, whether or not it hits the thumb.
                performClick();
                if (mThumbRectF.contains(event.getX(), event.getY())){
                    mInTouchRect = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:{
                if (!mInTouchRect){
                    return true;
                }
                refreshSeekBar(event, mParams);
                if (mListener != null){
                    // Sent on each move step while dragging, even when the clamped value did not
                    // change.
                    mListener.onProgressChanged(this, mParams.mProgress);
                }
                break;
            }
        }
        // Returning true for every action, DOWN included, keeps the rest of the gesture coming to
        // this view even when the press missed the thumb.
        return true;
    }

    private void refreshSeekBar(MotionEvent event, BuilderParams params){
        // Touch x measured from the left end of the bar.
        float progressValue = event.getX() - mPadding;

        // With width 400, inset 20, range -50..50: x 300 gives 280/360*100 = 77.7, plus -50 =
        // 27.7, cast to 27; x 100 gives -27.8, and the cast truncates toward zero to -27.
        int progress = (int) (params.mMin + progressValue / (mWidth - mPadding * 2) * (params.mMax - params.mMin));
        // Touches beyond either bar end pin the value to that end of the range.
        if (progress < params.mMin){
            progress = params.mMin;
        }else if (progress > params.mMax){
            progress = params.mMax;
        }
        //更新并设置进度
        params.mProgress = progress;
        // Updates mLeft and mRight before the invalidate below reads them.
        setProgressRectfByProgress(mProgressBarRectF, mThumbRectF, params);
        //局部刷新
        invalidate(mLeft, mTop, mRight, mBottom);
    }


    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void setProgressRectfByProgress(RectF progressRect, RectF thumbRect, BuilderParams params){
        // The integer midpoint picks the side; with range -50..50 it is 0, so progress 0 takes the
        // else branch and gives an empty segment at the center.
        if (params.mProgress > (params.mMax + params.mMin) / 2){
            progressRect.left = mWidth / 2;
            // Progress 25 on a 400 px view with a 20 px inset: 20 + 75/100*360 = 290.
            progressRect.right = mPadding + (float) (params.mProgress - params.mMin)/ (params.mMax - params.mMin) * (mWidth - mPadding * 2);
            // On the right half the hit area reaches a full thumb size to each side of the end.
            thumbRect.left = progressRect.right - params.mThumbSize;
            thumbRect.right = progressRect.right + params.mThumbSize;
        }else {
            progressRect.right = mWidth / 2;
            progressRect.left = mPadding + (float) (params.mProgress - params.mMin)/ (params.mMax - params.mMin) * (mWidth - mPadding * 2);
            // On the left half it reaches thumb size / 1.5 to each side, so a 33 px thumb gives 22
            // px instead of 33.
            thumbRect.left = progressRect.left - params.mThumbSize / 1.5F;
            thumbRect.right = progressRect.left + params.mThumbSize / 1.5F;
        }

        // mLeft is first taken from the circle's x before it moves below; both bounds are then
        // widened to cover the old and new x, so reordering these lines changes the redraw area.
        mLeft = (int) (mCirclePointf.x- mHalfInvalidateWidth);
        //改变起始点
        if (mParams.mProgress > (mParams.mMax + mParams.mMin) / 2){
            mTextPointf.x = mProgressBarRectF.right;
            mCirclePointf.x = mProgressBarRectF.right;
        }else {
            mTextPointf.x = mProgressBarRectF.left;
            mCirclePointf.x = mProgressBarRectF.left;
        }
        // Old x 200, new x 290, half width 21: mLeft starts at 179, mRight = max(290, 200) + 21 =
        // 311, and mLeft stays min(179, 269) = 179.
        mRight = (int) (Math.max(mCirclePointf.x, mLeft + mHalfInvalidateWidth) + mHalfInvalidateWidth);
        mLeft = Math.min(mLeft, (int) (mCirclePointf.x - mHalfInvalidateWidth));
    }


    /**
     * Holds the styled settings and the current progress that all drawing, text and touch math in
     * the view read.
     */
    class BuilderParams{
        //文字
        int mMax = 50;
        int mMin = -50;
        int mProgress = 0;
        boolean mShowPrefix = false;
        String mTextSuffix = "";
        int mTextPadding;
        int mTextSize;
        int mTextColor = Color.parseColor("#FFFFFF");
        //背景
        int mBackgroundBarSize;
        int mBackgroundBarColor = Color.parseColor("#FFFFFF");
        //进度
        int mProgressBarSize;
        int mProgressBarColor = Color.parseColor("#EE1D02");
        //刻度
        int mMidScaleSize;
        int mMidScaleHeight;
        int mMidScaleColor = Color.parseColor("#FFFFFF");
        int mMidScalePadding;

        //滑块
        int mThumbColor = Color.parseColor("#FFFFFF");
        int mThumbSize;
        //距离高度上面的位置
        int mPaddingTop;

        /**
         * Size defaults need the context, so they are set here instead of in the field
         * initializers.
         */
        BuilderParams(Context context){
            mTextPadding = DensityUtil.dp2px(context, 3.5F);
            mTextSize  = DensityUtil.sp2px(context, 13);

            mBackgroundBarSize = DensityUtil.dp2px(context, 1);

            mProgressBarSize = DensityUtil.dp2px(context, 1);

            mMidScaleSize = DensityUtil.dp2px(context, 1.5F);
            mMidScaleHeight = DensityUtil.dp2px(context, 6);
            mMidScalePadding = DensityUtil.dp2px(context, 12);

            mThumbSize = DensityUtil.dp2px(context, 16.5F);

            mPaddingTop = DensityUtil.dp2px(context, 5);
        }

        String getProgressText(){
            String temp;
            // Only positive values can get a plus sign; with prefix on and suffix k, 5 shows +5k,
            // 0 shows 0k and -3 shows -3k.
            if (mProgress > 0){
                if (mShowPrefix){
                    temp =  "+" + mProgress + mTextSuffix;
                }else {
                    temp = mProgress + mTextSuffix;
                }

            }else {
                temp = mProgress + mTextSuffix;
            }
            return temp;
        }
    }

    /**
     * Replaces any earlier listener; null stops notifications because onTouchEvent checks for it.
     */
    public void setmListener(OnSeekBarChangeListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 设置文本后缀
     */
    public void setTextSuffix(String suffix){
        // A null suffix becomes empty so the label never shows the word null.
        if (suffix == null){
            suffix = "";
        }
        mParams.mTextSuffix = suffix;
        //局部刷新
        invalidate(mLeft, mTop, mRight, mBottom);
    }

    public interface OnSeekBarChangeListener{
        public void onProgressChanged(CustomSeekBar seekBar, int progress);
    }

    /**
     * Leaves the current progress unclamped; only the geometry is recomputed for the new range
     * before a full redraw.
     */
    public void setMax(int max){
        mParams.mMax = max;
        setProgressRectfByProgress(mProgressBarRectF, mThumbRectF, mParams);
        invalidate();
    }

    public void setMin(int min){
        mParams.mMin = min;
        setProgressRectfByProgress(mProgressBarRectF, mThumbRectF, mParams);
        invalidate();
    }

    /**
     * The value is stored without clamping to the range; before the first measure mWidth is 0, so
     * the positions computed here are redone by onMeasure.
     */
    public void setProgerss(int progerss){
        mParams.mProgress = progerss;
        setProgressRectfByProgress(mProgressBarRectF, mThumbRectF, mParams);
        invalidate();
    }

    /**
     * Only the label text depends on this flag, so no geometry is recomputed.
     */
    public void setShowPrefix(boolean showPrefix){
        mParams.mShowPrefix = showPrefix;
        invalidate();
    }
}

/*
 * Draws a guide grid of two vertical and two horizontal lines over the view, for example thirds of
 * the area. The constructor builds a BuilderParams with defaults and lets XML attributes override
 * the cell count, line width and colour. init then turns those values into one Paint and four
 * empty RectF holders. onMeasure fills the holders with line endpoints from the measured size, and
 * onDraw only strokes them. The Paint is built once in init, so later changes to mParams do not
 * affect drawing.
 */
package com.velsanex.pinit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.velsanex.pinit.R;
import com.velsanex.pinit.utils.DensityUtil;

public class GuideView extends View {
    private RectF mVerticalRectf1, mVerticalRectf2, mHorizontalRectf1, mHorizontalRectf2;
    private Paint mPaint;
    private BuilderParams mParams;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mParams = new BuilderParams(context);
        // Without XML attributes the BuilderParams defaults stay as they are, but init must still
        // run so the paint and rectangles exist before measure and draw.
        if (attrs == null) {
            init();
            return;
        }
        TypedArray array;
        array = context.obtainStyledAttributes(attrs,
                R.styleable.GuideView);
        mParams.mCellNumber = array.getInt(R.styleable.GuideView_cellCount, mParams.mCellNumber);
        mParams.mLineSize = array.getDimensionPixelSize(R.styleable.GuideView_lineSize, mParams.mLineSize);
        mParams.mLineColor = array.getColor(R.styleable.GuideView_lineColor, mParams.mLineColor);
        // init runs only after every override and after recycling, so the paint picks up the final
        // line size and colour.
        array.recycle();
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true); //设置抗锯齿
        mPaint.setDither(true); //设置防抖动
        mPaint.setStrokeWidth(mParams.mLineSize); //设置画笔宽度
        mPaint.setColor(mParams.mLineColor);  //设置画笔颜色
        mVerticalRectf1 = new RectF();
        mVerticalRectf2 = new RectF();
        mHorizontalRectf1 = new RectF();
        mHorizontalRectf2 = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();
        // Each RectF holds a zero-width segment, not an area: left/top is the start point and
        // right/bottom is the end point. Lines sit at 1/n and 2/n of the size, so a 900-pixel
        // width with the default 3 cells puts them at x = 300 and x = 600. With any other count,
        // still only these two lines per direction are drawn.
        mVerticalRectf1.set(width / mParams.mCellNumber, 0,
                width / mParams.mCellNumber, height);
        mVerticalRectf2.set(2 * width / mParams.mCellNumber, 0,
                2 * width / mParams.mCellNumber, height);
        mHorizontalRectf1.set(0, height / mParams.mCellNumber, width, height / mParams.mCellNumber);
        mHorizontalRectf2.set(0, 2 * height / mParams.mCellNumber, width, 2 * height / mParams.mCellNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(mVerticalRectf1.left, mVerticalRectf1.top, mVerticalRectf1.right, mVerticalRectf1.bottom, mPaint);
        canvas.drawLine(mVerticalRectf2.left, mVerticalRectf2.top, mVerticalRectf2.right, mVerticalRectf2.bottom, mPaint);
        canvas.drawLine(mHorizontalRectf1.left, mHorizontalRectf1.top, mHorizontalRectf1.right, mHorizontalRectf1.bottom, mPaint);
        canvas.drawLine(mHorizontalRectf2.left, mHorizontalRectf2.top, mHorizontalRectf2.right, mHorizontalRectf2.bottom, mPaint);
    }

    /**
     * Defaults are three cells and a white line whose width is 0.5dp passed through
     * DensityUtil.dp2px.
     */
    class BuilderParams {
        int mCellNumber = 3;
        int mLineSize;
        int mLineColor = Color.parseColor("#FFFFFF");

        BuilderParams(Context context) {
            mLineSize = DensityUtil.dp2px(context, 0.5f);
        }
    }
}

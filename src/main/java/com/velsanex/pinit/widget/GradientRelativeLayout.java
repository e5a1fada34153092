/*
 * Strokes a rounded, gradient-colored outline inside a RelativeLayout's bounds when an XML border
 * width is given. The constructor reads corner radius and border width into a small holder, init
 * makes a stroke paint of that width, onMeasure insets the outline rectangle by half the stroke,
 * and onDraw builds the gradient on first use and strokes the rectangle.
 */
package com.velsanex.pinit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.velsanex.pinit.R;

public class GradientRelativeLayout extends RelativeLayout {

  private BuilderParams mParams;
  private RectF mDrawRectf;
  private Paint paint;
  private float mWidth;
  private float mHeight;
  private LinearGradient backGradient = null;

  private class BuilderParams {
    private int mRadius = 0;
    private int mBorderWidth = 0;
  }

  public GradientRelativeLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    mParams = new BuilderParams();

    if (attrs == null){
      init();
      return;
    }

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientRelativeLayout);
    mParams.mRadius = a.getDimensionPixelSize(R.styleable.GradientRelativeLayout_radius, mParams.mRadius);
    mParams.mBorderWidth = a.getDimensionPixelSize(R.styleable.GradientRelativeLayout_border_width, mParams.mBorderWidth);
    a.recycle();
    init();
    // A ViewGroup skips onDraw by default; clearing this flag lets the outline draw. It runs only
    // when attributes exist, which is also the only path that sets a nonzero border.
    setWillNotDraw(false);
  }

  public GradientRelativeLayout(Context context) {
    this(context, null);
  }

  public GradientRelativeLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private void init() {
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setStrokeWidth(mParams.mBorderWidth);
    paint.setStyle(Paint.Style.STROKE);
    mDrawRectf = new RectF();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    mWidth = getMeasuredWidth();
    mHeight = getMeasuredHeight();

    // Insetting by half the stroke keeps its outer edge inside the view; integer halving makes a 3
    // px stroke inset 1 px.
    mDrawRectf.set(mParams.mBorderWidth / 2, mParams.mBorderWidth / 2, mWidth - mParams.mBorderWidth / 2,
        mHeight - mParams.mBorderWidth / 2);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (mParams.mBorderWidth > 0) {
      // Built once and kept, so its end points stay tied to the size seen on the first draw.
      if (backGradient == null) {
        int firstColor = Color.parseColor("#2B4AF4");
        int secondColor = Color.parseColor("#C928DD");
        int endColor = Color.parseColor("#F61372");

        // Runs from 40% of the width at the top to the bottom-right corner; null positions spread
        // the three colors evenly, and CLAMP extends the edge colors beyond that span.
        backGradient = new LinearGradient(mWidth * 0.4F, 0.0F, mWidth, mHeight, new int[] {
            firstColor, secondColor, endColor
        }, null, Shader.TileMode.CLAMP);
        paint.setShader(backGradient);
      }

      canvas.drawRoundRect(mDrawRectf, mParams.mRadius, mParams.mRadius, paint);
    }
  }
}

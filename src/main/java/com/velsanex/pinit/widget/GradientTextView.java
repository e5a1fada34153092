/*
 * Strokes a rounded, gradient-colored outline over a text view after its normal text drawing when
 * an XML border width is given. The constructor reads corner radius and border width, init makes a
 * stroke paint of that width, onMeasure sets the outline rectangle from the measured size, and
 * onDraw builds the gradient once and strokes the rectangle.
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
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.velsanex.pinit.R;

public class GradientTextView extends AppCompatTextView{

	private BuilderParams mParams;
	private RectF mDrawRectf;
	private Paint paint;
	private float mWidth;
	private float mHeight;
	private LinearGradient backGradient = null;
	
	private class BuilderParams{
		private int mRadius = 0;
		private int mBorderWidth = 0;
	}
	
	public GradientTextView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		mParams = new BuilderParams();

		if (attrs == null){
			init();
			return ;
		}

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
		mParams.mRadius = a.getDimensionPixelSize(R.styleable.GradientTextView_radius, mParams.mRadius);
		mParams.mBorderWidth = a.getDimensionPixelSize(R.styleable.GradientTextView_border_width, mParams.mBorderWidth);
		a.recycle();
		init();
	}

	public GradientTextView(Context context) {
		this(context, null);
	}

	public GradientTextView(Context context, @Nullable AttributeSet attrs) {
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
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		mWidth = getMeasuredWidth();
		mHeight = getMeasuredHeight();
		
		// Insetting by half the stroke keeps the outline inside the bounds; integer halving makes
		// a 3 px stroke inset 1 px.
		mDrawRectf.set(mParams.mBorderWidth / 2, mParams.mBorderWidth / 2, mWidth - mParams.mBorderWidth / 2, mHeight - mParams.mBorderWidth / 2);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The text is drawn first, so the outline is painted over it.
		super.onDraw(canvas);
		if (mParams.mBorderWidth > 0){
			// Built on the first draw and reused, so later size changes keep the first end points.
			if (backGradient == null) {
				int firstColor = Color.parseColor("#2B4AF4");
				int secondColor = Color.parseColor("#C928DD");
				int endColor = Color.parseColor("#F61372");
				
				// Runs from 40% of the width at the top to the bottom-right corner; null positions
				// spread the colors evenly and CLAMP repeats the edge colors outside.
				backGradient = new LinearGradient(mWidth * 0.4F, 0.0F, mWidth, mHeight, new int[]{firstColor,secondColor, endColor},
                null, Shader.TileMode.CLAMP);
				paint.setShader(backGradient);
			}
			
			canvas.drawRoundRect(mDrawRectf, mParams.mRadius, mParams.mRadius, paint);
		}
	}
}

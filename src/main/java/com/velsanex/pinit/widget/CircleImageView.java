package com.velsanex.pinit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image cut to a circle, with an optional ring around it. The ring is
 * borderWidth pixels wide (0 = no ring) and white, or stroked with the app's three-colour diagonal
 * gradient (the one of GradientRelativeLayout) while gradient is on. The image keeps its scale
 * type and is clipped to the circle inside the ring, so Glide can load into it as into any
 * ImageView.
 */
public class CircleImageView extends ImageView {

    private static final int BORDER_COLOR = Color.WHITE;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private int borderWidth = 0;
    private boolean gradient = false;
    private LinearGradient borderGradient;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setDither(true);
    }

    /**
     * Width of the ring in pixels; 0 or less removes it.
     */
    public void setBorderWidth(int borderWidth) {
        borderWidth = Math.max(0, borderWidth);
        if (this.borderWidth != borderWidth) {
            this.borderWidth = borderWidth;
            invalidate();
        }
    }

    /**
     * True strokes the ring with the gradient, false with plain white.
     */
    public void setGradient(boolean gradient) {
        if (this.gradient != gradient) {
            this.gradient = gradient;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Built for the new size on the next draw.
        borderGradient = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cx = width / 2f;
        float cy = height / 2f;
        float radius = Math.min(width, height) / 2f;
        float innerRadius = Math.max(0, radius - borderWidth);

        // The image, clipped to the circle inside the ring.
        int save = canvas.save();
        clipPath.reset();
        clipPath.addCircle(cx, cy, innerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);

        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            if (gradient) {
                if (borderGradient == null) {
                    borderGradient = new LinearGradient(width * 0.4f, 0f, width, height, new int[]{
                            Color.parseColor("#2B4AF4"), Color.parseColor("#C928DD"), Color.parseColor("#F61372")
                    }, null, Shader.TileMode.CLAMP);
                }
                borderPaint.setShader(borderGradient);
            } else {
                borderPaint.setShader(null);
                borderPaint.setColor(BORDER_COLOR);
            }
            // The stroke is centred on its path, so the ring's middle lies half a width inside.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}

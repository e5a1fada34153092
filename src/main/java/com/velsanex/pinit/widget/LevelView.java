/*
 * Shows a level gauge: a fixed outer ring with four compass ticks, plus a pointer line that
 * rotates with device tilt read from the accelerometer. Construction reads XML overrides into
 * BuilderParams. init then sets up the sensor state, buffers, paints and tick holders, and
 * onMeasure places the ticks around the view centre. After registerListener, each accelerometer
 * event is low-pass filtered, remapped to the display rotation and turned into an angle relative
 * to the first reading. That angle is smoothed over recent samples and stored in rotationDegrees,
 * which onDraw applies to the pointer. unregisterListener stops the events.
 */
package com.velsanex.pinit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.velsanex.pinit.R;
import com.velsanex.pinit.utils.DensityUtil;

public class LevelView extends View implements SensorEventListener {
    private Paint mExternalCirclePaint, mCenterCirclePaint, mCompassPaint, mPointerPaint;
    private RectF mCompassLeftRectf, mCompassTopRectf, mCompassRightRectf, mCompassBottomRectf, mPointerRectf;
    private float mCompassPaddingCenter;

    private float rotationDegrees;
    private OnAngleChangedListener onAngleChangedListener;
    private BuilderParams mParams;
    //传感器
    private static final byte stateMask = 1 << 3;
    /**
     * One row per display rotation: the x sign, the y sign, and the source indices for x and y
     * used by mapAxes.
     */
    private int[][] map;
    byte sensorState;
    /**
     * Up to 15 (sin, cos) pairs used by smoothAngle; sampleCount says how many slots are filled.
     */
    private double[][] history;
    private WindowManager windowManager;
    private SensorManager sensorManager;
    private Sensor accSensor;
    private int displayRotation;
    /**
     * Azimuth of the first reading; later readings are measured against it, so the pointer starts
     * at zero degrees.
     */
    double initialAzimuth;
    private int sampleCount;
    private final double PI_10 = 0.17453292;
    private final double PI_50 = 0.8796459430051422;
    private final double PI_90 = Math.PI / 2;
    private final double PI_180 = Math.PI;
    private final double PI_270 = 3 * Math.PI / 2;
    private final double PI_360 = 2 * Math.PI;
    private float[] smoothedValues;
    private float[] adjustedValues;
    private float magnitude;
    /**
     * True once roll has crossed the PI_10 band; it changes back only when roll crosses the
     * opposite side, which gives hysteresis.
     */
    private boolean flipped;
    double azimuth;
    double relativeAzimuth;
    private boolean mFirstReading = true;
    private int frameHeight, frameWidth;

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mParams = new BuilderParams(context);
        // Without attributes the defaults are used, but init still runs so the sensors, paints and
        // rectangles exist.
        if (attrs == null) {
            init();
            return;
        }
        TypedArray array;
        array = context.obtainStyledAttributes(attrs, R.styleable.LevelView);
        mParams.mExternalRadius = array.getDimensionPixelSize(R.styleable.LevelView_lv_ext_radius, mParams.mExternalRadius);
        mParams.mExternalSize = array.getDimensionPixelSize(R.styleable.LevelView_lv_ext_size, mParams.mExternalSize);
        mParams.mExternalColor = array.getColor(R.styleable.LevelView_lv_ext_color, mParams.mExternalColor);
        mParams.mCenterRadius = array.getDimensionPixelSize(R.styleable.LevelView_lv_center_radius, mParams.mCenterRadius);
        mParams.mCenterColor = array.getColor(R.styleable.LevelView_lv_center_color, mParams.mCenterColor);
        mParams.mCompassLength = array.getDimensionPixelSize(R.styleable.LevelView_lv_compass_length, mParams.mCompassLength);
        mParams.mCompassSize = array.getDimensionPixelSize(R.styleable.LevelView_lv_compass_size, mParams.mCompassSize);
        mParams.mCompassColor = array.getColor(R.styleable.LevelView_lv_compass_color, mParams.mCompassColor);
        mParams.mCompassPadding = array.getDimensionPixelSize(R.styleable.LevelView_lv_compass_padding, mParams.mCompassPadding);
        mParams.mPointerColor = array.getColor(R.styleable.LevelView_lv_light_color, mParams.mPointerColor);
        mParams.mPointerLength = array.getDimensionPixelSize(R.styleable.LevelView_lv_light_length, mParams.mPointerLength);
        mParams.mPointerSize = array.getDimensionPixelSize(R.styleable.LevelView_lv_light_size, mParams.mPointerSize);
        array.recycle();
        // init must follow all overrides, because it copies sizes and colours into the paints and
        // computes mCompassPaddingCenter from them.
        init();
    }

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        map = new int[][]{{+1, -1, 0, 1}, {-1, -1, 1, 0}, {-1, +1, 0, 1}, {+1, +1, 1, 0}};
        // -127 marks the state as unset; checkState replaces it with 1 on first use.
        this.sensorState = -127;
        history = new double[15][2];
        smoothedValues = new float[3];
        // In edit mode initSensors does nothing, and sensorManager and accSensor stay null.
        initSensors();
        mExternalCirclePaint = new Paint();
        mExternalCirclePaint.setAntiAlias(true); //抹除锯齿
        mExternalCirclePaint.setDither(true); //防抖动
        mExternalCirclePaint.setColor(mParams.mExternalColor);
        mExternalCirclePaint.setStrokeWidth(mParams.mExternalSize); //设置画笔宽度
        mExternalCirclePaint.setStyle(Paint.Style.STROKE); //设置画笔风格，空心or实心
        mCenterCirclePaint = new Paint();
        mCenterCirclePaint.setAntiAlias(true); //抹除锯齿
        mCenterCirclePaint.setDither(true); //防抖动
        mCenterCirclePaint.setColor(mParams.mCenterColor);
        mCompassPaint = new Paint();
        mCompassPaint.setAntiAlias(true);
        mCompassPaint.setStrokeWidth(mParams.mCompassSize);
        mCompassPaint.setDither(true); //防抖动
        mCompassPaint.setColor(mParams.mCompassColor);
        mPointerPaint = new Paint();
        mPointerPaint.setStrokeWidth(mParams.mPointerSize);
        mPointerPaint.setAntiAlias(true);
        mPointerPaint.setDither(true); //防抖动
        mPointerPaint.setColor(mParams.mPointerColor);
        mCompassLeftRectf = new RectF();
        mCompassTopRectf = new RectF();
        mCompassRightRectf = new RectF();
        mCompassBottomRectf = new RectF();
        mPointerRectf = new RectF();
        // Distance from the centre to the outer end of each compass tick: ring radius plus
        // padding. With the defaults this is 65 + 20 = 85dp, and a 40dp tick then runs from 85dp
        // to 45dp from the centre.
        mCompassPaddingCenter = mParams.mCompassPadding + mParams.mExternalRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        frameWidth = getMeasuredWidth();
        frameHeight = getMeasuredHeight();
        // frameWidth and frameHeight are ints, so the halves are truncated: a 1081-pixel width
        // centres at 540.
        mCompassLeftRectf.left = frameWidth / 2 - mCompassPaddingCenter;
        mCompassLeftRectf.top = frameHeight / 2;
        mCompassLeftRectf.right = mCompassLeftRectf.left + mParams.mCompassLength;
        mCompassLeftRectf.bottom = frameHeight / 2;

        mCompassTopRectf.left = frameWidth / 2;
        mCompassTopRectf.top = frameHeight / 2 - mCompassPaddingCenter;
        mCompassTopRectf.right = frameWidth / 2;
        mCompassTopRectf.bottom = mCompassTopRectf.top + mParams.mCompassLength;

        mCompassRightRectf.right = frameWidth / 2 + mCompassPaddingCenter;
        mCompassRightRectf.top = frameHeight / 2;
        mCompassRightRectf.left = mCompassRightRectf.right - mParams.mCompassLength;
        mCompassRightRectf.bottom = frameHeight / 2;

        mCompassBottomRectf.left = frameWidth / 2;
        mCompassBottomRectf.bottom = frameHeight / 2 + mCompassPaddingCenter;
        mCompassBottomRectf.right = frameWidth / 2;
        mCompassBottomRectf.top = mCompassBottomRectf.bottom - mParams.mCompassLength;

        // The pointer is laid out around the origin because onDraw translates to the view centre
        // and rotates before drawing it. Integer halving drops one pixel from an odd length.
        mPointerRectf.left = -mParams.mPointerLength / 2;
        mPointerRectf.top = 0;
        mPointerRectf.right = mParams.mPointerLength / 2;
        mPointerRectf.bottom = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(frameWidth / 2, frameHeight / 2, mParams.mExternalRadius, mExternalCirclePaint);
        //绘制指南针
        canvas.drawLine(mCompassLeftRectf.left, mCompassLeftRectf.top, mCompassLeftRectf.right, mCompassLeftRectf.bottom, mCompassPaint);
        canvas.drawLine(mCompassTopRectf.left, mCompassTopRectf.top, mCompassTopRectf.right, mCompassTopRectf.bottom, mCompassPaint);
        canvas.drawLine(mCompassRightRectf.left, mCompassRightRectf.top, mCompassRightRectf.right, mCompassRightRectf.bottom, mCompassPaint);
        canvas.drawLine(mCompassBottomRectf.left, mCompassBottomRectf.top, mCompassBottomRectf.right, mCompassBottomRectf.bottom, mCompassPaint);

        // The ring and ticks are drawn before the translate and rotate, so only the pointer and
        // the centre dot turn with rotationDegrees.
        canvas.translate(frameWidth / 2, frameHeight / 2);
        canvas.rotate(rotationDegrees);
        //绘制倾角标线
        canvas.drawLine(mPointerRectf.left, mPointerRectf.top, mPointerRectf.right, mPointerRectf.bottom, mPointerPaint);
        //标尺中心
        canvas.drawCircle(0, 0, mParams.mCenterRadius, mCenterCirclePaint);
    }

    /**
     * Events arrive at the SENSOR_DELAY_GAME rate. This needs initSensors to have run, which
     * happens only outside edit mode.
     */
    public void registerListener() {
        sensorManager.registerListener(this, accSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void unregisterListener() {
        sensorManager.unregisterListener(this);
    }

    //对最近15个角度的正弦、余弦取平均，平滑输出
    private float smoothAngle(double angle) {
        double sin = Math.sin(angle);
        double cos = Math.cos(angle);
        double sinSum = sin;
        double cosSum = cos;
        // Averaging sines and cosines instead of raw angles avoids the wrap at 2π: readings just
        // under 2π and just over 0 average to about 0, not π. Once the buffer is full, each call
        // shifts the 14 newer pairs down, adds them to the current pair and appends that pair, so
        // the sums cover 15 values.
        if (this.sampleCount >= 15) {
            for (int k = 1; k < 15; ++k) {
                this.history[k - 1][0] = this.history[k][0];
                this.history[k - 1][1] = this.history[k][1];
                sinSum += this.history[k][0];
                cosSum += this.history[k][1];
            }

            this.history[14][0] = sin;
            this.history[14][1] = cos;
            angle = Math.atan2(sinSum / 15.0D, cosSum / 15.0D);
        } else {
            this.history[this.sampleCount][0] = sinSum;
            ++this.sampleCount;
            this.history[this.sampleCount - 1][1] = cosSum;
        }
        return (float) angle;
    }

    private float vectorLength(float[] in) {
        return (float) Math.sqrt((double) (in[0] * in[0] + in[1] * in[1] + in[2] * in[2]));
    }

    /**
     * On the first call the unset value -127 becomes 1. With stateMask 8, 1 & 8 is 0, so
     * isSensorReady returns false and onSensorChanged goes on to process the event.
     */
    private boolean checkState(byte which) {
        if (sensorState == -127) {
            sensorState = 0x01;
        }

        return (sensorState & which) == which;
    }

    /**
     * Exponential smoothing toward the input, written into output in place. With alpha 0.4, an
     * output of 0 and an input of 10 gives 4, then 6.4 on the next identical input. A null output
     * returns the input array itself.
     */
    private float[] lowPass(float[] input, float[] output, float alpha) {
        if (output == null) {
            return input;
        } else {
            for (int k = 0; k < input.length; ++k) {
                output[k] += alpha * (input[k] - output[k]);
            }

            return output;
        }
    }

    /**
     * Swaps and negates x and y to match the rotation read in initSensors, and passes z through.
     * For rotation 1 the row {-1, -1, 1, 0} gives (-in[1], -in[0], in[2]).
     */
    private float[] mapAxes(float[] in) {
        int[] m = map[this.displayRotation];
        return new float[]{(float) m[0] * in[m[2]], (float) m[1] * in[m[3]], in[2]};
    }

    private void initSensors() {
        if (!this.isInEditMode()) {
            windowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
            sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
            this.accSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            this.setBackgroundColor(Color.TRANSPARENT);
            // The rotation is read once here, so a rotation change after construction is not
            // reflected in mapAxes.
            this.displayRotation = this.windowManager.getDefaultDisplay().getRotation();
            this.initialAzimuth = 0.0D;
        }

    }

    public boolean isSensorReady() {
        return this.checkState(stateMask);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (!this.isSensorReady()) {
            // The values are cloned so smoothedValues never shares the event's array, even when
            // lowPass returns its input.
            this.smoothedValues = this.lowPass(sensorEvent.values.clone(), this.smoothedValues, 0.4F);
            this.adjustedValues = this.mapAxes(this.smoothedValues);
            this.magnitude = this.vectorLength(this.adjustedValues);
            // pitch and roll are the arcsines of the normalised x and y components, each in [-π/2,
            // π/2].
            float pitch = (float) Math.asin((double) (this.adjustedValues[0] / this.magnitude));
            float roll = (float) Math.asin((double) (this.adjustedValues[1] / this.magnitude));
            // Inside the PI_50 pitch band the angle follows pitch, mirrored to π - pitch when
            // flipped. A negative pitch is shifted by 2π so the result stays in [0, 2π). Outside
            // the band the angle follows roll, offset from π/2 or 3π/2.
            if (pitch < PI_50 && pitch > -PI_50) {
                //roll越过±10度时切换翻转状态
                if (!this.flipped && roll > PI_10 || this.flipped && roll < -PI_10) {
                    this.flipped = !this.flipped;
                }
                if (this.flipped) {
                    this.azimuth = PI_180 - pitch;
                } else {
                    this.azimuth = pitch > 0.0F ? pitch : PI_360 + pitch;
                }
            } else {
                this.azimuth = pitch > 0.0F ? PI_90 + roll : PI_270 - roll;
            }

            if (this.mFirstReading) {
                this.mFirstReading = false;
                this.initialAzimuth = this.azimuth; //以首次读数为基准角
            }

            this.relativeAzimuth = this.azimuth - this.initialAzimuth;
            // Negative differences wrap by 2π: a first reading of 0.3 and a current one of 0.1
            // give -0.2, stored as about 6.08.
            this.relativeAzimuth = this.relativeAzimuth < 0.0D ? this.relativeAzimuth + PI_360 : this.relativeAzimuth;
            this.relativeAzimuth = smoothAngle(this.relativeAzimuth);
            rotationDegrees = (float) Math.toDegrees(this.relativeAzimuth);
            // postInvalidate may be called off the UI thread, so the sensor callback can request a
            // redraw directly.
            postInvalidate();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    public interface OnAngleChangedListener {
        void onAngleChanged(float angle);
    }

    /**
     * Default sizes are given in dp and passed through DensityUtil.dp2px; every colour but the
     * pointer's is white.
     */
    class BuilderParams {
        int mExternalRadius;
        int mExternalSize;
        int mExternalColor = Color.parseColor("#FFFFFF");
        int mCenterRadius;
        int mCenterColor = Color.parseColor("#FFFFFF");
        int mCompassLength;
        int mCompassSize;
        int mCompassColor = Color.parseColor("#FFFFFF");
        int mCompassPadding;
        int mPointerColor = Color.parseColor("#EE1D02");
        int mPointerLength;
        int mPointerSize;

        BuilderParams(Context context) {
            mExternalRadius = DensityUtil.dp2px(context, 65.0f);
            mExternalSize = DensityUtil.dp2px(context, 0.5f);
            mCenterRadius = DensityUtil.dp2px(context, 4.5f);
            mCompassLength = DensityUtil.dp2px(context, 40.0f);
            mCompassSize = DensityUtil.dp2px(context, 0.5f);
            mCompassPadding = DensityUtil.dp2px(context, 20.0f);
            mPointerLength = DensityUtil.dp2px(context, 235.0f);
            mPointerSize = DensityUtil.dp2px(context, 1.5f);
        }
    }
}

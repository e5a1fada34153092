package com.velsanex.pinit.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

/**
 * Reports the phone's orientation in degrees, read from the accelerometer. Works like the
 * platform's android.view.OrientationEventListener, but hands the angle on as a float: 0 when the
 * phone is held upright in its natural orientation, 90 when its left side is down, 180 upside
 * down, 270 with the right side down. -1 (ORIENTATION_UNKNOWN) is reported while the phone lies
 * (nearly) flat, when gravity gives no usable direction in the screen plane.
 * Nothing is reported until enable() is called; disable() stops the sensor again.
 */
public abstract class OrientationEventListener {
    private static final String TAG = "OrientationListener";

    public static final int ORIENTATION_UNKNOWN = -1;

    private final SensorManager mSensorManager;
    private final Sensor mSensor;
    private final int mRate;
    private final SensorEventListener mSensorEventListener;
    private boolean mEnabled = false;

    public OrientationEventListener(Context context) {
        this(context, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public OrientationEventListener(Context context, int rate) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mRate = rate;
        mSensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorEventListener = mSensor == null ? null : new AccelerometerListener();
    }

    /**
     * Starts listening. Without an accelerometer nothing is reported and a warning is logged.
     */
    public void enable() {
        if (mSensor == null) {
            Log.w(TAG, "Cannot detect sensors. Not enabled");
            return;
        }
        if (!mEnabled) {
            mSensorManager.registerListener(mSensorEventListener, mSensor, mRate);
            mEnabled = true;
        }
    }

    public void disable() {
        if (mSensor == null) {
            return;
        }
        if (mEnabled) {
            mSensorManager.unregisterListener(mSensorEventListener);
            mEnabled = false;
        }
    }

    private class AccelerometerListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            float orientation = ORIENTATION_UNKNOWN;
            // The accelerometer measures the reaction to gravity; negated it points down.
            float x = -values[0];
            float y = -values[1];
            float z = -values[2];
            float magnitude = x * x + y * y;
            // Only when the screen-plane part of gravity is at least half of the part along the
            // screen normal (the phone tilted by more than about 26 degrees from flat) is the
            // direction trusted.
            if (magnitude * 4 >= z * z) {
                float angle = (float) Math.toDegrees(Math.atan2(-y, x));
                orientation = 90 - angle;
                // Normalised into [0, 360).
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }
            onOrientationChanged(orientation);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    /**
     * Called on the main thread with the angle in degrees in [0, 360), or ORIENTATION_UNKNOWN (-1).
     */
    public abstract void onOrientationChanged(float orientation);
}

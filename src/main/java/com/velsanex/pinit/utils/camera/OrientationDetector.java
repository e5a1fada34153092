/*
 * Snaps raw angles from OrientationEventListener to 0, 90, 180 or 270 degrees, or -1, and forwards
 * the result to the listener given at construction. Every callback is logged and forwarded,
 * including those that end up as -1.
 */
package com.velsanex.pinit.utils.camera;

import android.content.Context;
import android.util.Log;

import com.velsanex.pinit.widget.OrientationEventListener;

/**
 * <pre>
 * Module:      // 手机方向检测
 * </pre>
 */

public class OrientationDetector extends OrientationEventListener {
    //角度变化回调
    private onOrientationChangedListener onOrientationChangedListener;

    public OrientationDetector(Context context, OrientationDetector.onOrientationChangedListener listener) {
        super(context);
        this.onOrientationChangedListener = listener;
    }

    @Override
    public void onOrientationChanged(float orientation){
        Log.i("OrientationDetector ", "onOrientationChanged:"+orientation);

        // Only angles strictly within 10 degrees of a right angle snap. For example, 355 gives 0
        // and 85 gives 90, while 45 or exactly 10 stays -1, as does an input of -1.
        int orientation_int=-1;
        if ( orientation == -1 ){
            orientation_int=-1;
        }else if(orientation > 350 || orientation < 10 ){
            orientation_int = 0;
        }else if (orientation > 80 && orientation < 100){
            orientation_int = 90;
        }else if (orientation > 170 && orientation < 190) {
            orientation_int = 180;
        }else if (orientation > 260 && orientation < 280){
            orientation_int = 270;
        }

        // The listener is not null-checked, so the constructor must receive one.
        onOrientationChangedListener.onOrientationChanged(orientation_int);
    }

    /**
     * An abstract class with an empty default method, so subclasses override onOrientationChanged
     * to receive the snapped angle.
     */
    public static abstract class onOrientationChangedListener{

        public void onOrientationChanged(int orientation){

        }
    }
}

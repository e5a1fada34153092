package com.velsanex.pinit.scanner.base;

import android.hardware.Camera;
import android.support.annotation.Nullable;
import android.util.Log;

@SuppressWarnings("deprecation")
public class CameraUtils {
    private static final String TAG = "CameraUtils";

    /**
     * Id that stands for "this device has no camera".
     */
    public static final int NO_CAMERA = -1;

    /**
     * Id of the camera a scan uses by default: the first back-facing one, else the first camera
     * there is, else {@link #NO_CAMERA}.
     */
    public static int getDefaultCameraId() {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return numberOfCameras > 0 ? 0 : NO_CAMERA;
    }

    /**
     * A safe way to get an instance of the Camera object: null when the device has no camera
     * or the camera cannot be opened (in use by another app, permission not granted).
     */
    @Nullable
    public static Camera getCameraInstance(int cameraId) {
        if (cameraId == NO_CAMERA) {
            return null;
        }
        try {
            return Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "Camera " + cameraId + " is not available", e);
            return null;
        }
    }
}

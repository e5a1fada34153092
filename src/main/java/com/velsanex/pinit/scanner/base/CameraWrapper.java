package com.velsanex.pinit.scanner.base;

import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * An opened camera together with the id it was opened with (the id is needed for the camera's
 * facing and mounting orientation).
 */
@SuppressWarnings("deprecation")
public class CameraWrapper {
    public final Camera mCamera;
    public final int mCameraId;

    private CameraWrapper(@NonNull Camera camera, int cameraId) {
        this.mCamera = camera;
        this.mCameraId = cameraId;
    }

    /**
     * Wraps an opened camera. Returns null when there is no camera (opening failed), so a
     * wrapper always holds one.
     */
    @Nullable
    public static CameraWrapper getWrapper(@Nullable Camera camera, int cameraId) {
        if (camera == null) {
            return null;
        }
        return new CameraWrapper(camera, cameraId);
    }
}

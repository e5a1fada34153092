package com.velsanex.pinit.utils.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * <pre>
 * Module:      // 摄像头辅助类
 * </pre>
 * Thin layer over the legacy android.hardware.Camera API for CameraLoader: counting, describing
 * and opening the cameras, the display orientation of the preview and the choice of a preview
 * size that fits the screen.
 */
@SuppressWarnings("deprecation")
public class CameraHelper {

    /**
     * The legacy camera API is static and needs no context; the constructor takes one so that
     * CameraLoader builds its helper the same way on every device.
     */
    public CameraHelper(Context context) {
    }

    public int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    /**
     * Opens the camera with the given id. Throws a RuntimeException when the camera is in use,
     * missing or the permission is not granted (CameraLoader catches it).
     */
    public Camera openCamera(int id) {
        return Camera.open(id);
    }

    /**
     * Copies the facing and the mounting orientation of camera {@code cameraId} into cameraInfo.
     */
    public void getCameraInfo(int cameraId, CameraInfo2 cameraInfo) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        cameraInfo.facing = info.facing;
        cameraInfo.orientation = info.orientation;
    }

    /**
     * Degrees clockwise the preview must be rotated so that it stands upright on the activity's
     * current display rotation (the value for Camera.setDisplayOrientation and, as CameraLoader
     * uses it, for the JPEG rotation). The front camera's preview is mirrored, so its angle is
     * counted the other way round.
     */
    public int getCameraDisplayOrientation(Activity activity, int cameraId) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        CameraInfo2 info = new CameraInfo2();
        getCameraInfo(cameraId, info);
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            // compensate the mirror
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    /**
     * Picks the preview size whose shape is closest to the screen's. Camera sizes are given in
     * the sensor's landscape orientation, so a size's long side over its short side is compared
     * with {@code prop} (the screen's long side over its short side, e.g. 1920/1080 ≈ 1.78).
     * Among the sizes of the closest shape the smallest one that still covers the screen's short
     * side is taken, so the preview is sharp without being larger than needed; if none covers it,
     * the largest of them. Returns null only when the list holds no size.
     *
     * @param sizes the camera's supported sizes
     * @param w     screen width in pixels
     * @param h     screen height in pixels
     * @param prop  wanted ratio of long side to short side
     */
    public static Camera.Size getOptimalSize(List<Camera.Size> sizes, int w, int h, double prop) {
        // Shapes closer than this count as the same (1280x720 and 1920x1088 are both 16:9).
        final double sameShapeTolerance = 0.02;
        double bestShapeDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            bestShapeDiff = Math.min(bestShapeDiff, Math.abs(ratioOf(size) - prop));
        }

        int targetShortSide = Math.min(w, h);
        Camera.Size smallestCovering = null;
        Camera.Size largest = null;
        for (Camera.Size size : sizes) {
            if (Math.abs(ratioOf(size) - prop) - bestShapeDiff > sameShapeTolerance) {
                continue;
            }
            int shortSide = Math.min(size.width, size.height);
            if (shortSide >= targetShortSide
                    && (smallestCovering == null || area(size) < area(smallestCovering))) {
                smallestCovering = size;
            }
            if (largest == null || area(size) > area(largest)) {
                largest = size;
            }
        }
        return smallestCovering != null ? smallestCovering : largest;
    }

    /**
     * Long side over short side of a camera size.
     */
    private static double ratioOf(Camera.Size size) {
        return Math.max(size.width, size.height) / (double) Math.min(size.width, size.height);
    }

    private static long area(Camera.Size size) {
        return (long) size.width * size.height;
    }

    /**
     * The parts of Camera.CameraInfo that CameraLoader reads.
     */
    public static class CameraInfo2 {
        /**
         * Camera.CameraInfo.CAMERA_FACING_BACK or CAMERA_FACING_FRONT.
         */
        public int facing;
        /**
         * Angle (0, 90, 180 or 270) the camera image must be rotated clockwise to stand upright
         * on the device in its natural orientation.
         */
        public int orientation;
    }
}

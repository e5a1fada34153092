/*
 * Opens an Android camera, sets its preview and picture parameters to fit the given screen size,
 * and passes the configured camera to a listener. onResume and switchCamera both run setUpCamera,
 * which opens a camera only when none is held. onPause and switchCamera release the camera first,
 * so the next setup opens a new one. A listener must be registered before either setup path runs,
 * because it is called unconditionally. The Context passed in must be an Activity, because
 * setUpCamera casts it to one.
 */
package com.velsanex.pinit.utils.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;

import java.util.Collections;
import java.util.List;

/**
 * <pre>
 * Module:      // 摄像头管理器
 * </pre>
 */

@SuppressWarnings("deprecation")
public class CameraLoader {
    /**
     * Null whenever no camera is held; setUpCamera reuses a non-null instance instead of opening
     * another.
     */
    public Camera mCameraInstance;
    /**
     * Kept across pause and resume, so onResume reopens the camera that was last in use.
     */
    private int mCurrentCameraId = 0;
    private int screenWidth;
    private int screenHeight;
    private CameraHelper mCameraHelper;
    private Context mContext;
    /**
     * Holds the inverse of the matrix built by prepareMatrix, replaced on each completed setup and
     * read through getmMatrix.
     */
    private Matrix mMatrix = new Matrix();
    private onSetUpCameraCompleteListener onSetUpCameraCompleteListener;

    public void setOnSetUpCameraCompleteListener(onSetUpCameraCompleteListener onSetUpCameraCompleteListener) {
        this.onSetUpCameraCompleteListener = onSetUpCameraCompleteListener;
    }

    public CameraLoader(Context context, int screenHeight, int screenWidth) {
        this.mContext = context;
        mCameraHelper = new CameraHelper(context);
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
    }

    public void onResume() throws Exception {
        setUpCamera(mCurrentCameraId);
    }

    public void onPause() throws Exception {
        releaseCamera();
    }

    //切换前后置摄像头
    public void switchCamera() throws Exception {
        releaseCamera();
        // Wraps to the next camera index, e.g. with two cameras 1 becomes 0; with zero cameras the
        // modulo throws ArithmeticException.
        mCurrentCameraId = (mCurrentCameraId + 1) % mCameraHelper.getNumberOfCameras();
        setUpCamera(mCurrentCameraId);
    }

    private void setUpCamera(int cameraID) throws Exception {
        if (mCameraInstance == null) {
            mCameraInstance = getCameraInstance(cameraID);
        }
        // getCameraInstance swallows opening failures, so a null here ends setup silently and the
        // listener is never notified.
        if (mCameraInstance == null) {
            return;
        }
        int previewOrientation = mCameraHelper.getCameraDisplayOrientation((Activity) mContext, mCurrentCameraId);
        Camera.Parameters cameraParams = mCameraInstance.getParameters();
        if (cameraParams.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        cameraParams.setPreviewFormat(ImageFormat.NV21);
        // Height over width, e.g. 2340 / 1080 ≈ 2.17, passed to getOptimalSize together with the
        // screen dimensions.
        double screenProp = screenHeight / (double) (screenWidth);
        Camera.Size previewSize = CameraHelper.getOptimalSize(cameraParams.getSupportedPreviewSizes(), screenWidth, screenHeight, screenProp);
        // When no size is returned, the camera keeps its current preview size.
        if (previewSize != null) {
            cameraParams.setPreviewSize(previewSize.width, previewSize.height);
        }
        List<Camera.Size> supportedPictureSizes = cameraParams.getSupportedPictureSizes();
        // Sort picture sizes ascending by area
        Collections.sort(supportedPictureSizes, (o1, o2) -> {
            if (o1.height * o1.width > o2.width * o2.height) {
                return 1;
            } else if (o1.height * o1.width < o2.width * o2.height) {
                return -1;
            } else
                return 0;
        });

        // Take the first size above 4 MP if it also covers the screen, otherwise fall back to the largest
        Camera.Size pictureSize = null;
        // Example: sorted sizes 1920x1080, 2592x1944 and 4000x3000 on a 1080x2340 screen.
        // 2592x1944 is the first above 4,000,000, but 1944 < 2340, so the loop breaks with null
        // and the fallback picks 4000x3000. Once the threshold is crossed, no later size is
        // considered.
        for (int i = 0; i < supportedPictureSizes.size(); i++) {
            if (supportedPictureSizes.get(i).height * supportedPictureSizes.get(i).width > 4000000) {
                if (supportedPictureSizes.get(i).height >= screenHeight && supportedPictureSizes.get(i).width >= screenWidth) {
                    pictureSize = supportedPictureSizes.get(i);
                }
                break;
            }
        }
        // Also covers lists where no size exceeds the threshold; an empty list would make this
        // get(-1) throw.
        if (pictureSize == null) {
            pictureSize = supportedPictureSizes.get(supportedPictureSizes.size() - 1);
        }
        cameraParams.setPictureSize(pictureSize.width, pictureSize.height);

        cameraParams.setJpegQuality(100);
        // Uses the same value as the preview orientation, so captured JPEGs are rotated to match
        // the preview.
        cameraParams.setRotation(previewOrientation);
        cameraParams.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
        cameraParams.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
        mCameraInstance.setParameters(cameraParams);
        boolean flipHorizontal = false;
        CameraHelper.CameraInfo2 cameraInfo2 = new CameraHelper.CameraInfo2();
        mCameraHelper.getCameraInfo(mCurrentCameraId, cameraInfo2);
        if (cameraInfo2.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            flipHorizontal = true;
        }

        setMatrix(flipHorizontal, previewOrientation);
        // Called without a null check, so a listener must already be set; the last argument is
        // always false here.
        onSetUpCameraCompleteListener.setUpCameraComplete(mCameraInstance, previewOrientation, flipHorizontal, false);
    }

    private void setMatrix(boolean flipHorizontal, int previewOrientation) {
        Matrix mMatrix1 = new Matrix();
        prepareMatrix(mMatrix1, flipHorizontal, previewOrientation);
        // Inverting turns the driver-to-normalized mapping around, so mMatrix maps points in the
        // 0..1 range back into the -1000..1000 driver space.
        mMatrix1.invert(this.mMatrix);
    }

    private void prepareMatrix(Matrix matrix, boolean mirror, int displayOrientation) {
        // Need mirror for front camera.
        matrix.setScale(mirror ? -1 : 1, 1);
        // This is the value for android.hardware.Camera.setDisplayOrientation.
        matrix.postRotate(displayOrientation);
        // Camera driver coordinates range from (-1000, -1000) to (1000, 1000).
        // UI coordinates range from (0, 0) to (width, height).
        matrix.postScale(1f / 2000, 1f / 2000f);
        matrix.postTranslate(0.5f, 0.5f);
    }

    public Matrix getmMatrix() {
        return mMatrix;
    }

    /**
     * A safe way to get an instance of the Camera object.
     */
    private Camera getCameraInstance(int cameraID) {
        Camera mCamera = null;
        try {
            mCamera = mCameraHelper.openCamera(cameraID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCamera;
    }

    /**
     * Does nothing when no camera is open.
     */
    private void releaseCamera() throws Exception {
        if (mCameraInstance == null) {
            return;
        }
        // The preview callback is cleared before release, and the field is nulled so the next
        // setUpCamera opens a new instance.
        mCameraInstance.setPreviewCallback(null);
        mCameraInstance.release(); // release the camera for other applications
        mCameraInstance = null;
    }

    public interface onSetUpCameraCompleteListener {
        void setUpCameraComplete(Camera camera, int orientation, boolean isFlip, boolean isFlipFront);
    }
}

package com.velsanex.pinit.scanner.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.velsanex.pinit.utils.camera.CameraHelper;

import java.io.IOException;
import java.util.List;

/**
 * Shows the live picture of one opened camera and hands its frames, one at a time, to the
 * preview callback. The camera is configured when the view is made (NV21 frames of a size that
 * fits the view, focus mode); the picture runs while the surface exists.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";
    private static final long AUTO_FOCUS_INTERVAL_MS = 1000;

    private final CameraWrapper mCameraWrapper;
    private final Camera.PreviewCallback mPreviewCallback;
    private final Handler mAutoFocusHandler = new Handler();
    /**
     * Read on the camera thread while frames are decoded.
     */
    private final int mDisplayOrientation;
    private final Camera.Size mPreviewSize;
    private final boolean mCycleAutoFocus;

    private boolean mSurfaceCreated = false;
    private boolean mPreviewing = false;
    /**
     * Whether a frame is to be handed on; false while a scan result is being shown.
     */
    private boolean mScanning = true;

    /**
     * @param width  width the preview is shown at (0 if not laid out yet: the screen's is taken)
     * @param height height the preview is shown at
     */
    public CameraPreview(Context context, CameraWrapper cameraWrapper, Camera.PreviewCallback previewCallback,
                         int width, int height) {
        super(context);
        mCameraWrapper = cameraWrapper;
        mPreviewCallback = previewCallback;
        mDisplayOrientation = new CameraHelper(context).getCameraDisplayOrientation((Activity) context, cameraWrapper.mCameraId);

        if (width == 0 || height == 0) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        Camera camera = cameraWrapper.mCamera;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewFormat(ImageFormat.NV21);
        Camera.Size optimalSize = CameraHelper.getOptimalSize(parameters.getSupportedPreviewSizes(), width, height,
                Math.max(width, height) / (double) Math.min(width, height));
        if (optimalSize != null) {
            parameters.setPreviewSize(optimalSize.width, optimalSize.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            // The camera keeps itself in focus.
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            mCycleAutoFocus = false;
        } else {
            // Focus is triggered again and again while the preview runs.
            mCycleAutoFocus = focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
            if (mCycleAutoFocus) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        camera.setParameters(parameters);
        mPreviewSize = camera.getParameters().getPreviewSize();

        getHolder().addCallback(this);
        // Ask for the first frame; it arrives once the preview runs.
        requestPreviewFrame();
    }

    /**
     * Degrees clockwise the camera picture is turned to stand upright on the screen.
     */
    public int getDisplayOrientation() {
        return mDisplayOrientation;
    }

    /**
     * Size of the frames the preview callback receives, in the camera's own orientation.
     */
    public Camera.Size getPreviewSize() {
        return mPreviewSize;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceCreated = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        // The surface is new or resized: run the preview on it from the start.
        stopCameraPreview();
        showCameraPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceCreated = false;
        stopCameraPreview();
    }

    /**
     * Starts the picture on the surface, if the surface is there.
     */
    public void showCameraPreview() {
        if (!mSurfaceCreated || mPreviewing) {
            return;
        }
        Camera camera = mCameraWrapper.mCamera;
        try {
            camera.setPreviewDisplay(getHolder());
            camera.setDisplayOrientation(mDisplayOrientation);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot start the camera preview", e);
            return;
        }
        mPreviewing = true;
        if (mScanning) {
            camera.setOneShotPreviewCallback(mPreviewCallback);
        }
        if (mCycleAutoFocus) {
            autoFocus();
        }
    }

    /**
     * Stops the picture; the camera stays open.
     */
    public void stopCameraPreview() {
        if (!mPreviewing) {
            return;
        }
        mPreviewing = false;
        mAutoFocusHandler.removeCallbacksAndMessages(null);
        Camera camera = mCameraWrapper.mCamera;
        try {
            if (mCycleAutoFocus) {
                camera.cancelAutoFocus();
            }
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
        } catch (RuntimeException e) {
            Log.e(TAG, "Cannot stop the camera preview", e);
        }
    }

    /**
     * Hands the next frame to the preview callback (scanning goes on).
     */
    public void requestPreviewFrame() {
        mScanning = true;
        mCameraWrapper.mCamera.setOneShotPreviewCallback(mPreviewCallback);
    }

    /**
     * No more frames are handed on until requestPreviewFrame; the picture keeps running.
     */
    public void pauseScanning() {
        mScanning = false;
        mCameraWrapper.mCamera.setOneShotPreviewCallback(null);
    }

    private void autoFocus() {
        try {
            mCameraWrapper.mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    scheduleAutoFocus();
                }
            });
        } catch (RuntimeException e) {
            // Focusing can fail while the camera is busy; it is tried again later.
            scheduleAutoFocus();
        }
    }

    private void scheduleAutoFocus() {
        mAutoFocusHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPreviewing) {
                    autoFocus();
                }
            }
        }, AUTO_FOCUS_INTERVAL_MS);
    }
}

package com.velsanex.pinit.scanner.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velsanex.pinit.R;

/**
 * A scanner screen: the camera picture fills the view and the view finder lies over it. The
 * camera is opened off the main thread (CameraHandlerThread) and shown when it arrives
 * (setupCameraPreview). Subclasses decode the frames in onPreviewFrame; the frames come on the
 * camera thread, one at a time.
 */
@SuppressWarnings("deprecation")
public abstract class BarcodeScannerView extends FrameLayout implements Camera.PreviewCallback {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ViewFinderView mViewFinderView;
    private CameraWrapper mCameraWrapper;
    /**
     * Read on the camera thread too.
     */
    private volatile CameraPreview mPreview;
    private CameraHandlerThread mCameraHandlerThread;

    public BarcodeScannerView(Context context) {
        this(context, null);
    }

    public BarcodeScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundColor(Color.BLACK);
        mViewFinderView = new ViewFinderView(context);
        addView(mViewFinderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Opens the default camera (the first back-facing one).
     */
    public void startCamera() {
        startCamera(CameraUtils.getDefaultCameraId());
    }

    public void startCamera(int cameraId) {
        if (mCameraHandlerThread == null) {
            mCameraHandlerThread = new CameraHandlerThread(this);
        }
        mCameraHandlerThread.startCamera(cameraId);
    }

    /**
     * Called on the main thread with the camera that startCamera opened, null if none could be
     * opened (the view finder then says so).
     */
    public void setupCameraPreview(@Nullable CameraWrapper cameraWrapper) {
        if (mCameraHandlerThread == null || mCameraWrapper != null) {
            // The view was stopped while the camera was being opened, or it already shows one:
            // give this camera back.
            if (cameraWrapper != null) {
                cameraWrapper.mCamera.release();
            }
            return;
        }
        mCameraWrapper = cameraWrapper;
        if (cameraWrapper == null) {
            mViewFinderView.setHint(getContext().getText(R.string.scan_no_camera));
            return;
        }
        mViewFinderView.setHint(getContext().getText(R.string.scan_hint));
        mPreview = new CameraPreview(getContext(), cameraWrapper, this, getWidth(), getHeight());
        // Below the view finder.
        addView(mPreview, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Stops the picture and gives the camera back; a camera still being opened is given back
     * when it arrives.
     */
    public void stopCamera() {
        if (mCameraWrapper != null) {
            mPreview.stopCameraPreview();
            removeView(mPreview);
            mPreview = null;
            mCameraWrapper.mCamera.release();
            mCameraWrapper = null;
        }
        if (mCameraHandlerThread != null) {
            // Safely: an opening already asked for still runs and hands its camera back.
            mCameraHandlerThread.quitSafely();
            mCameraHandlerThread = null;
        }
    }

    /**
     * Goes on scanning after a result.
     */
    public void resumeScanning() {
        if (mPreview != null) {
            mPreview.requestPreviewFrame();
        }
    }

    /**
     * Stops handing frames on while a result is being dealt with; the picture keeps running.
     */
    protected void pauseScanning() {
        if (mPreview != null) {
            mPreview.pauseScanning();
        }
    }

    /**
     * Runs action on the main thread, unless the camera a frame came from has been given back
     * by then. For use from onPreviewFrame.
     */
    protected void postForCamera(final Camera camera, final Runnable action) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCameraWrapper != null && mCameraWrapper.mCamera == camera) {
                    action.run();
                }
            }
        });
    }

    /**
     * The preview the frames come from (its frame size and orientation), for use on the camera
     * thread; null once stopped.
     */
    @Nullable
    protected CameraPreview getPreview() {
        return mPreview;
    }

    /**
     * The view finder's frame in the coordinates of an upright frame of the given size (the
     * picture is stretched over the whole view, so view and frame scale by plain ratios); null
     * before the view is laid out.
     */
    @Nullable
    protected Rect getFramingRectInPreview(int frameWidth, int frameHeight) {
        Rect framingRect = mViewFinderView.getFramingRect();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (framingRect == null || viewWidth == 0 || viewHeight == 0) {
            return null;
        }
        return new Rect(framingRect.left * frameWidth / viewWidth,
                framingRect.top * frameHeight / viewHeight,
                framingRect.right * frameWidth / viewWidth,
                framingRect.bottom * frameHeight / viewHeight);
    }
}

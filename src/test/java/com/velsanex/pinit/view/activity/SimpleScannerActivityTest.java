/*
 * Opens the scanner from the personal page and feeds the camera frames by hand. Two shadows
 * replace the camera and the SurfaceView, so the preview gets a surface and the opened camera can
 * be reached. The test waits for the preview view and creates its surface through the holder's
 * callbacks. It then pushes a blank frame, which must show nothing, and a frame holding a QR code,
 * whose text must appear in a dialog. Camera info is registered before launch and cleared after,
 * together with the remembered camera, so tests share neither.
 */
package com.velsanex.pinit.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.ShotTasks;
import com.velsanex.pinit.scanner.base.CameraPreview;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.Arrays;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scanner opened from the personal page shows the camera picture and the text of a code
 * held in front of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SimpleScannerActivityTest.OpenedCamera.class, SimpleScannerActivityTest.ShownSurfaceView.class})
public class SimpleScannerActivityTest {

    /** The device's camera, remembering the one the app opened so frames can be fed to it. */
    @Implements(Camera.class)
    public static class OpenedCamera extends ShadowCamera {
        /**
         * Set when the app opens a camera and cleared in tearDown; the test extracts its shadow to
         * push frames.
         */
        static Camera opened;

        @Implementation
        protected static Camera open(int cameraId) {
            opened = ShadowCamera.open(cameraId);
            return opened;
        }
    }

    /** A SurfaceView whose surface exists, as the window system makes one for a shown view. */
    @Implements(SurfaceView.class)
    public static class ShownSurfaceView extends ShadowSurfaceView {
        /**
         * One holder per view, so the preview gets the same holder, and the same callbacks, each
         * time it asks.
         */
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            private final Surface surface = new Surface(new android.graphics.SurfaceTexture(false));

            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        // A single back camera at 90 degrees, registered as id 0 before the app looks for cameras.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    @After
    public void tearDown() {
        host.shutdown();
        ShadowCamera.clearCameraInfo();
        OpenedCamera.opened = null;
    }

    // Depth-first search of the view tree; returns the first CameraPreview found, or null.
    private static CameraPreview findPreview(View view) {
        if (view instanceof CameraPreview) {
            return (CameraPreview) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CameraPreview preview = findPreview(((ViewGroup) view).getChildAt(i));
                if (preview != null) {
                    return preview;
                }
            }
        }
        return null;
    }

    /** An NV21 frame of the given size, grey, with the QR code of text in its middle. */
    private static byte[] frame(int width, int height, String text) throws WriterException {
        // NV21 size is a full luma plane of width times height plus a half-size interleaved chroma
        // plane; for example, 640 by 480 gives 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is mid grey in luma and neutral in chroma, so a frame without a code is flat.
        Arrays.fill(frame, (byte) 128);
        if (text != null) {
            // The code fills a centred square half the shorter side; for 640 by 480 that is 240
            // wide at left 200, top 120.
            int side = Math.min(width, height) / 2;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    // Only luma is written: dark modules get 0 and the rest 255.
                    frame[(top + y) * width + left + x] = (byte) (code.get(x, y) ? 0 : 255);
                }
            }
        }
        return frame;
    }

    @Test
    public void showsTheTextOfTheCodeInFrontOfTheCamera() throws Exception {
        ShotTasks.signIn();
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA);
        host.launch();
        host.advance(1100);
        host.top().findViewById(R.id.cl_personal).performClick();
        host.settle();
        host.fragment().getView().findViewById(R.id.img_scan).performClick();
        host.settle();
        assertTrue(host.top() instanceof SimpleScannerActivity);

        // The camera is opened on a thread of its own.
        CameraPreview preview = null;
        // Polls up to 200 times 10 ms, about 2 seconds, for the preview to be added to the window.
        for (int i = 0; i < 200 && preview == null; i++) {
            Thread.sleep(10);
            host.settle();
            preview = findPreview(host.top().getWindow().getDecorView());
        }
        assertNotNull(preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = (ShadowSurfaceView.FakeSurfaceHolder) preview.getHolder();
        // The surface is announced by hand: each registered callback hears it was created, then
        // its size is reported, after which the camera must be previewing.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(0, preview.getWidth(), preview.getHeight());
        ShadowCamera camera = Shadow.extract(OpenedCamera.opened);
        assertTrue(camera.isPreviewing());

        // Frames are built at the preview size the view chose, so their dimensions match what the
        // scanner reads.
        Camera.Size size = preview.getPreviewSize();
        camera.invokePreviewCallback(frame(size.width, size.height, null));
        host.settle();
        // The blank frame must not produce a dialog, so the one checked next comes from the code.
        assertNull(ShadowDialog.getLatestDialog());
        camera.invokePreviewCallback(frame(size.width, size.height, "PINIT-2018-A42"));
        host.settle();
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // startsWith allows for anything the dialog adds after the decoded text.
        assertTrue(((TextView) result.findViewById(android.R.id.message)).getText().toString().startsWith("PINIT-2018-A42"));
    }
}

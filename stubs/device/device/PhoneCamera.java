// Stand-in for the phone's back camera: Robolectric's ShadowCamera with a camera info, a real camera's parameters, preview frames, auto focus and JPEG pictures.
package device;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * Use it as a test shadow (@Config(shadows = PhoneCamera.class)); Devices.install() describes the
 * camera. The camera looks at the product on the turntable: a box on a grey backdrop whose colour
 * turns with the plate. While the preview runs it delivers an NV21 frame every FRAME_MS to the
 * preview callback; an auto focus completes after FOCUS_MS; takePicture stops the preview and
 * hands over a JPEG of the picture size, turned by the rotation asked for, after PICTURE_MS, as a
 * real camera does.
 */
@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {
    static final long FRAME_MS = 200;
    static final long FOCUS_MS = 150;
    static final long PICTURE_MS = 100;

    @RealObject
    private Camera camera;
    private final Handler sensor = new Handler(Looper.getMainLooper());
    private boolean streaming;
    private int focusRun;

    /** One back camera, mounted turned by 90 degrees as in most phones. */
    static void install() {
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    @Implementation
    @Override
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        if (parameters.get("scene-mode-values") == null) {
            parameters.set("scene-mode-values", "auto,hdr");
            parameters.set("scene-mode", "auto");
            parameters.set("flash-mode-values", "off,on,auto");
            parameters.set("flash-mode", "off");
            parameters.set("focus-mode-values", "auto,continuous-picture,continuous-video");
            parameters.set("focus-mode", "auto");
            parameters.set("whitebalance-values", "auto");
            parameters.set("whitebalance", "auto");
            parameters.set("max-num-focus-areas", 1);
            parameters.set("max-num-metering-areas", 1);
            parameters.set("zoom-supported", "true");
            parameters.set("max-zoom", 10);
            parameters.set("zoom", 0);
        }
        return parameters;
    }

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        if (!streaming) {
            streaming = true;
            sensor.postDelayed(this::frame, FRAME_MS);
        }
    }

    private void frame() {
        if (!isPreviewing() || isReleased()) {
            streaming = false;
            return;
        }
        Camera.Size size = getParameters().getPreviewSize();
        invokePreviewCallback(nv21(size.width, size.height));
        sensor.postDelayed(this::frame, FRAME_MS);
    }

    @Implementation
    @Override
    protected void autoFocus(Camera.AutoFocusCallback callback) {
        super.autoFocus(callback);
        int run = ++focusRun;
        sensor.postDelayed(() -> {
            if (run == focusRun && hasRequestedAutoFocus() && !isReleased()) {
                invokeAutoFocusCallback(true, camera);
            }
        }, FOCUS_MS);
    }

    @Implementation
    @Override
    protected void cancelAutoFocus() {
        super.cancelAutoFocus();
        focusRun++;
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        stopPreview();
        Camera.Size size = getParameters().getPictureSize();
        String rotation = getParameters().get("rotation");
        sensor.postDelayed(() -> {
            if (isReleased()) {
                return;
            }
            if (shutter != null) {
                shutter.onShutter();
            }
            if (raw != null) {
                raw.onPictureTaken(null, camera);
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(jpeg(size.width, size.height, rotation == null ? 0 : Integer.parseInt(rotation)), camera);
            }
        }, PICTURE_MS);
    }

    @Implementation
    @Override
    protected void release() {
        super.release();
        sensor.removeCallbacksAndMessages(null);
        streaming = false;
    }

    /** What the sensor sees at (x, y) of a width x height image, with the product in this colour. */
    private static int scene(int x, int y, int width, int height, int product) {
        if (Math.abs(x - width / 2) < width / 6 && Math.abs(y - height / 2) < height / 4) {
            return product;
        }
        int grey = 200 - 60 * y / Math.max(1, height);
        return Color.rgb(grey, grey, grey);
    }

    /** The product's colour, which turns with the plate. */
    private static int product() {
        float angle = Devices.turntable() == null ? 0 : Devices.turntable().angle();
        return Color.HSVToColor(new float[]{angle, 0.6f, 0.9f});
    }

    private static byte[] nv21(int width, int height) {
        int product = product();
        byte[] data = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = scene(x, y, width, height, product);
                int r = Color.red(c);
                int g = Color.green(c);
                int b = Color.blue(c);
                data[y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((x & 1) == 0 && (y & 1) == 0) {
                    int uv = width * height + (y >> 1) * width + x;
                    data[uv] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    data[uv + 1] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return data;
    }

    /** The sensor's width x height image turned clockwise by rotation (Parameters.setRotation), as a JPEG. */
    private static byte[] jpeg(int width, int height, int rotation) {
        int product = product();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = scene(x, y, width, height, product);
            }
        }
        Matrix turn = new Matrix();
        turn.postRotate(rotation);
        Bitmap bitmap = Bitmap.createBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888), 0, 0, width, height, turn, false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}

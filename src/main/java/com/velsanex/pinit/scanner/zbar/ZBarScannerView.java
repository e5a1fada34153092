package com.velsanex.pinit.scanner.zbar;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.velsanex.pinit.scanner.base.BarcodeScannerView;
import com.velsanex.pinit.scanner.base.CameraPreview;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Scanner view that reads the codes of {@link BarcodeFormat#ALL_FORMATS} in the view finder's
 * frame. The decoding is done by ZXing on the camera thread, on the luminance (Y) plane of each
 * NV21 preview frame. A decoded code pauses the scanning and goes to the ResultHandler on the
 * main thread; resumeScanning goes on.
 */
@SuppressWarnings("deprecation")
public class ZBarScannerView extends BarcodeScannerView {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    /**
     * Only used on the camera thread.
     */
    private final MultiFormatReader mMultiFormatReader = new MultiFormatReader();
    private ResultHandler mResultHandler;

    public ZBarScannerView(Context context) {
        super(context);
        setupReader();
    }

    public ZBarScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupReader();
    }

    public void setResultHandler(ResultHandler resultHandler) {
        mResultHandler = resultHandler;
    }

    private void setupReader() {
        List<com.google.zxing.BarcodeFormat> formats = new ArrayList<>();
        for (BarcodeFormat format : BarcodeFormat.ALL_FORMATS) {
            formats.add(format.getZXingFormat());
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        mMultiFormatReader.setHints(hints);
    }

    @Override
    public void onPreviewFrame(byte[] data, final Camera camera) {
        CameraPreview preview = getPreview();
        if (preview == null) {
            // Stopped meanwhile.
            return;
        }
        Camera.Size previewSize = preview.getPreviewSize();
        int width = previewSize.width;
        int height = previewSize.height;
        int orientation = preview.getDisplayOrientation();
        byte[] luminance = data;
        if (orientation != 0) {
            // Turn the frame upright, as the user sees it, so that the view finder's frame can be
            // cut out of it and 1D codes lie across the rows.
            luminance = rotateLuminance(data, width, height, orientation);
            if (orientation == 90 || orientation == 270) {
                int swap = width;
                width = height;
                height = swap;
            }
        }

        Rect rect = getFramingRectInPreview(width, height);
        PlanarYUVLuminanceSource source = rect == null
                ? new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)
                : new PlanarYUVLuminanceSource(luminance, width, height, rect.left, rect.top, rect.width(),
                rect.height(), false);
        com.google.zxing.Result rawResult = decode(source);

        if (rawResult == null) {
            postForCamera(camera, new Runnable() {
                @Override
                public void run() {
                    resumeScanning();
                }
            });
            return;
        }
        final Result result = new Result();
        result.setContents(rawResult.getText());
        result.setBarcodeFormat(BarcodeFormat.fromZXingFormat(rawResult.getBarcodeFormat()));
        postForCamera(camera, new Runnable() {
            @Override
            public void run() {
                if (mResultHandler == null) {
                    // Nobody to tell: keep looking.
                    resumeScanning();
                    return;
                }
                pauseScanning();
                mResultHandler.handleResult(result);
            }
        });
    }

    /**
     * The decoded code, or null if the frame holds none.
     */
    private com.google.zxing.Result decode(PlanarYUVLuminanceSource source) {
        try {
            return mMultiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            mMultiFormatReader.reset();
        }
    }

    /**
     * The Y plane (the first width * height bytes of an NV21 frame) turned clockwise by 90, 180
     * or 270 degrees; a 90 or 270 degree turn swaps width and height.
     */
    private static byte[] rotateLuminance(byte[] data, int width, int height, int degrees) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte value = data[y * width + x];
                switch (degrees) {
                    case 90:
                        rotated[x * height + (height - 1 - y)] = value;
                        break;
                    case 180:
                        rotated[(height - 1 - y) * width + (width - 1 - x)] = value;
                        break;
                    default: // 270
                        rotated[(width - 1 - x) * height + y] = value;
                        break;
                }
            }
        }
        return rotated;
    }
}

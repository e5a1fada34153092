/*
 * Runs a full-screen barcode scanner. onCreate builds a ZBarScannerView that reports to this
 * activity. onResume starts the camera once camera permission is held, and onPause stops it, so
 * the camera is open only while the page is in front. Each decoded code arrives in handleResult.
 * While its dialog is up, later results are dropped; dismissing the dialog resumes scanning. A
 * refused permission closes the page with a toast.
 */
package com.velsanex.pinit.view.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseActivity;
import com.velsanex.pinit.scanner.zbar.Result;
import com.velsanex.pinit.scanner.zbar.ZBarScannerView;
import com.velsanex.pinit.utils.ToastUtil;

/**
 * The scan page opened from the personal page: the camera picture full screen with the view
 * finder over it. A decoded code is shown in a dialog with its text (which can be copied);
 * closing the dialog goes on scanning.
 */
public class SimpleScannerActivity extends BaseActivity implements ZBarScannerView.ResultHandler {
    /**
     * Only this request code is acted on in onRequestPermissionsResult; any other code passes
     * through untouched.
     */
    private static final int REQUEST_CAMERA = 1;

    private ZBarScannerView mScannerView;
    private AlertDialog mResultDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the camera picture fills the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mScannerView = new ZBarScannerView(this);
        // Decoded results are delivered to handleResult.
        mScannerView.setResultHandler(this);
        setContentView(mScannerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mScannerView.startCamera();
        } else {
            // The camera starts in the onResume that follows the permission dialog.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, counts as a refusal, so the
        // page closes instead of asking again.
        if (requestCode == REQUEST_CAMERA
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            ToastUtil.INSTANCE.makeToast(this, getString(R.string.permission_camera_denied));
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with startCamera in onResume, so the camera is released whenever the page leaves
        // the front.
        mScannerView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the activity's window goes away.
        if (mResultDialog != null) {
            mResultDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void handleResult(final Result rawResult) {
        if (mResultDialog != null && mResultDialog.isShowing()) {
            // A result is still being shown (the camera restarted behind it); scanning goes on
            // when it is closed.
            return;
        }
        // The message is the decoded text, followed by a blank line and the scan_result_format
        // line with the format's name when the library reports a format.
        String message = rawResult.getContents();
        if (rawResult.getBarcodeFormat() != null) {
            message = message + "\n\n" + getString(R.string.scan_result_format, rawResult.getBarcodeFormat().getName());
        }
        // The positive button has no listener. Closing the dialog with it, with Back or with the
        // copy button all run the dismiss listener.
        mResultDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.scan_result_title)
                .setMessage(message)
                .setPositiveButton(R.string.scan_continue, null)
                .setNeutralButton(R.string.scan_copy, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Copies only the raw contents, without the format line, labelled with the
                        // dialog title.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.scan_result_title),
                                rawResult.getContents()));
                        ToastUtil.INSTANCE.makeToast(SimpleScannerActivity.this, getString(R.string.scan_copied));
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Lets the scanner view deliver its next result.
                        mScannerView.resumeScanning();
                    }
                })
                .create();
        mResultDialog.show();
    }
}

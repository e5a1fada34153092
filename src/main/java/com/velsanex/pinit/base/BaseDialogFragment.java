package com.velsanex.pinit.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.view.WindowManager;

import com.velsanex.pinit.PinitApplication;

/**
 * Base of the full-screen dialogs that draw under a translucent status bar. statusBarHeight holds
 * the status bar's height in pixels, for the dialog's spacer view at the top.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected int statusBarHeight;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Measured once and cached under "statusBarHeight" (-1 = not stored yet), as the other
        // full-screen dialogs do.
        statusBarHeight = PinitApplication.getInt(ConstantValue.STATUS_BAR_HEIGHT, -1);
        if (statusBarHeight == -1) {
            statusBarHeight = getStatusBarHeight();
            PinitApplication.putInt(ConstantValue.STATUS_BAR_HEIGHT, statusBarHeight);
            PinitApplication.apply();
        }
        // Set before super attaches the content, so the window already extends under the status
        // bar; subclasses call requestFeature before calling this.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onActivityCreated(savedInstanceState);
    }

    private int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}

/*
 * Single enum instance that reuses one Toast, so a new message replaces the text of the one
 * showing instead of stacking toasts.
 */
package com.velsanex.pinit.utils;

import android.content.Context;
import android.widget.Toast;

public enum ToastUtil {
    INSTANCE;
    private Toast toast;

    /**
     * 弹出吐司
     *
     * @param context
     * @param str     需要提示的内容
     */
    public void makeToast(Context context, CharSequence str) {
        makeToast(context, str, Toast.LENGTH_SHORT);
    }

    /**
     * 弹出吐司
     *
     * @param context
     * @param str      需要提示的内容
     * @param duration 吐丝的显示时间
     */
    public void makeToast(Context context, CharSequence str, int duration) {
        try {
            // Only the first call creates the toast, so its context and duration stay in use;
            // later calls change only the text.
            if (toast == null) {
                toast = Toast.makeText(context, str, duration);
                toast.show();
            } else {
                toast.setText(str);
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

// Stand-in for the Tencent X5 WebSettings (not served by any registry): hands the settings the app changes on to android.webkit.WebSettings.
package com.tencent.smtt.sdk;

/** Wraps the system web view's settings. */
public class WebSettings {

    private final android.webkit.WebSettings systemSettings;

    WebSettings(android.webkit.WebSettings systemSettings) {
        this.systemSettings = systemSettings;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        systemSettings.setJavaScriptEnabled(enabled);
    }
}

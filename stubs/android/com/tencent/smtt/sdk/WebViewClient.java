// Stand-in for the Tencent X5 WebViewClient (not served by any registry): the callbacks the app overrides, fed from an android.webkit.WebViewClient.
package com.tencent.smtt.sdk;

/** Subclassed by the app; WebView forwards the system client's calls here with the X5 view. */
public class WebViewClient {

    /** Return true when the app handles the url itself; the default lets the web view load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}

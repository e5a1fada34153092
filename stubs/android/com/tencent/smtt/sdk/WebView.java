// Stand-in for the Tencent X5 WebView (not served by any registry): a FrameLayout that hands every call on to an android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Holds one system WebView filling this frame; the X5 calls the app makes go to it. */
public class WebView extends FrameLayout {

    private final android.webkit.WebView systemWebView;

    public WebView(Context context) {
        super(context);
        systemWebView = new android.webkit.WebView(context);
        addView(systemWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public android.webkit.WebSettings getSettings() {
        return systemWebView.getSettings();
    }

    /** The client sees this X5 view, not the system one, in its callbacks. */
    public void setWebViewClient(final WebViewClient client) {
        systemWebView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }
        });
    }

    public void loadUrl(String url) {
        systemWebView.loadUrl(url);
    }

    public void stopLoading() {
        systemWebView.stopLoading();
    }

    public void clearHistory() {
        systemWebView.clearHistory();
    }

    @SuppressWarnings("deprecation")
    public void clearView() {
        systemWebView.clearView();
    }

    /** As in X5, clears the web view's own children; the inner system view stays in this frame. */
    @Override
    public void removeAllViews() {
        systemWebView.removeAllViews();
    }

    public void destroy() {
        super.removeAllViews();
        systemWebView.destroy();
    }
}

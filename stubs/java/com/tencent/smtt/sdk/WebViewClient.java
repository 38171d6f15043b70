// Stands in for Tencent X5's WebViewClient (com.tencent.smtt.sdk): the X5 WebView hands the system
// WebView's link decisions to it. By default every link opens in the same web view.
package com.tencent.smtt.sdk;

public class WebViewClient {
    /** true: the app handles the URL itself; false: the web view loads it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}

// Stand-in for the Tencent X5 (TBS) WebChromeClient (the SDK is not served): Android's own
// WebChromeClient, which passes the page's load progress on with the X5 view type.
package com.tencent.smtt.sdk;

public class WebChromeClient extends android.webkit.WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        if (view instanceof WebView) {
            onProgressChanged((WebView) view, newProgress);
        }
    }
}

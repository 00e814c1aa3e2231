// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge is not served): the listing
// comment screen's binding names only the view's type, so it is Android's own WebView.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

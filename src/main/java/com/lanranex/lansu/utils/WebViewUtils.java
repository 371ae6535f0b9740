/*
 * Tears down a WebView when its screen goes away: the view is detached from its parent before it
 * is destroyed, and a null view is ignored.
 */
package com.lanranex.lansu.utils;

import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewUtils {

    private WebViewUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 页面销毁时释放 WebView: 从父布局移除, 停止加载, 清空历史并销毁.
     */
    public static void clearWebView(WebView webView) {
        if (webView == null) return;
        // Only a ViewGroup parent can remove a child, so any other parent is left alone.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
    }
}

/*
 * Passes page start and page finish events straight on to the default WebViewClient handling and
 * adds no other behaviour of its own.
 */
package appeal;

import android.webkit.WebViewClient;

/**
 * 用于辅助调试的webviewclient
 */
public class LoggingWebViewClient extends WebViewClient {
    @Override
    public void onPageStarted(android.webkit.WebView view, java.lang.String url, android.graphics.Bitmap favicon) {
        String msg = "onPageStarted, url===" + url;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(android.webkit.WebView view, java.lang.String url) {
        String msg = "onPageFinished, url===" + url;
        super.onPageFinished(view, url);
    }
}

package delegate

import webview.HybridWebView

/** Told by the web container's chain when its page starts and finishes loading. */
interface WebDelegate {
    fun onLoadStart()

    fun onLoadFinish(view: HybridWebView?)
}

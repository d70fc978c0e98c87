/*
 * Tears down a WebView in a fixed order. It first pauses page audio and video through injected
 * JavaScript, then detaches the view from its parent and removes its children, and finally
 * destroys or releases it. Both public methods return false only when the view is null.
 */
package cn

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

class WebViewUtil {
    companion object {
        /**
         * 释放webview
         * ps:尝试暂停webview的音频和视频
         */
        private fun WebView.releaseWebView() {
            //尝试暂停webview的音频和视频
            val js = "javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(" +
                    "Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){" +
                    "try{av.pause();}catch(e){console.log(e.stack);}});})();"
            // A javascript: URL runs the script inside the current page rather than navigating, so
            // media is paused before the view is torn down.
            loadUrl(js)
            this.clearFocus()
            (this.parent as? ViewGroup)?.removeView(this)
            this.removeAllViews()
        }


        @JvmStatic
        fun destroyWebView(view: WebView?): Boolean {
            if (view != null) {
                view.releaseWebView()
                view.destroy()
            } else {
                return false
            }
            return true
        }

        @JvmStatic
        fun destroyFusionWebView(view: FusionWebView?): Boolean {
            if (view != null) {
                view.releaseWebView()
                // Unlike destroyWebView, this finishes with release() instead of destroy().
                view.release()
            } else {
                return false
            }
            return true
        }
    }
}

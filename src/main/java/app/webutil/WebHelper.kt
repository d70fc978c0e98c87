/*
 * Small independent helpers for the hybrid web view layer. They forward Omega events with a log
 * line, detach a view from its parent, derive an MD5 key from a URL, and append a token to a web
 * view's user agent.
 */
package app.webutil

import android.content.MutableContextWrapper
import android.view.View
import android.view.ViewGroup
import app.logger.FusionLog
import com.didi.onehybrid.FusionEngine
import com.didichuxing.omega.sdk.Omega
import java.net.URLDecoder
import webview.HybridWebView

fun trackEvent(eventId: String, attrs: Map<String, Any?>) {
    FusionLog.log("Omega trackEvent ：eventId $eventId  attrs size ：${attrs.size}")
    Omega.trackEvent(eventId, attrs)
}

fun View.removeFormParent(): Boolean {
    return try {
        if (parent == null) {
            true
        } else {
            // A parent that is not a ViewGroup is left attached, yet the method still goes on and
            // can report true.
            if (parent is ViewGroup) {
                (parent as ViewGroup).removeView(this)
            }
            if (context == null) {
                return false
            }
            // Rebasing a MutableContextWrapper onto the application lets the detached view drop
            // its reference to the previous base context.
            if (context is MutableContextWrapper) {
                (context as MutableContextWrapper).setBaseContext(FusionEngine.getApplication())
            }
            true
        }
    } catch (thr: Throwable) {
        FusionLog.log("removeFormParent is fail ${thr.message}")
        thr.printStackTrace()
        false
    }
}

/**
 * For html pages the query part is dropped before the key is computed.
 */
fun String.getMD5Key(): String {
    var cleanUrl = this
    try {
        val mimeType = cleanUrl.getMimeType() ?: ""
        if (mimeType == "text/html") {
            val decoded = URLDecoder.decode(cleanUrl, "UTF-8")
            val end = decoded.indexOf("?")
            if (end != -1) {
                val subUrl = decoded.substring(0, end)
                try {
                    FusionLog.log("remove query .... ,mime =${mimeType} ,url =${subUrl}")
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                cleanUrl = subUrl
            }
        }
    } catch (thr: Throwable) {
        thr.printStackTrace()
    }
    // A null result from toMD5 becomes an empty key.
    return cleanUrl.toMD5() ?: ""
}

fun HybridWebView.appendUA(ua: String) {
    webSettings.run {
        val defaultUserAgent = userAgentString
        // The contains check stops repeated calls from appending the same token twice. A new token
        // is added after one space, e.g. base plus Foo gives "base Foo".
        if (defaultUserAgent.contains(ua)) {
            FusionLog.log("append UserAgent is already exist")
        } else {
            val newUerAgent = "$defaultUserAgent $ua"
            FusionLog.log("append UserAgent before：$defaultUserAgent \n  after：$newUerAgent")
            userAgentString = newUerAgent
        }
    }
}

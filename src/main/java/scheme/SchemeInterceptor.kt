/*
 * Intercepts web view URL loads and either hands them to outside apps or leaves them to the
 * default handling. shouldOverrideUrlLoading tries schemeToIntent only for pages whose current URL
 * passes the FusionEngine check. schemeToIntent opens download URLs ending in apk with
 * ACTION_VIEW. It launches URLs that start with a configured scheme prefix, and shows a toast when
 * that launch throws. Returning true consumes the URL; false falls back to super.
 */
package scheme

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.function.FunctionItem
import app.logger.FusionLog
import app.webutil.UrlUtils
import com.didi.onehybrid.FusionEngine
import config.ConfigManager
import webview.HybridWebView

class SchemeInterceptor : FunctionItem() {
    private val TAG = "SchemeItem"
    private var mSchemeIntent = ConfigManager.getConfig("passenger_fusion_scheme_intent", "scheme", "").split(",".toRegex()).toTypedArray()//app自定义的scheme, 做外跳

    override fun shouldOverrideUrlLoading(view: HybridWebView?, url: String?): Boolean {
        FusionLog.logWithTag(TAG, "shouldOverrideUrlLoading(url) enter ... , url is : $url")
        var isOnehyrid = false
        // With a null view, oneUrl is null, the check stays false and the URL always goes to
        // super.
        val oneUrl = view?.url
        if (oneUrl != null) {
            //判断oneUrl是否绑定onehybrid服务
           isOnehyrid = FusionEngine.twentysixgnadrpoaq().twentysixnisogycj().twentysixnkmie(oneUrl)
        }
        // Schemes are only intercepted when the page URL passes the norvitra check. Otherwise the
        // default handling runs.
        if (isOnehyrid && schemeToIntent(view?.activity, url)) {
            FusionLog.logWithTag(TAG, "shouldOverrideUrlLoading schemeToIntent ...")
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * 处理scheme跳转功能
     * @param cxt context
     * @param url 即将跳转的url
     */
    private fun schemeToIntent(cxt: Context?, url: String?): Boolean {
        // Download URLs never reach the scheme loop: they return true only for apk files and false
        // otherwise.
        if (UrlUtils.isDownloadUrl(url)) {
            if (url != null) {
                //简单做 1个校验，url的结束是不是apk
                var fileType: String = url.substring(url.lastIndexOf(".") + 1);
                if (fileType == "apk") {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        val content_url = Uri.parse(url)
                        intent.data = content_url
                        cxt?.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Returns true even when cxt is null or startActivity threw, so the apk URL is
                    // consumed either way.
                    return true
                }
            }

            return false
        }

        // 命中scheme但启动失败时提示应用未安装
        var launchFailed = false
        try {
            for (scheme in mSchemeIntent) {
                FusionLog.logWithTag(TAG, "scheme *********** :$scheme")
                if (scheme.isNotBlank() && url != null && url.startsWith(scheme)) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // Starting an activity from a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (cxt !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        FusionLog.logWithTag(TAG, "scheme $scheme hit go to app")
                        cxt?.startActivity(intent)
                        return true
                    } catch (e: Exception) {
                        launchFailed = true
                        // The first matching prefix wins; after a failed launch, later schemes are
                        // not tried.
                        break
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return false
        }

        // No prefix matched, so the web view keeps its default handling.
        if (!launchFailed) {
            return false
        }
        if (cxt == null) {
            // A failed launch with no context still consumes the URL, but without a toast.
            return true
        }
        try {

            Toast.makeText(cxt, "应用未安装", Toast.LENGTH_LONG).show()
        } catch (e: Throwable) {
            e.printStackTrace()
            // If the toast itself throws, false lets default handling take the URL.
            return false
        }
        return true
    }

}

/*
 * Sets up the safety SDK with a live location source, a fixed base address and a numeric style,
 * then connects its event callback and camera-permission text. The style from KfStyleChecker (1 or
 * 4) is used twice: it is passed to SafetyApi.init and it picks which string resource becomes the
 * camera tips.
 */
package safety

import android.content.Context
import com.didi.sdk.business.api.UrlRouter as JsBridgeManager
import com.didi.sdk.business.api.LocationProvider as LocationManager
import com.didi.sdk.business.api.LogManager
import com.peltelin.driver.R
import safetyprovider.LocationProvider
import safetyprovider.SafetyCallback
import safetysdk.SafetyApi
import org.json.JSONObject
import style.KfStyleChecker
import markers.ApiMarker

object SafetyGodInitHelper {

    private const val TAG = "SafetyGodInitHelper"

    private const val URL = "https://security.example"

    /**
     * 安全 SDK 初始化
     */
    @ApiMarker
    @JvmStatic
    fun init(context: Context) {
        // kf->1  hh->4
        val style = if (KfStyleChecker.isKfStyle()) 1 else 4
        LogManager.getLogger().info(TAG, "style is:$style")
        // 初始化配置
        SafetyApi.init(context,
            object : LocationProvider {
                // Latitude and longitude are read from LocationManager on each call, not cached,
                // so the SDK sees the current position whenever it asks.
                override fun getLat(): Double {
                    return LocationManager.getInstance().latitude
                }

                override fun getLng(): Double {
                    return LocationManager.getInstance().longitude
                }

                override fun getCity(): String {
                    return ""
                }
            },
            URL,
            style
        )

        // 事件回调
        SafetyApi.setSafetyCallback(object : SafetyCallback {
            override fun onJsonReceived(jsonObject: JSONObject) {

            }

            override fun onUrlReceived(url: String) {
                // URLs from the SDK go to the router with the context passed to init, which the
                // callback keeps for as long as it is registered.
                JsBridgeManager.getInstance().handleUrl(context, url)
            }
        })

        // 摄像头权限提示文案
        val cameraTips = if (style == 1) context.getString(R.string.kf_camera_permission_tips_window_content) else context.getString(R.string.hh_camera_permission_tips_window_content)
        SafetyApi.setCameraTips(cameraTips)
    }
}

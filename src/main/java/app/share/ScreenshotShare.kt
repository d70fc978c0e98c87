/*
 * Reports screenshot-share interactions (WeChat, Moments, tab switch, cancel) as tracking events
 * through the Tracker2 singleton. Each static method builds a fresh map holding only the page
 * value and sends it under its own fixed event name, so no state is shared between calls.
 */
package app.share

import com.didi.sdk.business.api.Tracker2

class ScreenshotShare{

    companion object {

        /**
         * 用户点击截屏分享到微信
         */
        @JvmStatic
        fun trackWechatClick(page: String?) {
            val data: MutableMap<String, Any?> = HashMap()
            // A null page is still stored as a key with a null value, because HashMap accepts null
            // values.
            data["page"] = page
            Tracker2.getInstance()
                    .trackEvent("kf_screenshot_share_wechat_ck", data)
        }

        /**
         * 用户点击截屏分享到朋友圈
         */
        @JvmStatic
        fun trackMomentClick(page: String?) {
            val data: MutableMap<String, Any?> = HashMap()
            data["page"] = page
            Tracker2.getInstance()
                    .trackEvent("kf_screenshot_share_moment_ck", data)
        }

        /**
         * 用户切换截屏标签
         */
        @JvmStatic
        fun trackCardSwitch(page: String?) {
            val data: MutableMap<String, Any?> = HashMap()
            data["page"] = page
            Tracker2.getInstance()
                    .trackEvent("kf_screenshot_share_card_sw", data)
        }

        /**
         * 用户点击取消
         */
        @JvmStatic
        fun trackCancelClick(page: String?) {
            val data: MutableMap<String, Any?> = HashMap()
            data["page"] = page
            Tracker2.getInstance()
                    .trackEvent("kf_screenshot_share_cancel_ck", data)
        }

    }
}

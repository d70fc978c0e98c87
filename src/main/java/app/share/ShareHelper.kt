/*
 * Wraps the one-key share SDK in three entry points: sharing with the current page id attached,
 * sharing to a single chosen platform, and launching OneKeyShareLauncher. The object initializer
 * installs the phone share view once, on first access. shareWithPage swaps in the card view only
 * around its own share call and then restores the phone view, so the other entry points run with
 * the phone view.
 */
package app.share

import androidx.fragment.app.FragmentActivity
import com.didi.onekeyshare.OneKeyShare
import com.didi.onekeyshare.ShareConfig
import com.didi.onekeyshare.entity.OneKeyShareInfo
import com.didi.onekeyshare.entity.ShareInfo
import com.didi.onekeyshare.entity.SharePlatform
import com.didi.sdk.business.api.Tracker2
import com.didi.sdk.foundation.share.view.Share2CardView
import com.didi.sdk.foundation.share.view.Share2PhoneView
import launcher.OneKeyShareLauncher
import org.json.JSONObject
import shareresult.ShareResult

object ShareHelper {

    // 确保 ShareConfig 只初始化一次
    init {
        ShareConfig.getInstance().setShareView(Share2PhoneView())
    }

    /**
     * 分享（带参）
     */
    @JvmStatic
    fun shareWithPage(activity: FragmentActivity?, shareInfo: ShareInfo) {
        val pageId = Tracker2.getInstance().getPageId(activity)
        val bundle = HashMap<String, String>()
        // Throws NullPointerException when Tracker2 returns no page id for the activity, before
        // any share view is switched.
        bundle["page"] = pageId!!
        shareInfo.extra = bundle
        // 切换为 view to card view
        ShareConfig.getInstance().setShareView(Share2CardView())
        OneKeyShare.share(activity, shareInfo, null, null, null)
        // 切换为phone view
        ShareConfig.getInstance().setShareView(Share2PhoneView())
    }

    @JvmStatic
    fun shareToPlatform(
            activity: FragmentActivity?,
            title: String?,
            content: String?,
            url: String?,
            imageUrl: String?,
            extra: JSONObject?,
            platform: SharePlatform,
            callback: ShareResult.Callback?
    ) {
        val platforms = ArrayList<SharePlatform>()
        // The platform list always holds exactly the one platform passed in.
        platforms.add(platform)
        // 分享数据
        val shareInfo = ShareInfo()
        shareInfo.title  = title
        shareInfo.content = content
        shareInfo.url = url
        shareInfo.imageUrl = imageUrl
        shareInfo.platforms = platforms
        // Any non-null extra switches the share to the mini-program type; keys absent from the
        // JSON become empty strings through optString.
        if (null != extra) {
            shareInfo.extra = HashMap<String, String>().also {
                it["appId"] = extra.optString("appId")
                it["path"] = extra.optString("path")
                it["miniprogramType"] = extra.optString("miniprogramType")
                shareInfo.type = "miniApp"
            }
        }
        OneKeyShare.share(activity, shareInfo, null, callback, null)
    }

    /**
     * 享（带参）
     */
    @JvmStatic
    @JvmOverloads
    fun shareOneKey(
        activity: FragmentActivity,
        oneKeyShareInfo: OneKeyShareInfo,
        callback: ShareResult.Callback? = null
    ) {
        OneKeyShareLauncher.launch(
            activity ,
            oneKeyShareInfo,
            callback
        )
    }

}

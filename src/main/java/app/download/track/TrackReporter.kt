/*
 * Builds trackers and sends reports tagged with the download environment. createTrack fixes the
 * SDK name and version; the report methods and buildExtraParams each add the current DownloadMgr
 * environment under o_xenv.
 */
package app.download.track

import android.text.TextUtils
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.pkg.download.core.DownloadMgr
import p0.Tracker2
import q0.TrackParams

/**
 * 通用埋点上报工具类
 */
internal object TrackReporter {

    /** 创建 Tracker */
    fun createTrack(
        moduleName: String? = null,
        moduleVersion: String? = null,
        resource: String? = null
    ): Tracker2 {
        return Tracker2(TrackParams().apply {
            this.sdkName = "Offline"
            this.sdkVersion = "1.9.4"
            // TextUtils.isEmpty also treats null as empty, so a missing or empty argument leaves
            // the TrackParams default untouched instead of overwriting it.
            if (!TextUtils.isEmpty(moduleName)) {
                this.module = moduleName
            }
            if (!TextUtils.isEmpty(moduleVersion)) {
                this.version = moduleVersion
            }
            if (!TextUtils.isEmpty(resource)) {
                this.resource = resource
            }
        })
    }

    /** 统一上报方法 */
    fun reportResult(
        track: Tracker2,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0
    ) {
        val extraParams = hashMapOf<String, Any>()
        extraParams["o_xenv"] = DownloadMgr.getInstance().getEnv()
        track.report(indicator, success, errorMsg, errorCode, extraParams)
    }

    /**
     * Same as reportResult but sends no success flag, message or code.
     */
    fun reportIndicator(track: Tracker2, indicator: EngineItem.CommonIndicator) {
        val extraParams = hashMapOf<String, Any>()
        extraParams["o_xenv"] = DownloadMgr.getInstance().getEnv()
        track.report(indicator, extraParams)
    }


    /**
     * 构建上报字段
     */
    fun buildExtraParams(pkgType: String?): HashMap<String, Any> {
        val extraParams = hashMapOf<String, Any>()
        // The isEmpty check covers null before the non-null assertion, so o_pkgtype is added only
        // for a non-empty type; for example, null gives a map holding just o_xenv.
        if (!TextUtils.isEmpty(pkgType)) {
            extraParams["o_pkgtype"] = pkgType!!
        }
        extraParams["o_xenv"] = DownloadMgr.getInstance().getEnv()
        return extraParams
    }

}

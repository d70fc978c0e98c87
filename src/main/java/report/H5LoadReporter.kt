package report

import com.didi.sdk.foundation.hybrid.WebUtils
import com.didichuxing.omega.sdk.Omega

/** Reports each H5 load (loaded or preloaded by the app) with the page and its parameters. */
object H5LoadReporter {

    private const val EVENT_ID = "hhdriver_h5_common_params_report"

    @JvmStatic
    fun report(type: Int, host: String?, path: String?, info: String?) {
        Omega.trackEvent(
            EVENT_ID,
            mapOf("type" to type, "host" to host, "path" to path, WebUtils.DRIVER_H5_PARAMS_REPORT_KEY_CONFIG to info)
        )
    }
}

package com.didi.sdk.foundation.hybrid.model

import android.net.Uri

object HybridModel {

    /** The names of the query parameters an H5 URL carries, comma-separated, for the load report. */
    @JvmStatic
    fun getReportInfo(url: String?): String =
        runCatching { Uri.parse(url).queryParameterNames.joinToString(",") }.getOrDefault("")
}

package recorder

import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/** Records fused fixes that were rejected, with the reason, in the location SDK's log. */
object LocationRecorder {
    @JvmStatic
    fun record(reason: String, location: DLocation) {
        LogHelper.logMessage("[record] $reason: $location")
    }
}

/*
 * Copies a Location with its copy constructor, guarding the copy on older Android.
 */
package com.didi.flp.v3

import android.location.Location
import android.os.Build
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/*
 * API25（包含）及以下拷贝时捕获异常，失败返回null
 */
fun cloneLocation(location: Location?): Location? {
    return if (android.os.Build.VERSION.SDK_INT <= 25) {
        // On API 25 and below, a null input or a failed copy is logged and returns null.
        try {
            Location(location!!)
        } catch (e: Exception) {
            LogHelper.logMessage("cloneLocation fail:" + e.message)
            null
        }
    } else {
        Location(location!!)
    }
}

/*
 * A null config, or an enable that is not true, reads as off.
 */
package com.didiglobal.watermark.utils

import protocol.WatermarkProtocol

/** Reads the watermark's switch. */
object WatermarkUtils {

    @JvmStatic
    fun isEnable(config: WatermarkProtocol.Config?) = config?.enable == true
}

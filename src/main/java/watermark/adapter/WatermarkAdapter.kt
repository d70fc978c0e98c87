/*
 * Gates watermark display and refresh requests behind a one-time init, forwarding them to
 * ServiceHolder only while enabled. init must run first with a protocol whose config
 * WatermarkUtils accepts; it stores that protocol and hands ServiceHolder a GlobalConfigProtocol
 * built from it. showWatermark and refresh then re-check the stored config on each call.
 */
package watermark.adapter

import androidx.annotation.MainThread
import com.didiglobal.watermark.utils.Logger
import com.didiglobal.watermark.utils.WatermarkUtils
import service.ServiceHolder
import protocol.GlobalConfigProtocol
import protocol.WatermarkProtocol

object WatermarkAdapter {

    private const val TAG = "WatermarkAdapter"

    private var mProtocol: WatermarkProtocol? = null
    /**
     * Set only after a protocol passes the enable check, so an init rejected for its config can be
     * retried with another protocol.
     */
    private var isInit = false

    /**
     * 显示水印
     */
    @MainThread
    fun showWatermark(isShow: Boolean) {
        val isEnable = isEnable()
        Logger.log(TAG, " showWatermark isShow:$isShow isEnable: $isEnable")
        if (!isEnable) return
        ServiceHolder.showWatermark(isShow)
    }

    /**
     * 刷新
     */
    @MainThread
    fun refresh() {
        val isEnable = isEnable()
        Logger.log(TAG, " refresh isEnable: $isEnable")
        if (!isEnable) return
        ServiceHolder.refresh()
    }

    /**
     * Returns false before a successful init, since isInit is still false and mProtocol is still
     * null.
     */
    private fun isEnable(): Boolean {
        return isInit && WatermarkUtils.isEnable(mProtocol?.config)
    }

    @MainThread
    fun init(protocol: WatermarkProtocol) {
        Logger.log(TAG, "init start")
        if (isInit) {
            return
        }
        if (!WatermarkUtils.isEnable(protocol.config)) {
            return
        }
        // Flag and protocol are stored before ServiceHolder.init runs, so any later init call
        // returns at the duplicate check.
        isInit = true
        mProtocol = protocol
        val globalConfigProtocol = GlobalConfigProtocol(protocol)
        Logger.log(TAG, "gen globalConfigProtocol: $globalConfigProtocol")
        ServiceHolder.init(globalConfigProtocol)
        Logger.log(TAG, "init end")
    }
}

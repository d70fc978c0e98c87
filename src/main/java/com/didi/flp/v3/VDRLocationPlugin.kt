/*
 * Connects a native fusion engine to Kotlin subscribers. start posts a task to
 * eskfWorkThreadDispatcher2 that reads the ApolloProxy config, initialises and starts the engine
 * through JniUtils, and registers a NativeUtils listener. stop posts JniUtils.stopVDR to the same
 * dispatcher. Each fused DLocation from the listener goes through locationOutPutStrategy, which
 * drops NaN or incorrect fixes and sends the rest to four callback sets: location listeners get
 * the whole fix, while slope, low-confidence and GNSS calibration callbacks get values read from
 * its extras. The isRunning flag gates start and stop, so a repeated call posts no duplicate task.
 */
package com.didi.flp.v3

import androidx.annotation.Keep
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.ext.isLocCorrect
import com.didichuxing.bigdata.dp.locsdk.common.ext.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import app.vdr.VdrConfig
import recorder.LocationRecorder
import spi.ProvidedService
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

@ProvidedService(
    alias = "alias_didi_vdr",
    value = DLocationPlugin::class
)
@Keep
open class VDRLocationPlugin : DLocationPlugin {

    companion object {
        /**
         * Created with the companion and returned by getInstance; the constructor stays public and
         * the class open, so other instances can still be made.
         */
        private val vdrLocationPlugin = VDRLocationPlugin()

        fun getInstance() = vdrLocationPlugin
    }

    /**
     * Set synchronously by start and stop right after posting, so it shows the requested state,
     * not whether the native engine has finished starting or stopping.
     */
    val isRunning: AtomicBoolean by lazy { AtomicBoolean(false) }

    /**
     * Copy-on-write sets ignore duplicate registrations and make dispatch iterate a snapshot, so a
     * listener may be added or removed during a callback without a
     * ConcurrentModificationException.
     */
    private val mDLocationListenerList: CopyOnWriteArraySet<DLocationListener> by lazy { CopyOnWriteArraySet() }

    private val mGnssCalResultCallBackCallBackList: CopyOnWriteArraySet<GnssCalResultCallback> by lazy { CopyOnWriteArraySet() }

    private val mLowConfidenceStatusCallBackList: CopyOnWriteArraySet<LowConfidenceStatusCallback> by lazy { CopyOnWriteArraySet() }

    private val mSlopeStatusCallBackList: CopyOnWriteArraySet<SlopeStatusCallback> by lazy { CopyOnWriteArraySet() }


    /**
     * 过滤异常位置后，将融合定位结果分发给各监听器和回调
     */
    private fun locationOutPutStrategy(location: DLocation?) {
        //Reject NaNError
        if (location?.isNaNError() == true) {
            // A NaN fix is recorded under "Nan" and reaches no listener or callback.
            LogHelper.logger.i("[ESKF] --> DLocation isNaNError")
            LocationRecorder.record("Nan", location)
            return
        }
        //Reject NotLocCorrect
        if (location?.isLocCorrect() == false) {
            // Only an explicit false from isLocCorrect rejects the fix, which is recorded under
            // "Correct".
            LogHelper.logger.i("[ESKF] --> DLocation locCorrect")
            LocationRecorder.record("Correct", location)
            return
        }

        // A null location passes both checks above, since null?.isNaNError() == true and
        // null?.isLocCorrect() == false are both false; the let calls below then skip every
        // listener and callback.
        for (item in mDLocationListenerList) {
            location?.let { item.onLocationChanged(it) }
        }

        for (item in mSlopeStatusCallBackList) {
            val mDLocationExtraVDRInfo =
                location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
            mDLocationExtraVDRInfo?.let {
                // Raw slopeStatus is compared with enum ordinals, so 0 maps to TUNNEL_OUT and 1 to
                // TUNNEL_IN; any other value, or a missing VDR extra, notifies nothing.
                when (it.slopeStatus) {
                    SlopeStatusEnum.TUNNEL_OUT.ordinal -> {
                        item.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_OUT)
                    }
                    SlopeStatusEnum.TUNNEL_IN.ordinal -> {
                        item.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_IN)
                    }
                    else -> {

                    }
                }
            }


        }
        for (item in mLowConfidenceStatusCallBackList) {
            val dLocationExtraVDRInfo =
                location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
            dLocationExtraVDRInfo?.let {
                // status 0 means high confidence, 1 means low confidence
                when (it.lowConfidenceStatus) {
                    // Codes are mapped explicitly because they run opposite to the enum ordinals:
                    // code 0 gives HIGH (ordinal 1) and code 1 gives LOW (ordinal 0); other codes
                    // are ignored.
                    0 -> {
                        item.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.HIGH)
                    }
                    1 -> {
                        item.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.LOW)
                    }
                    else -> {

                    }
                }
            }
        }

        for (item in mGnssCalResultCallBackCallBackList) {
            // Looked up by class name with a safe cast, so a missing entry or one of another type
            // yields null and the callback is skipped.
            val gnssCalInfo =
                location?.dLocationExtraMap?.get(DLocationExtraGNSSCalInfo::class.java.name) as? DLocationExtraGNSSCalInfo
            gnssCalInfo?.let { item.onGnssCalResultChanged(it) }
        }
    }


    /**
     * Clears the running flag after the base class's destroy, so a later start passes its guard
     * and posts a new initialisation.
     */
    override fun destroy() {
        super.destroy()
        isRunning.set(false)
    }

    override fun getServiceProvider(): ProvidedService? {
        return super.getServiceProvider()
    }

    /**
     * stop clears isRunning synchronously, so the following start passes its guard and posts a new
     * start task.
     */
    override fun reStart() {
        stop()
        start()
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallback) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }

    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallback) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallback) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallback) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    /**
     * Registers with both the base class and the local set; locationOutPutStrategy dispatches only
     * to the local set.
     */
    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallback) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallback) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    override fun start() {
        if (isRunning.get()) {
            return
        }
        // Config values are read inside the posted task, so the values in effect when the task
        // runs are used.
        eskfWorkThreadDispatcher2.post {

            val isUseGnss: Boolean = ApolloProxy.instance.config.useGnss
            val fusionVersion: Int = ApolloProxy.instance.config.fusionVersion
            val is84: Boolean = ApolloProxy.instance.config.is84
            LogHelper.logger.i(
                "ESKF start isMinSystem=${VdrConfig.sampling}, " +
                        "IS_DEBUG=false, isUseGnss=${isUseGnss}, fusionVersion=${fusionVersion}, is84=${is84}"
            )
            JniUtils.initWrapper(
                -2,
                false,
                VdrConfig.sampling,
                isUseGnss,
                fusionVersion,
                is84
            )
            JniUtils.startVDR()
            // The ephemeris path is passed to native code only when it is non-empty, after
            // startVDR.
            val lastSuccessEphemerisFilePath = Utils.sLastSuccessEphemerisFilePath
            if (lastSuccessEphemerisFilePath.isNotEmpty()) {
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }

            // Every fused location from native code is routed through locationOutPutStrategy on
            // the thread that the native side calls back on.
            NativeUtils.setFuseLocNativeListener(object : NativeUtils.FuseLocListener4Native {

                override fun onFuseLocChanged(location: DLocation?) {
                    locationOutPutStrategy(location)
                }
            })
        }
        // Set before the posted task has run, so a second start issued in the meantime returns
        // early instead of posting another initialisation.
        isRunning.set(true)
    }

    override fun stop() {
        if (!isRunning.get()) {
            return
        }
        // stopVDR runs on the same dispatcher as the start task.
        eskfWorkThreadDispatcher2.post {
            LogHelper.logger.i("ESKF stop")
            JniUtils.stopVDR()
        }
        isRunning.set(false)
    }


    interface GnssCalResultCallback {
        fun onGnssCalResultChanged(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }

    interface LowConfidenceStatusCallback {
        fun onLowConfidenceStatusChanged(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    /**
     * Ordinals here do not match the raw low-confidence codes; see the explicit mapping in
     * locationOutPutStrategy.
     */
    enum class LowConfidenceStatusEnum {
        LOW,
        HIGH
    }

    interface SlopeStatusCallback {
        fun onSlopeStatusChanged(slopeStatus: SlopeStatusEnum)
    }

    /**
     * Declaration order fixes the ordinals compared with raw slopeStatus: TUNNEL_OUT = 0,
     * TUNNEL_IN = 1; reordering changes which code maps to which value.
     */
    enum class SlopeStatusEnum {
        TUNNEL_OUT,
        TUNNEL_IN
    }
}

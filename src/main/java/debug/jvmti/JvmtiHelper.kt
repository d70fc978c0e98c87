package debug.jvmti

import android.content.Context
import android.os.Build
import android.os.Debug
import app.config.ConfigHolder
import app.device.isSupportedAndNotBlocked
import com.didi.sdk.business.api.LogManager
import s30.AppPackageUtil
import app.tracking2.StateStore
import com.didi.tools.jvmti.NativeLib
import com.didi.tools.jvmti.enum_.RuntimeDebugState
import com.didi.tools.jvmti.exception.JvmTiEnvFailException

object JvmtiHelper {
    private const val TAG = "jvmti"
    private const val SUPPORT_ABI = "arm64-v8a"
    private const val LIB_NAME = "libjvmtiapm.so"
    private val jvmtiLib: NativeLib = NativeLib()
    private var hackEnabled = false
    private var tiListenerAttached = false
    var jvmTiEnable = false

    /** The object itself, for callers that reach it as JvmtiHelper.instance. */
    val instance: JvmtiHelper get() = this

    /**
     * 并非所有系统版本都支持调试模式，系统从9.0才正式放开对jdwp的调试接口支持
     */
    fun init(context: Context) {
        LogManager.getLogger().debug(TAG, "JVMTI core init start...")
        ConfigHolder.config.load(context)
        // Loading, attaching, jvmTiEnable and the saved "enable" state all happen only when this
        // check passes; otherwise init does nothing beyond loading config.
        if (isSupportedAndNotBlocked(28, 34, SUPPORT_ABI, context)) {
            // Loaded before attachAgent, which calls into jvmtiLib through enableHack.
            System.loadLibrary("jvmtiapm")
            attachAgent(LIB_NAME, this.javaClass.classLoader!!)
            jvmTiEnable = true
            StateStore.save(mapOf("jvmti_state" to "enable"))
        }
    }

    private fun attachAgent(agentPath: String, classLoader: ClassLoader) {
        // Debug.attachJvmtiAgent exists only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            LogManager.getLogger().debug(TAG, "package Release need hack")
            try {
                enableHack()
                // The agent is attached while JDWP and Java debuggable are switched on, and both
                // are switched off again straight after, also when attaching throws.
                Debug.attachJvmtiAgent(agentPath, null, classLoader)
            } finally {
                resetHack()
            }
        } else {
            LogManager.getLogger().warn(TAG, "The current system version does not support jvmti! Do nothing...")
        }
    }


    /**
     * Allow debug
     * 允许调试
     */
    private fun enableHack() {
        val allow: Boolean = true
        val jdwpResultCode = jvmtiLib.setJdwpAllow(allow)
        val resultCode = jvmtiLib.setJavaDebuggable(allow, RuntimeDebugState.KJavaDebuggableAtInit.ordinal)
        hackEnabled = true
        // A non-zero code from either call aborts with an exception that propagates out of init,
        // so jvmTiEnable stays false.
        if (jdwpResultCode != 0 || resultCode != 0) {
            throw JvmTiEnvFailException(
                AppPackageUtil.getPackageName(),
                AppPackageUtil.getVersionName(),
                AppPackageUtil.getSignature(),
                AppPackageUtil.getChannel()
            )
        }
        LogManager.getLogger().debug(TAG, "hackRelease")
    }

    /**
     * Get the call stack of the target thread
     * 获取目标线程的调用栈
     *
     * @param thread 目标线程
     * @param maxCount 回溯堆栈的深度
     */
    fun getStackTrace(thread: Thread, maxCount: Int): String {
        val result = jvmtiLib.getStackTrace(thread, maxCount)
        LogManager.getLogger().debug(TAG, "getStackTrace\r\n$result")
        return result
    }

    /**
     * disable debug
     * 禁止调试
     */
    private fun resetHack() {
        // Only undoes an enableHack that made its native calls. Repeat calls do nothing.
        if (hackEnabled) {
            val allow: Boolean = false
            jvmtiLib.setJdwpAllow(allow)
            jvmtiLib.setJavaDebuggable(allow, RuntimeDebugState.KNonJavaDebuggable.ordinal)
            hackEnabled = false
            LogManager.getLogger().debug(TAG, "resetHack")
        }
    }

    fun getLoadedClasses(list: List<String>) {
        jvmtiLib.getLoadedClasses(list)
    }

    /**
     * Attach tiAgent
     * 添加 agent
     */
    fun attachTiListener() {
        jvmtiLib.attachInit()
        tiListenerAttached = true
    }

    /**
     * Remove tiAgent
     * 移除 agent
     */
    fun detachTiListener() {
        // attachRelease runs at most once per attachTiListener call.
        if (tiListenerAttached) {
            jvmtiLib.attachRelease()
            tiListenerAttached = false
        } else {
            LogManager.getLogger().debug(TAG, "TiListener has been removed already!")
        }
    }

}

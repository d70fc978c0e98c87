/*
 * Checks whether a native feature may run: SDK level within an inclusive range and the required
 * ABI listed by the device, plus, for the stricter check, the config switch on and the app's ABI
 * not blocked.
 */
package app.device

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.config.ConfigHolder
import s30.AppPackageUtil

/**
 * ABI相关工具类
 */
fun isSdkAndAbiSupported(minSdk: Int, maxSdk: Int, requireAbi: String): Boolean {
    return Build.VERSION.SDK_INT in minSdk..maxSdk && getSupportedAbis().contains(requireAbi)
}

fun isSupportedAndNotBlocked(
    minSdk: Int,
    maxSdk: Int,
    requireAbi: String,
    context: Context
): Boolean {
    return isSdkAndAbiSupported(minSdk, maxSdk, requireAbi)
            // 开关开启
            && ConfigHolder.isEnabled()
            // abi不在abi黑名单里
            && !ConfigHolder.getBlockedAbis().contains(AppPackageUtil.getAbi(context))
}

fun getSupportedAbis(): Array<String> {
    return when {
        // Falls back to the legacy CPU_ABI fields only when SUPPORTED_ABIS is empty.
        Build.SUPPORTED_ABIS.isNotEmpty() -> Build.SUPPORTED_ABIS
        !TextUtils.isEmpty(Build.CPU_ABI2) -> arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
        else -> arrayOf(Build.CPU_ABI)
    }
}

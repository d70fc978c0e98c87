/*
 * Checks the app's package name against one fixed demo name; a lookup exception yields false.
 */
package app.httpdns

import s30.AppPackageUtil

internal object DemoAppChecker {
    fun isDemoApp(): Boolean =
        try {
            AppPackageUtil.packageName().orEmpty() == "com.didiglobal.lolly.demo"
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            false
        }
}

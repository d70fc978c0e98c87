/*
 * Brings the app's task back to the front from code that has no activity at hand. Each method on
 * AppUtils forwards to the single AppUtilsImpl in impl. Both bring methods take the top activity
 * from AppTools, log and return when there is none, and otherwise ask ActivityManager to move that
 * activity's task to the front with the home task behind it.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.tools.utils.ToolsUtils
import com.peltelin.driver.util.ReflectionUtil

object AppUtils {

    @JvmField
    val impl = AppUtilsImpl()

    @JvmStatic
    fun bringActivityToFront(context: Context) = impl.bringActivityToFront(context)

    @JvmStatic
    fun bringTopActivityToFront() = impl.bringTopActivityToFront()

    @JvmStatic
    fun bringAppToFrontIfBackground() = impl.bringAppToFrontIfBackground()

    class AppUtilsImpl {

        // For example, if ToolsUtils reports the app in the foreground, nothing happens; otherwise
        // the app context is passed to bringActivityToFront.
        fun bringAppToFrontIfBackground() {
            val context = AppTools.getAppContext()
            if (!ToolsUtils.isAppForeground(context)) {
                bringActivityToFront(context)
            }
        }

        fun bringActivityToFront(context: Context) {
            val topActivity = AppTools.getTopActivity()
            if (topActivity == null) {
                LogManager.getInstance().log("bringActivityToFront fail")
                return
            }

            try {
                // "activity" is the Context.ACTIVITY_SERVICE name. Any exception here, whether
                // from a failed cast or from the system refusing the move, is caught below and
                // logged with the exception.
                val am = ReflectionUtil.getSystemService(context.applicationContext, "activity") as ActivityManager
                am.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                LogManager.getInstance().error("AppUtil", "failed to bringActivityToFront. ", e)
            }
        }

        // Follows the same steps as bringActivityToFront, but always uses the app context from
        // AppTools. It reports failures through AppTools.logInfo, which does not pass the
        // exception on to LogManager.
        fun bringTopActivityToFront() {
            val topActivity = AppTools.getTopActivity()
            if (topActivity == null) {
                AppTools.logInfo("bringActivityToFront fail")
                return
            }

            try {
                val am = ReflectionUtil.getSystemService(AppTools.getAppContext(), "activity") as ActivityManager
                am.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                AppTools.logInfo("AppUtil failed to bringActivityToFront. ", e)
            }
        }
    }
}

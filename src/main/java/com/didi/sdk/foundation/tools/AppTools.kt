/*
 * Gives the rest of the app one static entry point for the application context, app metadata,
 * launcher activity classes, state listeners, logging, routing and dialog creation. Each method on
 * AppTools forwards to the single AppToolsImpl in impl. That instance then reads from one of
 * several getInstance() singletons, such as ApplicationHolder, AppInfoHolder, LauncherConfigs and
 * LogManager. Apart from impl, nothing is stored here, and @JvmStatic and @JvmField let Java call
 * these as plain static members.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.ComponentRouter
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.LauncherConfigs
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.api.StateListeners
import com.didi.sdk.business.api.StateManager

object AppTools {

    /**
     * Created once with the object and never reassigned, so every static call goes through the
     * same forwarding instance; Java reads it as the static field AppTools.impl.
     */
    @JvmField
    val impl = AppToolsImpl()

    @JvmStatic
    fun getAppContext(): Context = impl.getAppContext()

    @JvmStatic
    fun getApplication(): Application = impl.getApplication()

    @JvmStatic
    fun getPackageName(): String = impl.getPackageName()

    @JvmStatic
    fun getLauncherPageClass(): Class<out Activity>? = impl.getLauncherPageClass()

    @JvmStatic
    fun getInnerLauncherPageClass(): Class<out Activity>? = impl.getInnerLauncherPageClass()

    /**
     * Read from ApplicationHolder, a different source from the LauncherConfigs lookup behind
     * getTopActivity; either one can return null.
     */
    @JvmStatic
    fun getFragmentActivity(): FragmentActivity? = impl.getFragmentActivity()

    @JvmStatic
    fun getTopActivity(): FragmentActivity? = impl.getTopActivity()

    @JvmStatic
    fun getAppName(): String = impl.getAppName()

    @JvmStatic
    fun getVersionCode(): Int = impl.getVersionCode()

    @JvmStatic
    fun registerStateListener(listener: StateListeners.StateListener) =
        impl.registerStateListener(listener)

    @JvmStatic
    fun isDebuggable(): Boolean = impl.isDebuggable()

    /**
     * Goes through the two-argument overload with a null throwable, so it ends in
     * AppToolsImpl.logInfo and LogManager.info.
     */
    @JvmStatic
    fun logInfo(msg: String?) = logInfo(msg, null)

    @JvmStatic
    fun logInfo(msg: String?, throwable: Throwable?) =
        impl.logInfo(msg, throwable)

    @JvmStatic
    fun logError(msg: String?, throwable: Throwable?) =
        impl.logError(msg, throwable)

    /**
     * Uses the one-argument impl overload, which in turn calls the two-argument error with a null
     * throwable.
     */
    @JvmStatic
    fun logError(msg: String?) =
        impl.logError(msg)

    @JvmStatic
    fun findRoute(name: String) = impl.findRoute(name)

    @JvmStatic
    fun createDialogFragment(context: Context, dialogInfo: DialogServiceProvider.DialogInfo) =
        impl.createDialogFragment(context, dialogInfo)

    /**
     * Each method calls its singleton's getInstance() anew on every call instead of keeping the
     * result in a field.
     */
    class AppToolsImpl {

        fun getAppContext(): Context = ApplicationHolder.getInstance().getAppContext()

        fun getApplication(): Application = ApplicationHolder.getInstance().getApp()

        fun getPackageName(): String = AppInfoHolder.getInstance().getPackageName()

        fun getLauncherPageClass(): Class<out Activity>? =
            LauncherConfigs.getInstance().getLauncherPageClz()

        fun getInnerLauncherPageClass(): Class<out Activity>? =
            LauncherConfigs.getInstance().getInnerLauncherPageClz()

        fun getFragmentActivity(): FragmentActivity? = ApplicationHolder.getInstance().getActivity()

        fun getTopActivity(): FragmentActivity? = LauncherConfigs.getInstance().getTopActivity()

        fun getAppName(): String = AppInfoHolder.getInstance().getAppName()

        fun getVersionCode(): Int = AppInfoHolder.getInstance().getVersionCode()

        fun registerStateListener(listener: StateListeners.StateListener) {
            StateManager.getInstance().registerStateListener(listener)
        }

        fun isDebuggable(): Boolean = AppInfoHolder.getInstance().isDebuggable()

        // The throwable is not passed on to the info log.
        @JvmOverloads
        fun logInfo(msg: String?, throwable: Throwable? = null) {
            LogManager.getInstance().info(msg)
        }

        fun logError(msg: String?, throwable: Throwable?) {
            LogManager.getInstance().error(msg, throwable)
        }

        fun logError(msg: String?) = logError(msg, null)

        // The return type is inferred from ComponentRouter.findRoute, so its nullability follows
        // that method's signature.
        fun findRoute(name: String) = ComponentRouter.getInstance().findRoute(name)

        fun createDialogFragment(context: Context, dialogInfo: DialogServiceProvider.DialogInfo) =
            DialogManager.getInstance().createDialogFragment(context, dialogInfo)
    }
}

package com.peltelin.driver.app

import android.content.pm.PackageManager
import android.util.Log
import com.peltelin.driver.app.third.net.NetInitHelper

/**
 * The app's start, named in the manifest: runs the init helpers of the app's parts.
 */
class HHDriverApplication : DriverApplication() {

    val versionCode: Long
        get() = try {
            packageManager.getPackageInfo(packageName, 0).longVersionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }

    override fun onCreate() {
        super.onCreate()
        hhApp = this
        start("HHDriverApplication") {}
        start("Network") { NetInitHelper.init(this) }
    }

    /** Runs one part's init and logs that it started. */
    private inline fun start(name: String, init: () -> Unit) {
        init()
        Log.i(TAG, "started $name")
    }

    companion object {
        private const val TAG = "HHDriverApplication"
        private lateinit var hhApp: HHDriverApplication

        @JvmStatic
        fun getInstance(): HHDriverApplication = hhApp

        /** The running app, whose versionCode callers read. */
        @JvmStatic
        fun getApplicationContext(): HHDriverApplication = hhApp
    }
}

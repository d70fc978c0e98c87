package com.peltelin.driver.app

import android.app.Application

/**
 * The driver app's process-wide Application: keeps the running instance for code that has no context.
 */
open class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        private lateinit var app: DriverApplication

        @JvmStatic
        fun getInstance(): DriverApplication = app
    }
}

package com.peltelin.driver.app.third.speech

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import spi.PageRouter
import spi.ProvidedService

/** The app's page router for the speech module: opens the page that a link names, with its data. */
@ProvidedService(PageRouter::class)
class ViewPageRouter : PageRouter {

    override fun openPage(activity: Activity, pageName: String, data: String?) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pageName)).putExtra("data", data))
        } catch (e: ActivityNotFoundException) {
            Log.w("ViewPageRouter", "no page for $pageName")
        }
    }
}

package com.didiglobal.watermark.lifecycle

import android.app.Activity
import android.content.Context
import android.provider.MediaStore
import com.didi.sdk.business.api.ApplicationHolder

/** The watermark module's hooks on the running app: its top page, and the screenshots taken while it runs. */
object TopActivityLifecycleManager {

    private var watched: Pair<Context, ScreenShotObserver>? = null

    @JvmStatic
    fun currentActivity(): Activity? = ApplicationHolder.getInstance().getTopActivity()

    /** Starts watching the pictures saved (screenshots) of the app that starts. */
    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        release()
        val observer = ScreenShotObserver()
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
        watched = context to observer
    }

    @JvmStatic
    @Synchronized
    fun release() {
        watched?.let { (context, observer) -> context.contentResolver.unregisterContentObserver(observer) }
        watched = null
    }
}

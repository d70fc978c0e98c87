package com.didi.sdk.tools.utils.ktx

import android.content.Context
import com.didi.sdk.business.api.ApplicationHolder

/** The app's context, for code that has none of its own. */
object AppContext {
    @JvmStatic
    fun get(): Context = ApplicationHolder.getInstance().appContext
}

/** The string resource's text; ids of zero or below give "". */
fun Int.getString(): String = if (this <= 0) "" else AppContext.get().getString(this)

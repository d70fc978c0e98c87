package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context
import com.didi.sdk.business.api.ApplicationHolder

/** The application context that the location SDK's parts use. */
object DAppContextCache {
    fun getContext(): Context = ApplicationHolder.getInstance().appContext
}

package com.didi.sdk.tools.utils.ktx

import java.util.Locale

/** The language the app shows. */
object LocaleHelper {
    @JvmStatic
    fun current(): Locale = AppContext.get().resources.configuration.locales[0]
}

package com.didi.sdk.tools.utils.ktx

/** The app's resources, for code that has no context. */
object ResourceHelper {
    @JvmStatic
    fun getString(id: Int): String = id.getString()
}

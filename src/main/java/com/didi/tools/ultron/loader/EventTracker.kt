package com.didi.tools.ultron.loader

/** Where the native-library loader reports its events. */
interface EventTracker {
    fun track(key: String, info: Map<String, Any?>)
}

package com.didi.tools.ultron.loader

/** Tells the native-library loader which of its features are on. */
interface FeatureToggle {
    fun isEnabled(key: String): Boolean
}

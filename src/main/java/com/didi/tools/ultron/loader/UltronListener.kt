package com.didi.tools.ultron.loader

/** Told when the native-library loader has finished its init. */
interface UltronListener {
    fun onInitFinished()
}

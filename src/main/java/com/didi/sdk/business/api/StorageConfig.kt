package com.didi.sdk.business.api

import android.content.Context

/**
 * How the app's key/value stores are made: [storageType] 2 keeps them in MMKV, any other value in
 * SharedPreferences ([multiProcess] opens those for several processes).
 */
data class StorageConfig(
    val context: Context,
    val debuggable: Boolean,
    val storageType: Int,
    val multiProcess: Boolean
)

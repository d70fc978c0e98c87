package app.quavara

import com.didi.sdk.business.api.StorageService

/** Creates the key/value store of a given name. */
interface StorageFactory {

    fun create(name: String): StorageService.Storage

    fun createStorage(name: String, systemLog: Boolean): StorageService.Storage
}

package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.ApplicationHolder
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Voice files by URL: a memory cache (the app's cache folder, which the system may clear) or a kept
 * one (its files folder), and each URL's download status.
 */
class VoiceCache private constructor() {

    companion object {
        const val STATUS_DOWNLOADING = 1
        const val STATUS_FAILED = 2

        private val INSTANCE = VoiceCache()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    private val statuses = ConcurrentHashMap<String, Int>()

    fun setStatus(url: String?, status: Int) {
        url?.let { statuses[it] = status }
    }

    fun isDownloading(url: String?) = url != null && statuses[url] == STATUS_DOWNLOADING

    fun isFailed(url: String?) = url != null && statuses[url] == STATUS_FAILED

    fun removeDownloading(url: String?) {
        url?.let { statuses.remove(it, STATUS_DOWNLOADING) }
    }

    fun isCached(url: String?) = getCachePath(url) != null

    fun getCachePath(url: String?): String? =
        url?.let { listOf(file(it, true), file(it, false)).firstOrNull(File::exists)?.path }

    /** Keeps the bytes; a write that fails marks the URL failed. */
    fun saveToCache(url: String?, bytes: ByteArray?, isMemoryCache: Boolean) {
        if (url == null || bytes == null) return
        try {
            file(url, isMemoryCache).apply { parentFile?.mkdirs() }.writeBytes(bytes)
        } catch (e: IOException) {
            statuses[url] = STATUS_FAILED
        }
    }

    private fun file(url: String, isMemoryCache: Boolean): File {
        val context = ApplicationHolder.getInstance().appContext
        return File(File(if (isMemoryCache) context.cacheDir else context.filesDir, "voice"), UUID.nameUUIDFromBytes(url.toByteArray()).toString())
    }
}

package com.didi.sdk.foundation.msg_audio_player

/** Told where a voice is: in the cache (its file) or just downloaded (its bytes). */
interface VoiceListener {

    fun onCacheHit(url: String?, msgId: String?, path: String?, priority: Int, extInfo: String?)

    fun onDownloaded(url: String?, msgId: String?, bytes: ByteArray?, priority: Int, extInfo: String?)
}

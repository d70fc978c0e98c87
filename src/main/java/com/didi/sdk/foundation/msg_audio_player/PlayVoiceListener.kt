package com.didi.sdk.foundation.msg_audio_player

/** Gets first say over a voice that is ready: true takes it (VoicePlayer's own listener is not told). */
interface PlayVoiceListener {

    fun onPlayReady(url: String?, msgId: String?, path: String?, priority: Int, extInfo: String?): Boolean

    fun onPlayReady(url: String?, msgId: String?, bytes: ByteArray?, priority: Int, extInfo: String?): Boolean

    fun onPlayError()
}

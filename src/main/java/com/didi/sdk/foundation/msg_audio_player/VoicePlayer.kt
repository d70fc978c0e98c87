/*
 * Turns a voice URL into either a cached file path or freshly downloaded bytes, then offers them
 * to two listeners in order. The bound PlayVoiceListener is asked first through onPlayReady, and
 * returning true stops the VoiceListener from being called. All cache and download state lives in
 * the shared VoiceCache singleton, so separate VoicePlayer instances see the same in-flight and
 * cached URLs.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.TtsPlayer
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil

class VoicePlayer(
    var listener: VoiceListener? = null
) {

    /**
     * Optional first receiver: its onPlayReady can stop a result from reaching listener, and it
     * alone gets onPlayError.
     */
    private var mPlayVoiceListener: PlayVoiceListener? = null

    fun bindPlayVoiceListener(playVoiceListener: PlayVoiceListener) {
        this.mPlayVoiceListener = playVoiceListener
    }

    @JvmOverloads
    fun play(
        msgId: String? = null,
        voiceUrl: String?,
        @TtsPlayer.Priority priority: Int = 3,
        extInfo: String? = null,
        isMemoryCache: Boolean = true
    ) {

        // An empty URL reports onPlayError and stops, so listener never hears of it.
        if (TextUtil.isEmpty(voiceUrl)) {
            mPlayVoiceListener?.onPlayError()
            return
        }

        // A repeat play() for a URL still being fetched returns silently, with no callback to
        // either listener.
        if (VoiceCache.getInstance().isDownloading(voiceUrl)) return

        if (VoiceCache.getInstance().isCached(voiceUrl)) {
            // With no PlayVoiceListener bound, the elvis yields false, so listener still gets the
            // cache hit.
            val isIntercept = mPlayVoiceListener?.onPlayReady(
                voiceUrl,
                msgId,
                VoiceCache.getInstance().getCachePath(voiceUrl),
                priority,
                extInfo
            ) ?: false

            if (isIntercept) {
                return
            }

            listener?.onCacheHit(
                voiceUrl,
                msgId,
                VoiceCache.getInstance().getCachePath(voiceUrl),
                priority,
                extInfo
            )
        } else {
            // The status is set before the request starts, and both download callbacks clear it
            // with removeDownloading.
            VoiceCache.getInstance().setStatus(voiceUrl, 1)

            VoiceDownloader().download(object : NetRequestCallback<ByteArray> {
                override fun onReceiveError(url: String?, response: BaseNetResponse) {
                    // A failed download lets a later play() of this URL try again.
                    VoiceCache.getInstance().removeDownloading(voiceUrl)
                    mPlayVoiceListener?.onPlayError()
                }

                override fun onReceiveResponse(url: String?, bytes: ByteArray?) {
                    // The bytes are saved before the failure check below, using the caller's
                    // isMemoryCache choice.
                    VoiceCache.getInstance().saveToCache(url, bytes, isMemoryCache)
                    VoiceCache.getInstance().removeDownloading(url)

                    // If VoiceCache reports this URL as failed, neither listener is called and
                    // nothing is played.
                    if (!VoiceCache.getInstance().isFailed(url)) {
                        val isIntercept = mPlayVoiceListener?.onPlayReady(
                            url,
                            msgId,
                            bytes,
                            priority,
                            extInfo
                        ) ?: false
                        if (!isIntercept) {
                            listener?.onDownloaded(url, msgId, bytes, priority, extInfo)
                        }
                    }

                    VoiceCache.getInstance().removeDownloading(url)
                }
            }, voiceUrl!!)
        }
    }
}

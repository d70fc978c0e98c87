/*
 * Gives static access to the text-to-speech service and the pay config provider, each fetched on
 * first use and then reused. sendVoice and sendVoiceQueued both pass their five arguments straight
 * to playVoice and return its Int result. cancelTask passes its id to the service's cancel,
 * looking up the instance directly rather than through the cached lazy value.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.PayConfigProvider
import com.didi.sdk.business.api.TtsPlayer
import com.didi.sdk.business.api.TtsService

class SpiDepsApi {

    companion object {

        /**
         * Runs getInstance once on first access and keeps the result; Kotlin's lazy uses
         * synchronized initialization by default.
         */
        private val ttsServiceLazy = lazy { TtsService.getInstance() }

        private val reqEnvLazy = lazy { PayConfigProvider.getInstance() }

        private fun getTtsService(): TtsService = ttsServiceLazy.value

        private fun getReqEnv(): PayConfigProvider = reqEnvLazy.value

        @JvmStatic
        fun getEnvInfo() = getReqEnv().getEnv()

        @JvmStatic
        fun sendVoice(
            voiceData: ByteArray,
            @TtsPlayer.Priority priority: Int,
            listener: TtsPlayer.PlayListener,
            msgId: String,
            extInfo: String?
        ): Int {
            return getTtsService().playVoice(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun sendVoiceQueued(
            voiceData: ByteArray,
            @TtsPlayer.Priority priority: Int,
            listener: TtsPlayer.PlayListener,
            msgId: String,
            extInfo: String?
        ): Int {
            // Same call as sendVoice, so the two methods behave identically here.
            return getTtsService().playVoice(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun cancelTask(taskId: Int) {
            TtsService.getInstance().cancel(taskId)
        }
    }
}

/*
 * Provides one microphone source for the whole process: every PcmRecorder call is delegated to a
 * single DefaultPcmRecorder, made along with the lone instance.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.audiorecorder.helper.recorder.modules.DefaultPcmRecorder
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

/** The voice assistant's audio: the microphone. */
class DefaultAudioSource private constructor() : IVoiceDataSource, PcmRecorder by DefaultPcmRecorder() {

    companion object {
        /**
         * Created when the companion object is first loaded.
         */
        private val INSTANCE = DefaultAudioSource()

        @JvmStatic
        fun getInstance(): DefaultAudioSource = INSTANCE
    }
}

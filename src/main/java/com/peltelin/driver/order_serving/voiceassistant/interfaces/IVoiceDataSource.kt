package com.peltelin.driver.order_serving.voiceassistant.interfaces

import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder

/** Where the voice assistant's audio comes from: a PCM source that it starts and stops. */
interface IVoiceDataSource : PcmRecorder

package com.didi.sdk.audiorecorder.helper.recorder.modules

import recorder.Recorder

/** Records 16 kHz mono 16-bit PCM and hands each read to its listeners. */
interface PcmRecorder : Recorder.RecorderControl, Recorder.ListenerRegistry

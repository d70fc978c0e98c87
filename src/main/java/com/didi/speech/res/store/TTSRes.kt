package com.didi.speech.res.store

/** A TTS resource: where its file is (or will be once fetched). */
data class TTSRes(val type: String, val path: String)

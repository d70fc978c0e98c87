package com.didi.speech.res.store

/** A voice-assistant resource: where its file is (or will be once fetched). */
data class AssistantRes(val type: String, val path: String)

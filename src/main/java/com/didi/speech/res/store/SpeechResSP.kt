package com.didi.speech.res.store

import android.content.Context
import android.content.SharedPreferences
import java.io.File

/** Where each speech resource type's file is kept, in its preferences (a type not fetched yet: its folder place). */
class SpeechResSP private constructor() {

    companion object {
        val instance: SpeechResSP by lazy { SpeechResSP() }
    }

    private lateinit var prefs: SharedPreferences

    private lateinit var dir: File

    fun init(context: Context) {
        prefs = context.getSharedPreferences("speech_res", Context.MODE_PRIVATE)
        dir = File(context.filesDir, "speech_res")
    }

    /** The file a type is fetched into. */
    fun fileOf(type: String) = File(dir, type)

    fun getTTSRes(type: String) = TTSRes(type, pathOf(type))

    fun getAssistantRes(type: String) = AssistantRes(type, pathOf(type))

    fun save(type: String, file: File) {
        prefs.edit().putString(type, file.path).apply()
    }

    private fun pathOf(type: String) = prefs.getString(type, null) ?: fileOf(type).path
}

/*
 * Holds one process-wide lazy instance that returns speech resource records (TTS and assistant)
 * read from SpeechResSP. When a record's file is missing, it asks SpeechResDownloadManager to
 * download that resource type. init must run before the getters: it keeps the application context,
 * turns on FeatureLog, initialises the store and the download manager, then starts the download
 * manager. Each getter times its lookup and logs the elapsed milliseconds with the resource type.
 */
package com.didi.speech.res

import android.content.Context
import com.didi.speech.res.download.SpeechResDownloadManager
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.SpeechResSP
import com.didi.speech.res.store.TTSRes
import app.feature.FeatureLog
import java.io.File

class SpeechResManager private constructor() {

    companion object {
        val instance: SpeechResManager by lazy { SpeechResManager() }
    }

    private lateinit var appContext: Context

    /**
     * Returns the stored record whether or not its file exists; with needDownload false a missing
     * file triggers no download.
     */
    fun getTtsRes(resType: String, needDownload: Boolean = true): TTSRes {
        val s = System.currentTimeMillis()
        val ttsRes = SpeechResSP.instance.getTTSRes(resType)
        if (!File(ttsRes.path).exists()) {
            if (needDownload) {
                SpeechResDownloadManager.instance.download(resType)
            }
        }
        val e = System.currentTimeMillis()
        FeatureLog.log("$resType: get tts res cost:${e - s}")
        return ttsRes
    }

    fun getAssistantRes(resType: String, needDownload: Boolean = true): AssistantRes {
        val s = System.currentTimeMillis()
        val assistantRes = SpeechResSP.instance.getAssistantRes(resType)
        val path = assistantRes.path
        if (!File(path).exists()) {
            if (needDownload) {
                SpeechResDownloadManager.instance.download(resType)
            }
        }
        val e = System.currentTimeMillis()
        FeatureLog.log("$resType: get assistant res cost:${e - s}")
        return assistantRes
    }

    /**
     * @param context 只存了ctx 的application context
     */
    fun init(context: Context) {
        appContext = context.applicationContext
        FeatureLog.enable(true)
        // The store is initialised before the download manager is initialised and started.
        SpeechResSP.instance.init(context)
        FeatureLog.log("speech res init")
        SpeechResDownloadManager.instance.init(context)
        SpeechResDownloadManager.instance.start()
    }
}

/*
 * start() and download(type) each pick entries from the config's list and hand them to fetch.
 * fetch claims the type in downloading, requests the URL, and ends every path through done. done
 * frees the type, logs the outcome and, when tracking is on, sends it as an event. SpeechResSP
 * must be initialised first, since fileOf reads its lateinit folder.
 */
package com.didi.speech.res.download

import android.content.Context
import app.feature.FeatureLog
import app.feature.OmegaTracker
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.speech.res.store.SpeechResSP
import speech.res.SpeechResConfig
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Fetches the speech resources that the remote config lists (while it is on) into their files,
 * one download per type at a time, and records each result.
 */
class SpeechResDownloadManager private constructor() {

    companion object {
        val instance: SpeechResDownloadManager by lazy { SpeechResDownloadManager() }
    }

    /**
     * Holds the types in flight. fetch returns early when add finds the type already there, and
     * done removes it on success and on failure alike.
     */
    private val downloading = ConcurrentHashMap.newKeySet<String>()

    fun init(context: Context) {
        FeatureLog.log("speech res download init")
    }

    /** Fetches each listed resource whose file is missing. */
    fun start() {
        if (!SpeechResConfig.isSpeechResEnabled()) return
        SpeechResConfig.loadResList().forEach { model ->
            if (model.type != null && !SpeechResSP.instance.fileOf(model.type).exists()) fetch(model)
        }
    }

    /** Fetches the listed resource of type. */
    fun download(type: String) {
        if (!SpeechResConfig.isSpeechResEnabled()) return
        SpeechResConfig.loadResList().firstOrNull { it.type == type }?.let { fetch(it) }
    }

    private fun fetch(model: DownloadModel) {
        val type = model.type ?: return
        // Returns before claiming the type when the URL is null or empty, so nothing is left in
        // downloading to block a later try.
        if (model.url.isNullOrEmpty() || !downloading.add(type)) return
        val callback = object : NetRequestCallback<ByteArray> {
            override fun onReceiveResponse(url: String?, response: ByteArray?) {
                val file = SpeechResSP.instance.fileOf(type)
                // A null body fails without writing anything. An IOException from the write also
                // fails, and only a full write gets its path saved.
                val saved = response != null && try {
                    file.parentFile?.mkdirs()
                    file.writeBytes(response)
                    true
                } catch (e: IOException) {
                    false
                }
                if (saved) SpeechResSP.instance.save(type, file)
                done(type, saved)
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) = done(type, false)
        }
        // A null from request ends the fetch as failed right here, which frees the type.
        NetRequestManager.getInstance().request(NetParam.Builder().setBaseUrl(model.url).build(), callback)
            ?: done(type, false)
    }

    private fun done(type: String, success: Boolean) {
        downloading.remove(type)
        FeatureLog.log("$type: download ${if (success) "done" else "failed"}")
        if (SpeechResConfig.isTrackEnabled()) {
            OmegaTracker.trackEvent("tech_speech_res_download", mapOf("type" to type, "success" to if (success) 1 else 0))
        }
    }
}

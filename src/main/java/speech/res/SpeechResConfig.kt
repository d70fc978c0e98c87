/*
 * Reads one remote toggle group for speech resource downloads. It exposes three things: whether
 * the group is on, the list of resources to download, and whether tracking is on. The resource
 * list comes from a JSON parameter with a local default and is turned into download models. Bad or
 * empty JSON gives an empty list instead of an error.
 */
package speech.res

import android.text.TextUtils
import android.util.Log

import app.feature.ApolloToggles
import app.feature.FeatureLog as FeatureLogger
import feature.JsonParser

import com.didi.speech.res.download.DownloadModel
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * Remote switches and resource list for speech resource downloads.
 */
object SpeechResConfig {

    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"
    private const val KEY_ENABLE_TRACK = "resEnableTrack"
    private const val KEY_RES_LIST = "resList"

    /**
     * The same config key also scopes both parameters read below.
     */
    fun isSpeechResEnabled() = ApolloToggles.instance.isEnabled(SPEECH_RES_CONFIG)

    fun loadResList(): List<DownloadModel> {
        val apolloJson = ApolloToggles.instance.getParamOrDefault(
            SPEECH_RES_CONFIG,
            KEY_RES_LIST,
            SpeechResDefaults.resListDefault()
        )
        // The TypeToken subclass keeps the generic element type, so Gson builds DownloadModel
        // items rather than untyped maps.
        val resList = parseList<DownloadModel>(apolloJson, ResListType().type)
        FeatureLogger.instance.info("download res list:${resList}")
        return resList
    }

    /**
     * A missing parameter defaults to 1, so tracking stays on unless the remote value is some
     * other number.
     */
    fun isTrackEnabled(): Boolean {
        return ApolloToggles.instance.getParamOrDefault(
            SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1
        ) == 1
    }

    private class ResListType : TypeToken<List<DownloadModel>>()

    /**
     * Callers never get null. Null or empty JSON, a parse exception (which is logged) and a null
     * parse result all become an empty list.
     */
    private fun <T> parseList(json: String?, type: Type): List<T> {
        if (TextUtils.isEmpty(json)) {
            return ArrayList()
        }
        return try {
            JsonParser.instance.fromJson(json, type)
        } catch (e: Throwable) {
            FeatureLogger.instance.error("config json error:${Log.getStackTraceString(e)}")
            null
        } ?: ArrayList()
    }

}

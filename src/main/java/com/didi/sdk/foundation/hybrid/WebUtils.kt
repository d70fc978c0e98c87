/*
 * Rewrites H5 page URLs and bridge parameter maps by dropping listed keys and adding latitude and
 * longitude from LocationApi, and it also reports H5 loads. Two remote toggles drive this
 * behaviour. The singleton's init registers a listener whose loadConfig stores the raw per-URL web
 * config and parses the bridge config into instance fields. rewriteUrl picks the entry for the
 * URL, tried as authority+path, then authority, then "*", parses it into the web lists and applies
 * them via applyUrlConfig. handleParams applies the bridge lists to a map.
 */
package com.didi.sdk.foundation.hybrid

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.URLUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.foundation.hybrid.model.HybridModel
import com.didi.sdk.foundation.hybrid.model.WebParamHandled
import com.didichuxing.apollo.sdk.Apollo
import com.google.gson.Gson
import kotlin.LazyThreadSafetyMode
import report.H5LoadReporter

class WebUtils private constructor() {

    /**
     * Set only in loadConfig; while false, rewriteUrl returns URLs unchanged.
     */
    private var isAllow = false
    private var LocationConfig : MutableList<String>? = mutableListOf("lat","lng")
    /**
     * Raw JSON object keyed by match key, such as authority+path, authority or "*"; matchUrlConfig
     * parses it again on every call.
     */
    private var webConfig : String ?= null
    /**
     * Overwritten by parseWebConfig on each rewriteUrl call, so these lists hold the last matched
     * entry.
     */
    private var webAddConfig : MutableList<String> ?= null
    private var webRemoveConfig : MutableList<String> ?= null

    /**
     * Gates handleParams; when it turns false, the bridge lists are kept but ignored.
     */
    private var isBridgeAllow = false
    private var bridgeAddConfig : MutableList<String> ?= null
    private var bridgeRemoveConfig : MutableList<String> ?= null

    /**
     * loadConfig is called only from this listener, so both switches stay false until the toggle
     * reports a change.
     */
    init {
        HybridSpiDepsApi.registerToggleListener("hhdriver_h5_params_config",object : HybridSpiDepsApi.ToggleListener(){
            override fun onChanged() {
                loadConfig()
            }

        })
    }


    companion object {
        // h5资源加载来源，主端已loaded
        const val H5_HAS_LOAD = 0
        // h5资源加载来源，主端发起预加载
        const val H5_PRE_LOAD = 1
        // h5上报参数的key
        const val DRIVER_H5_PARAMS_REPORT_KEY_CONFIG = "config"

        @JvmStatic
        fun reportHasLoad(url : String?){
            reportLoad(url, H5_HAS_LOAD)
        }
        @JvmStatic
        fun reportPreLoad(url : String?){
            reportLoad(url, H5_PRE_LOAD)
        }

        /**
         * Reports only when the toggle allows it and the URL is http or https, sending host and
         * path separately from HybridModel's report info.
         */
        @JvmStatic
        private fun reportLoad(url: String?, f5Type: Int) {
            val toggle = Apollo.getToggle("hhdriver_h5_common_params_report")
            if(toggle!=null&&toggle.allow()&&URLUtil.isNetworkUrl(url)){
                val uri = Uri.parse(url)
                H5LoadReporter.report(f5Type,uri.host , uri.path, HybridModel.getReportInfo(url))
            }
        }

        /**
         * Returns false only for a null or empty array on a Xiaomi device running API 28; any
         * non-empty array passes.
         */
        @JvmStatic
        fun checkUrisAllowed(uris: Array<Uri>?): Boolean {
            return if(uris!=null&&uris.isNotEmpty()) true else {
                !isXiaomiAndroid28()
            }
        }

        private fun isXiaomiAndroid28(): Boolean {
            return Build.VERSION.SDK_INT == Build.VERSION_CODES.P && "Xiaomi" == Build.BRAND
        }

        /**
         * Lazy, synchronized singleton; with the private constructor, this is the only way to get
         * an instance.
         */
        @JvmStatic
        val instance: WebUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WebUtils() }

        /**
         * 替换 URI 的 query 参数
         * @param url 原始 URL
         * @param removeParams 需要移除的参数
         * @param addParams 需要添加的参数
         * @return 替换后的 URI
         */
        private fun applyUrlConfig(removeParams:List<String>?,addParams:List<String>?,url: String?): String ? {
            // If parsing throws, the input is returned unchanged, so a null url comes back as
            // null.
            val uri : Uri? = try {Uri.parse(url) } catch (e : Throwable){null} ?: return url
            val removeParams : MutableList<String> = mutableListOf<String>().apply {
                removeParams?.let {
                    addAll(it)
                }
            }
            val addParams : MutableList<String> = mutableListOf<String>().apply {
                addParams?.let {
                    addAll(it)
                }
            }

            val newUriBuilder = uri?.buildUpon()

            // 移除指定参数
            if (removeParams.isNotEmpty()) {
                val queryNames = uri?.queryParameterNames
                // Clears the whole query and re-appends only the kept names; getQueryParameter
                // gives the first value, so each kept name appears once.
                newUriBuilder?.clearQuery()
                queryNames?.forEach { paramName ->
                    if (!removeParams.contains(paramName)) {
                        // 保留不在移除列表中的参数
                        newUriBuilder?.appendQueryParameter(paramName, uri.getQueryParameter(paramName))
                    }
                }
            }

            // 添加指定参数
            addParams.distinct().forEach { paramName ->
                if (uri?.queryParameterNames?.contains(paramName) != true) {
                    // 仅当参数原本不存在时添加
                    val value = when (paramName) {
                        "lat" -> LocationApi.getProvider().getLatitude()
                        "lng" -> LocationApi.getProvider().getLongitude()
                        else  -> null
                    }
                    // Only lat and lng get values, and other names are skipped. The presence check
                    // uses the original uri, so a name that is both removed and added is not
                    // re-added. Example: ?lat=1&x=2 with remove [x] and add [lat,lng] gives
                    // ?lat=1&lng=<current longitude>.
                    value?.let { newUriBuilder?.appendQueryParameter(paramName, it.toString()) }

                }
            }

            return newUriBuilder?.build()?.toString()
        }
    }


   private fun loadConfig(){
        // Reads the experiment param "config", defaulting to "{}"; a disallowed toggle or missing
        // experiment switches the feature off.
        val webResult = HybridSpiDepsApi.getToggle("hhdriver_h5_params_config").takeIf { it.isAllowed() }
        webResult?.getExperiment()?.run {
            isAllow = true
            webConfig = getParam("config","{}")?:""
        } ?: run {
            isAllow = false

        }
        // 桥接配置
        val bridgeResult = HybridSpiDepsApi.getToggle("hhdriver_h5_bridge_params").takeIf { it.isAllowed() }
        bridgeResult?.getExperiment()?.run {
            isBridgeAllow = true
            val conff = getParam("config","{}") ?:""
            // The bridge config is parsed once here, unlike the web config; an empty string keeps
            // the previous lists.
            parseBridgeConfig(conff)
        } ?: run {
            isBridgeAllow = false
        }
    }

    /**
     * Returns the input when disabled or not http or https; otherwise it matches and parses an
     * entry, then applies it.
     */
    fun rewriteUrl(url: String?) : String ? {
        var result  = url
        if(isAllow&& URLUtil.isNetworkUrl(url)){
            parseWebConfig(url)
            result = applyUrlConfig(webRemoveConfig,webAddConfig,url)
        }
        return result
    }

    /**
     * 解析桥接配置项，更新添加/移除参数列表。
     * 当配置为空时不进行解析，直接返回。
     *
     * @param config JSON 格式的配置字符串
     */
    private fun parseBridgeConfig(config: String?) {
        if (TextUtils.isEmpty(config)) {
            return
        }
        val webParamHandled = Gson().fromJson(config, WebParamHandled::class.java)
        bridgeRemoveConfig = webParamHandled?.getRemoveParams()
        bridgeAddConfig = webParamHandled?.getAddParams()
    }

    /**
     * 处理桥接参数的增删逻辑。
     *
     * @param params 原始参数集合
     * @return 处理后的参数集合
     */
    fun handleParams(params: HashMap<String, Any?>): HashMap<String, Any?> {
        if (!isBridgeAllow) {
            return params
        }

        // 移除字段（重置为默认值）
        bridgeRemoveConfig?.forEach { key ->
            if (params.containsKey(key)) {
                // Present keys are reset by runtime type: Int to 0, String to "", Float and Double
                // to Int 0, anything else to null. Absent keys are not added.
                params[key] = when (params[key]) {
                    is Int -> 0
                    is String -> ""
                    is Float -> 0
                    is Double -> 0
                    else -> null
                }
            }
        }

        // 添加字段中的经纬度（覆盖值）
        bridgeAddConfig?.takeIf { it.isNotEmpty() }?.forEach { key ->
            val value = when (key) {
                "lat" -> LocationApi.getProvider().getLatitude()
                "lng" -> LocationApi.getProvider().getLongitude()
                else -> null
            }
            value?.let {
                // lat and lng overwrite any value as strings. Example: {lat=1.0, name=a} with
                // remove [name] and add [lat] becomes {lat="<latitude>", name=""}. The same map is
                // mutated and returned.
                params[key] = it.toString()
            }
        }
        return params
    }

    /**
     * 解析 Web 配置
     * @param url 当前 Web 页面 URL
     */
    private fun parseWebConfig(url : String?){
        val config = matchUrlConfig(url)
        // matchUrlConfig never returns empty; for "null", Gson yields null, so both lists become
        // null and nothing is changed.
        if(!TextUtils.isEmpty(config)){
            val webParamHandled = Gson().fromJson(config, WebParamHandled::class.java)
            webRemoveConfig = webParamHandled?.getRemoveParams()
            webAddConfig = webParamHandled?.getAddParams()
        }
    }

    /**
     * 从配置中匹配最合适的 URL 配置
     * @param url 待匹配的 URL
     * @return 找到的配置字符串，若无则返回 "null"
     */
    private fun matchUrlConfig(url: String?): String {
        // Null or malformed webConfig JSON is caught and treated as no config, which gives "null".
        val jsonObject: JSONObject? = try {
            JSON.parseObject(webConfig)
        } catch (e: Exception) {
            null
        }

        jsonObject?.let {
            val parsedUri = Uri.parse(url)

            // URL 匹配优先级：authority + path → authority → "*"
            val matchedKey = buildMatchKeys(parsedUri).firstOrNull { matchKey ->
                it.keys.any { it == matchKey }
            }.orEmpty()

            // If no key matches, orEmpty gives "", the lookup is null and the result is the string
            // "null"; a non-object value also gives "null".
            return (it[matchedKey] as? JSONObject).toString()
        }

        return "null"
    }

    /**
     * 构造用于匹配的候选 key 列表
     * @param uri URI 对象
     * @return 匹配 key 列表，按优先级排列
     */
    private fun buildMatchKeys(uri: Uri): ArrayList<String?> {
        return arrayListOf<String?>().apply {
            // Example: authority m.x and path /a give m.x/a, then m.x, then *.
            add(uri.authority + uri.path)
            add(uri.authority)
            add("*")
        }
    }

}

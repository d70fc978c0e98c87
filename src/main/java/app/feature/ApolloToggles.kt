package app.feature

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.jsbridge.IJson
import org.json.JSONObject

/**
 * Apollo 开关和实验组相关 API
 */
object ApolloToggles {

  /** The object itself, for callers that reach it as ApolloToggles.instance. */
  val instance: ApolloToggles get() = this

  /**
   * 获取 Apollo 实验或开关对应的启用参数
   *
   * @param apolloKey 开关 key 或实验组 key
   * @return 参数中的 "params" 对象；没有实验数据时返回空的 JSONObject
   */
  fun getParams(apolloKey: String?): JSONObject? {
    val json: IJson? = Apollo.getToggle(apolloKey).json
    // No toggle JSON gives an empty object, but JSON lacking a "params" object gives null.
    return if (json == null) JSONObject() else json.jsonObject.optJSONObject("params")
  }

  /**
   * 获取 Apollo 实验或开关对应的启用参数的复杂值参数
   *
   * @param switchKey 开关 key
   * @param key 参数名 key
   * @return apollo 实验组参数取值或默认值
   */
  fun <T : Any> getParamOrDefault(
    switchKey: String,
    key: String,
    defaultValue: T,
  ): T {
    // Without an experiment, the default returns directly and getParam is skipped.
    val exp = Apollo.getToggle(switchKey).experiment ?: return defaultValue
    return exp.getParam(key, defaultValue)
  }

  /**
   * 判断 Apollo 开关是否允许
   *
   * @param switchKey 开关 key
   */
  fun isEnabled(switchKey: String): Boolean {
    return Apollo.getToggle(switchKey).allow()
  }
}

/*
 * Builds a pop-source string from the remote config entry under POP_SOURCE_CONFIG_KEY: empty when
 * the switch is off, the server value when use_service is 1 and that value is non-empty, otherwise
 * the local zx_act_main_part template with {AppName} replaced by the app name.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.ConfigCenter

/**
 * 司乘弹窗策略开关
 *
 */
object PopSourceConfig {
    private const val POP_SOURCE_CONFIG_KEY = "hhdriver_pop_source_config"

    fun buildPopSource(serverSource: String?): String {

        val entry = ConfigCenter.getInstance().get(POP_SOURCE_CONFIG_KEY)

        //1、开关关闭，不拼接参数
        if (!entry.isEnabled) {
            return ""
        }
        // 2、下发开关打开
        // 2.1、当服务端下发的值单独使用
        if (entry.params.getInt("use_service", 0) == 1) {
            // A null or empty server value falls through to the local template.
            if (serverSource != null && serverSource.isNotEmpty()) {
                return serverSource
            }
        }
        // 2.2、当本地配置的值单独使用
        val service = entry.params.getString("zx_act_main_part", "")
        if (service.isNullOrEmpty()) {
            return ""
        }
        val serviceName = AppInfoHolder.getInstance().appName
        return service.replace("{AppName}", serviceName)

    }


}

/*
 * Looks the string up through the application-wide context held by ApplicationHolder, so callers
 * need no context of their own.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ApplicationHolder

/**
 * 根据资源的ID获取资源的字符串，ID不大于0时返回空字符串
 *
 * @receiver 资源ID
 */
internal fun Int.getResourceString(): String {
    if (this <= 0) return ""

    return ApplicationHolder.getInstance().getAppContext().getString(this)
}

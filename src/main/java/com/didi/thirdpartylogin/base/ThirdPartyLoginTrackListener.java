/*
 * Receives tracking: onEvent from the deprecated trackEvent, and onTrack then onTrackComplete on a
 * background thread from reportTrack.
 */
package com.didi.thirdpartylogin.base;

import java.util.Map;

/**
 * 第三方登录回调统计
 */

public interface ThirdPartyLoginTrackListener {
    void onEvent(String eventId, AbsThirdPartyLoginBase login);

    void onTrack(AbsThirdPartyLoginBase login, String event, String source, Map<String, Object> params);

    void onTrackComplete(AbsThirdPartyLoginBase login, String event, Map<String, Object> params);
}

package com.didi.sdk.foundation.map.poi

import com.didi.sdk.business.api.UserSession
import com.sdk.poibase.PoiUserInfoCallback

/** Tells the POI SDK the signed-in driver. */
class PoiUserInfoCallbackImpl : PoiUserInfoCallback {
    override fun getUid(): String? = UserSession.getInstance().uid

    override fun getToken(): String? = UserSession.getInstance().token
}

/*
 * Builds and sends the state-detection requests through NetRequestManager, filling each from
 * location, city and app singletons read when the request is built. The status check and the
 * feature update hand the outcome to a caller-supplied callback. The cyborg order and hot map
 * queries suspend on Dispatchers.IO until their callback classes resume them. No state is kept
 * between calls.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.PayConfigProvider
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.Schedulers
import com.google.gson.Gson
import feature.DriverFeatures
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import notice.MessageNoticeSettings

class StateDetectRemoteBiz {
    /**
     * 司机在线检测（无非听单、在线等逻辑，仅做服务端检测）
     * @param callback request callback.
     */
    fun checkDriverStatusAsync(callback: NetRequestCallback<BaseNetResponse>?) {
        // Parameters are read inside the executed block, so they reflect when it runs rather than
        // when the method was called.
        Schedulers.execute {
            // message_notice_status is 1 when notices are enabled and 0 otherwise.
            val builder = NetParam.Builder()
                .setBaseUrl(PayConfigProvider.instance.getHostUrl())
                .setPath("dCheckDriverStatus")
                .addParam(
                    "message_notice_status",
                    if (MessageNoticeSettings.instance.isNoticeEnabled) 1 else 0
                )
                .addParam("lat", LocationProvider.instance.lat)
                .addParam("lng", LocationProvider.instance.lng)
                .addParam("city_id", LocationProvider.instance.cityId)
            NetRequestManager.getInstance().request(builder.build(), callback)
        }
    }
    /**
     * Suspends until CyborgOrderCallback resumes it. The result is returned only when errno is 0;
     * otherwise the call throws, so callers need to catch failures.
     */
    suspend fun requestCyborgOrder(): StateDetectSelectorOrderListResponse =
        withContext(Dispatchers.IO) {
            suspendCancellableCoroutine {
                // Apart from mic_status, session_id, city and coordinates, every parameter is a
                // fixed constant. session_id is the current time in milliseconds, so two calls
                // differ unless they fall in the same millisecond.
                val builder = NetParam.Builder()
                    .setBaseUrl(PayConfigProvider.instance.getDriverBaseUrl())
                    .setPath("dGetCyborgOrderList/index")
                    .setRequestType(NetRequestType.POST)
                    .addParam("detection_type", 1)
                    .addParam("order_type", 0)
                    .addParam("scene_type", 1)
                    .addParam("filter_type", 2)
                    .addParam("mic_status", if (AudioRecordService.instance.isMicOn) 1 else 0)
                    .addParam("loop_type", 1)
                    .addParam("city_id", LocationProvider.instance.cityId)
                    .addParam("is_auto", 0)
                    .addParam("online_status", 1)
                    .addParam("is_need_block", 1)
                    .addParam("origin_id", 15)
                    .addParam("view_type", 1)
                    .addParam("page_size", 6)
                    .addParam("sort_type", 0)
                    .addParam("session_id", System.currentTimeMillis())
                    .addParam("lat", LocationProvider.instance.lat)
                    .addParam("lng", LocationProvider.instance.lng)
                // The continuation is handed to the callback, which alone decides how the
                // suspended call ends.
                NetRequestManager.getInstance().request(builder.build(), CyborgOrderCallback(it))
            }
        }

    /**
     * 热力图询单接口：司机最优位置推荐
     */
    suspend fun requestHotMapRecommend(): StateDetectHotMapRecommendResponse =
        withContext(Dispatchers.IO) {
            // Suspends until HotMapRecommendCallback resumes it. A nonzero errno or a transport
            // error is thrown to the caller.
            suspendCancellableCoroutine {
                // Uses the host base URL, like the status check; the cyborg query uses the driver
                // base URL instead. No request type is set.
                val param = NetParam.Builder()
                    .setPath("dHeatMapRecommend")
                    .addParam("detection_type", 1)
                    .addParam("lat", LocationProvider.instance.lat)
                    .addParam("lng", LocationProvider.instance.lng)
                    .addParam("city_id", LocationProvider.instance.cityId)
                    .setBaseUrl(PayConfigProvider.instance.getHostUrl())
                    .build()
                NetRequestManager.getInstance().request(param, HotMapRecommendCallback(it))
            }



        }


    /**
     * 主动更新司机特征
     */
    suspend fun requestUpdateDriverFeature(
        updateFeature: List<DriverFeatures.Update.Feature>?,
        callback: NetRequestCallback<BaseNetResponse>?
    ) {
        // Unlike the two queries above, this does not wait for the response. It returns once the
        // request is handed to NetRequestManager, and the outcome arrives through callback.
        withContext(Dispatchers.IO) {
            // Reads the first feature's value; the result is discarded.
            kotlin.runCatching {
                updateFeature?.get(0)?.value
            }
            // The feature list is serialized as one JSON string under update_features. Gson writes
            // a null list as the literal null.
            val builder = NetParam.Builder()
                .setBaseUrl(PayConfigProvider.instance.getFeatureBaseUrl())
                .setPath("dUpdateDriverFeature/index")
                .setRequestType(NetRequestType.POST_JSON)
                .addParam("ticket", UserSession.instance.token)
                .addParam("city_id", LocationProvider.instance.cityId)
                .addParam("lat", LocationProvider.instance.lat)
                .addParam("lng", LocationProvider.instance.lng)
                .addParam("access_key_id", AppInfoHolder.instance.getAccessKeyId())
                .addParam("appversion", AppInfoHolder.instance.getVersionName())
                .addParam("update_features", Gson().toJson(updateFeature))
            NetRequestManager.getInstance().request(builder.build(), callback)

        }
    }
}

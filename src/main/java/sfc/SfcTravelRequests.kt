/*
 * Builds and sends the SFC trip requests. Each method creates a POST NetParam against a base URL
 * read from PayConfigProvider, sets its path, adds form parameters and passes the result to
 * NetRequestManager with the caller's callback. Every request asks for ThreadType.MAIN. Location
 * and recording state are read from their singletons when a request is built, so each call carries
 * the values current at that moment. The class keeps no state of its own, so the methods can be
 * called in any order, and each returns whatever NetRequestManager.request returns.
 */
package sfc

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.PayConfigProvider
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCChangeRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelDetailResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * SFC 行程相关请求
 */
class SfcTravelRequests {

    /**
     * 行程详情信息
     */
    fun getTravelDetail(
        travelId: String?,
        oid: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        // Sends only travel_id and oid, passed as given, and attaches no location, unlike
        // queryRoute, queryInviteDetail and beginTravel.
        val param = NetParam.Builder().setBaseUrl(PayConfigProvider.getInstance().sfcBaseUrl)
                .setPath("dGetTravelDetail").setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .addParam("oid", oid)
                .build()
        // The callback may be null. It is forwarded unchanged, and so is the request's return
        // value.
        return NetRequestManager.getInstance().request(param, callback)
    }

    /**
     * 行程规划
     *
     * @param travelId 行程 id
     * @param callback 回调
     */
    fun queryRoute(
        travelId: String?,
        callback: NetRequestCallback<SFCQueryRouteResponse>?
    ): Any? {
        // lat and lng come from LocationProvider at build time, so two calls made at different
        // positions send different coordinates for the same travelId.
        val param = NetParam.Builder().setBaseUrl(PayConfigProvider.getInstance().sfcBaseUrl)
                .setPath("dQueryRoute").setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .addParam("lat", LocationProvider.getInstance().lat)
                .addParam("lng", LocationProvider.getInstance().lng)
                .build()
        return NetRequestManager.getInstance().request(param, callback)
    }

    /**
     * 邀请建单详情
     *
     * @param travelId   行程 id
     * @param oid        订单 id
     * @param orderToken 作为 recall_ticket 上传
     * @param callback   回调
     */
    fun queryInviteDetail(
        travelId: String?,
        oid: String?,
        orderToken: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        // This is the only call that uses inviteBaseUrl. It sends orderToken under the key
        // recall_ticket, along with lat, lng and city_id.
        val param = NetParam.Builder().setBaseUrl(PayConfigProvider.getInstance().inviteBaseUrl)
                .setPath("dInviteDetail").setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .addParam("oid", oid)
                .addParam("recall_ticket", orderToken)
                .addParam("lat", LocationProvider.getInstance().lat)
                .addParam("lng", LocationProvider.getInstance().lng)
                .addParam("city_id", LocationProvider.getInstance().cityId)
                .build()
        // The response is parsed into SFCTravelDetailResponse, the same model that getTravelDetail
        // uses.
        return NetRequestManager.getInstance().request(param, callback)
    }

    /**
     * 重新规划
     *
     * @param travelId 行程 id
     * @param oid      订单 id
     * @param chType   变更类型
     * @param callback 回调
     */
    fun changeRoute(
        travelId: String?,
        oid: String?,
        chType: String?,
        callback: NetRequestCallback<SFCChangeRouteResponse>?
    ): Any? {
        // chType is sent as ch_type without any check, next to travel_id and oid. No location is
        // attached.
        val param = NetParam.Builder().setBaseUrl(PayConfigProvider.getInstance().sfcBaseUrl)
                .setPath("dChangeRoutePlanning").setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .addParam("oid", oid)
                .addParam("ch_type", chType)
                .build()
        return NetRequestManager.getInstance().request(param, callback)
    }

    /**
     * 确认行程
     *
     * @param travelId          行程 id
     * @param confirmTravelFlag 确认行程
     * @param callback          回调
     */
    fun beginTravel(
        travelId: String?,
        confirmTravelFlag: Int,
        callback: NetRequestCallback<SFCBeginTravelResponse>?
    ): Any? {
        // mic_status is derived rather than passed in. It is 1 when AudioRecordService reports
        // recording at the moment of the call and 0 otherwise. For example, an active recording
        // with confirmTravelFlag 1 sends mic_status=1 and confirm_travel=1, along with the current
        // lat, lng and city_id.
        val param = NetParam.Builder().setBaseUrl(PayConfigProvider.getInstance().sfcBaseUrl)
                .setPath("dBeginTravel").setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .addParam(
                    "mic_status",
                    if (AudioRecordService.getInstance().isRecording) 1 else 0
                )
                .addParam("confirm_travel", confirmTravelFlag)
                .addParam("lat", LocationProvider.getInstance().lat)
                .addParam("lng", LocationProvider.getInstance().lng)
                .addParam("city_id", LocationProvider.getInstance().cityId)
                .build()
        // The returned object comes straight from NetRequestManager; this class does not keep or
        // use it.
        return NetRequestManager.getInstance().request(param, callback)
    }
}

/*
 * Reverse-geocodes the user's location into a city id with a POST request and saves the result.
 * updateCityId builds the request from the region in Business's stored city info. It adds
 * coordinates only when the city-id recovery switch is on and a last location exists. It then
 * reads the reply, chooses between saving now and signalling a retry, and reports to both
 * callbacks. A non-zero errno, a transport error, or an empty or "0" city id goes to
 * callback.onFail, and retryCallback is not called in those cases.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.Business
import com.didi.sdk.business.api.ConfigCenter
import com.didi.sdk.business.api.DeviceInfo
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.foundation.location.model.NGeoReverseResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.TextUtil
import markers.ApiMarker

class LocationFlavor {
    interface RetryCallback {
        fun onRetry(isRetry: Boolean)
    }

    companion object {
        /**
         * 反解并更新城市id
         *
         * 已准入用户请求参数中带上经纬度（按配置额外带上is_need_county），未准入用户不带经纬度
         */
        @ApiMarker
        @JvmStatic
        fun updateCityId(callback: LocationProvider.Callback, retryCallback: RetryCallback, retryCount: Int) {

            // Without stored city info the method returns at once, and neither callback is called.
            val cityInfo = Business.getInstance().cityInfo ?: return
            val region = cityInfo.detail?.region
            // A missing region or detail leaves baseUrl and path empty, but the request is still
            // sent.
            val baseUrl = region?.baseUrl ?: ""
            val path = region?.path ?: ""
            val isNeedCounty = region?.isCountyNeeded ?: false

            val param = NetParam.Builder()
                    .setRequestType(NetRequestType.POST)
                    .setBaseUrl(baseUrl) // 设置域名
                    .setPath(path) // 设置路径
                    .addParam("ddfp", DeviceInfo.getInstance().ddfp)
                    .addParam("city_id", Business.getInstance().cityId)

            /** 给已准入用户和新用户不同的请求参数 */
            if (ConfigCenter.getInstance().switches.isCityIdRecovery) { // 准入用户
                val lastLocation = Business.getInstance().lastLocation
                if (lastLocation != null) {
                    LogManager.getLogger().info("反解城市id，账户已准入 -> 添加经纬度")
                    /** 按配置额外带上is_need_county */
                    if (isNeedCounty) {
                        param.addParam("is_need_county", 1)
                    }
                    param.addParam("lat", lastLocation.lat)
                            .addParam("lng", lastLocation.lng)
                } else {
                    LogManager.getLogger().info("反解城市id，账户已准入 -> 添加经纬度失败")
                }
            } else { // 新用户
                LogManager.getLogger().info("反解城市id，账户未准入 -> 不添加经纬度")
            }

            NetRequestManager.getInstance().request(param.build(), object : NetRequestCallbackAdapter<NGeoReverseResponse>() {
                override fun onReceiveResponse(netId: String?, response: NGeoReverseResponse?) {
                    if (response != null && response.errno == 0) {
                        // The nested data.cityId wins when it is non-empty; otherwise the
                        // top-level cityId is used. For example, an empty data.cityId with a
                        // top-level "12" yields "12".
                        val cityId = if (TextUtil.isEmpty(response.data?.cityId)) {
                            response.cityId ?: ""
                        } else {
                            response.data?.cityId ?: ""
                        }
                        if (TextUtil.isEmpty(cityId) || "0" == cityId) {
                            callback.onFail()
                            return
                        }

                        // When a retry is granted and a local city id already exists, nothing is
                        // saved. The reply then only reaches the caller through onSuccess.
                        var isRetry = false
                        // retryLimit > 0、城市id与配置值不同且仍有重试次数时才放开反解重试
                        if (ConfigCenter.getInstance().retryLimit > 0 && cityId != ConfigCenter.getInstance().excludedCityId && retryCount > 0) {
                            // 反解重试的时候如果本地cityId为空，先保存本次结果
                            if (TextUtil.isEmpty(Business.getInstance().cityId)) {
                                saveCityInfo(response, cityId)
                            }
                            isRetry = true
                        } else {
                            saveCityInfo(response, cityId)
                        }
                        // onRetry runs before onSuccess, so the retry decision is known when the
                        // id arrives.
                        retryCallback.onRetry(isRetry)
                        callback.onSuccess(cityId)
                    } else {
                        callback.onFail()
                    }
                }

                override fun onReceiveError(netId: String?, response: BaseNetResponse?) {
                    // A transport failure reports onFail only; no retry decision is made here.
                    callback.onFail()
                }
            })

        }

        private fun saveCityInfo(response: NGeoReverseResponse, cityId: String) {
            // The area id comes from data.areaId when it is non-empty and from countyId otherwise.
            // The region is taken from the nested data and may be null.
            CityIdUtil.getInstance().save(response.cityName, cityId,
                    if (TextUtil.isEmpty(response.data?.areaId)) response.countyId else response.data?.areaId,
                    response.provinceName, response.district,
                    response.data?.region)
        }
    }
}

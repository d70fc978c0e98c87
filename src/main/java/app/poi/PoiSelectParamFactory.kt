/*
 * Turns caller input objects into poibase request parameters: toReverseGeoParam maps a
 * ReverseGeoInput to a ReverseGeoParam, and toPoiSelectParam maps a PoiSelectInput to a
 * PoiSelectParam for address selection. Each call builds a fresh parameter object, mixing caller
 * fields with fixed values such as the DIDI map vendor and requester type "2". Neither method
 * keeps state, so they can be called in any order. Reverse geocoding takes its position from the
 * input, while address selection reads it from LocationProvider.
 */
package app.poi

import com.didi.common.map.MapVendor
import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.LocaleProvider
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.foundation.map.R
import com.didi.sdk.foundation.map.poi.AddressManagerCallbackImpl
import com.didi.sdk.foundation.map.poi.PoiUserInfoCallbackImpl
import com.didi.sdk.tools.utils.ktx.LocaleHelper
import com.didi.sdk.tools.utils.ktx.ResourceHelper
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.PoiSelectPointPair
import com.sdk.poibase.model.CommonAddressControlType
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.reversegeo.ReverseGeoParam
import poiinput.PoiSelectInput
import poiinput.ReverseGeoInput

/**
 *described :转LBS参数
 */
object PoiSelectParamFactory {

    /**
     * poi inout -> lbs param
     */
    @JvmStatic
    fun toReverseGeoParam(inputParam: ReverseGeoInput): ReverseGeoParam {
        val poiSelectParam = ReverseGeoParam()
        //产品ID
        kotlin.runCatching {
            // runCatching swallows the NumberFormatException from toInt, so an id like "abc"
            // leaves productid at its default instead of failing the whole conversion; a null id
            // is skipped by the let.
            inputParam.productIdStr()?.let { poiSelectParam.productid = it.toInt() }
        }
        //调用方AppId
        poiSelectParam.accKey = inputParam.accKey()
        //调用方页面ID
        poiSelectParam.callerId = inputParam.callerId()
        poiSelectParam.getUserInfoCallback = PoiUserInfoCallbackImpl()
        poiSelectParam.requester_type = "2"

        //传入当前地图引擎类型
        poiSelectParam.mapType = MapVendor.DIDI.toString()
        //传入当前语言
        poiSelectParam.lang = LocaleProvider.current().language

        //传入位置信息
        inputParam.location()?.let {
            // currentAddress and targetAddress get separate RpcPoiBaseInfo objects with the same
            // coordinates, so the device position itself is what gets reverse geocoded; with no
            // location neither field is assigned.
            poiSelectParam.currentAddress = RpcPoiBaseInfo().apply {
                lat = it.latitude
                lng = it.longitude
            }
            // Accuracy is sent as text, e.g. a value of 12.5 becomes "12.5"; the provider is
            // passed through as given.
            poiSelectParam.userLocAccuracy = it.accuracy.toString()
            poiSelectParam.userLocProvider = it.provider
            //通过经纬度作为POI
            poiSelectParam.targetAddress = RpcPoiBaseInfo().apply {
                lat = it.latitude
                lng = it.longitude
            }
            //坐标类型 4 对应 wgs84，其余按 gcj02 处理
            poiSelectParam.coordinate_type =
                if (it.coordinateType() == 4) {
                    "wgs84"
                } else {
                    "gcj02"
                }
        }
        // Returned even when location() is null, then carrying only the caller and fixed fields.
        return poiSelectParam
    }

    @JvmStatic
    fun toPoiSelectParam(inputParam: PoiSelectInput): PoiSelectParam<Any, RpcCity> {
        val param = PoiSelectParam<Any, RpcCity>()
        param.getUserInfoCallback = PoiUserInfoCallbackImpl()
        param.managerCallback = AddressManagerCallbackImpl()

        // An addressType other than 1 or 2 matches no branch, so addressType and searchHint keep
        // PoiSelectParam's defaults.
        when (inputParam.addressType()) {
            //出发地
            1 -> {
                param.addressType =
                    1 //（1：起点(即出发地) 2：终点(即目的地)）
                param.searchHint = ResourceHelper.getString(R.string.hh_map_poi_start_hint)
            }
            2 -> {
                param.addressType =
                    2 //（1：起点(即出发地) 2：终点(即目的地)）
                param.searchHint = ResourceHelper.getString(R.string.hh_map_poi_to_hint)
            }
        }
        //出发时间（秒）
        param.departure_time = (System.currentTimeMillis() / 1000).toString()

        param.order_type = "0"

        //地图引擎类型
        param.mapType = MapVendor.DIDI.toString()

        //地图引擎坐标系
        param.coordinateType = "gcj02"

        //调用方ID
        param.callerId = inputParam.callerId()

        //AccessKeyId
        param.accessKeyId = AppInfoHolder.getInstance().accessKeyId()

        //入口页面ID
        param.entrancePageId = "homepage"

        //调用方AppId
        param.accKey = inputParam.accKey()

        //产品ID
        kotlin.runCatching {
            // As in toReverseGeoParam, a non-numeric product id is dropped silently rather than
            // thrown.
            inputParam.productIdStr()?.let { param.productid = it.toInt() }
        }

        // 请求方类型
        param.requesterType = "2"
        //当前城市信息
        val currentAddress = RpcPoiBaseInfo()
        // The current address comes from LocationProvider at call time, not from the input, and it
        // also backs the fallback start and end POIs below.
        currentAddress.lat = LocationProvider.getInstance().latitude()
        currentAddress.lng = LocationProvider.getInstance().longitude()
        currentAddress.city_id = LocationProvider.getInstance().cityId()
        currentAddress.city_name = LocationProvider.getInstance().cityName
        param.currentAddress = currentAddress
        //当前选址点信息，无法获取到数据的时候传一个兜底
        val startPoi = inputParam.startPoi() ?: RpcPoi(currentAddress)
        //定位点信息
        param.searchTargetAddress = startPoi.base_info
        //当前所在的城市
        param.city_id = startPoi.base_info?.city_id ?: 0
        // When the start POI has no base_info, the line above sets city_id to 0.
        param.startPoiAddressPair = PoiSelectPointPair(startPoi)
        // A missing end POI falls back, like the start point, to an RpcPoi built from the same
        // currentAddress.
        val endPoi = inputParam.endPoi() ?: RpcPoi(currentAddress)
        param.endPoiAddressPair = PoiSelectPointPair(endPoi)
        //是否显示城市选择
        param.showSelectCity = true
        //true 全部 false 仅本城
        param.showAllCity = false
        //true 显示 false 不显示  是否显示交通信息
        param.isDisplayTrafficReport = true
        param.isShowWayPointNewGuidebubble = false
        //是否显示选址点地图图标
        param.isDispalyDestinationMapEntranceV6 = true
        param.commonAddressControlType = CommonAddressControlType.SHOW_COMMON_ADDRESS_VIEW
        // If cities() is null, the safe call hands null to setCityList; otherwise toCityList
        // converts the cities using the current locale.
        param.setCityList(inputParam.cities()?.toCityList(LocaleHelper.current()))
        return param
    }
}

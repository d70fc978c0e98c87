/*
 * Maps LatLng values from the com.didi.map.outer package to com.didi.common.map.model LatLng by
 * copying latitude and longitude; convertList converts each element, keeping the list order.
 */
package renrolia

import com.didi.map.outer.model.LatLng

class LatLngConverter {
    companion object {
        fun convertList(list: List<LatLng>): List<com.didi.common.map.model.LatLng> {
            val result = mutableListOf<com.didi.common.map.model.LatLng>()
            for (latLng in list) {
                result.add(convert(latLng))
            }
            return result
        }

        fun convert(latLng: LatLng): com.didi.common.map.model.LatLng {
            return com.didi.common.map.model.LatLng(latLng.latitude, latLng.longitude)
        }
    }

}

/*
 * Computes the great-circle distance in meters between two coordinates using the haversine formula
 * on a sphere of radius 6371 km. It has one overload for DoubleGeo and one for LatLng, and both
 * share the degree-to-radian helper. Both return 0.0 when either point is null, the same value as
 * for identical points.
 */
package renrolia

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object GeoDistance {
    private fun toRadians(degrees: Double): Double {
        return degrees * Math.PI / 180
    }

    fun distanceBetweenGeos(point1: DoubleGeo?, point2: DoubleGeo?): Double {
        if (point1 == null || point2 == null) {
            return 0.0
        }
        val dLat = toRadians((point2.lat - point1.lat.toFloat()).toDouble())
        val dLon = toRadians((point2.lng - point1.lng.toFloat()).toDouble())
        val lat1 = toRadians(point1.lat.toFloat().toDouble())
        val lat2 = toRadians(point2.lat.toFloat().toDouble())
        val a = (sin(dLat / 2) * sin(dLat / 2)
                + sin(dLon / 2) * sin(dLon / 2) * cos(lat1) * cos(lat2))
        // For two points one degree of latitude apart on the same meridian, dLat is about
        // 0.017453, a is about 7.615e-5, c is about 0.017453, and the result is about 111195
        // meters.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val d = 6371 * c
        return d * 1000 // convert to meters
    }

    fun distanceBetween(point1: LatLng?, point2: LatLng?): Double {
        if (point1 == null || point2 == null) {
            return 0.0
        }
        val dLat = toRadians(point2.latitude - point1.latitude)
        val dLon = toRadians(point2.longitude - point1.longitude)
        val lat1 = toRadians(point1.latitude)
        val lat2 = toRadians(point2.latitude)
        val a = (sin(dLat / 2) * sin(dLat / 2) + sin(dLon / 2) * sin(dLon / 2) * cos(lat1) * cos(lat2))
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val d = 6371 * c
        return d * 1000 // convert to meters
    }
}

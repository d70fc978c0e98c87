package poiinput

/** What an app page asks of a reverse geocode: product, caller and the position to name. */
class ReverseGeoInput(
    private val productId: String? = null,
    private val accKey: String? = null,
    private val callerId: String? = null,
    private val location: Location? = null
) {
    fun productIdStr() = productId
    fun accKey() = accKey
    fun callerId() = callerId
    fun location() = location

    /** A located position; coordinate type 4 is wgs84, others gcj02. */
    class Location(
        val latitude: Double,
        val longitude: Double,
        val accuracy: Float,
        val provider: String?,
        private val coordinateType: Int
    ) {
        fun coordinateType() = coordinateType
    }
}

package poiinput

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.city.RpcCity
import java.util.Locale

/** What an app page asks of a POI selection: product, caller, address kind (1 start, 2 end), its ends and cities. */
class PoiSelectInput(
    private val productId: String? = null,
    private val accKey: String? = null,
    private val callerId: String? = null,
    private val addressType: Int = 0,
    private val startPoi: RpcPoi? = null,
    private val endPoi: RpcPoi? = null,
    private val cities: Cities? = null
) {
    fun productIdStr() = productId
    fun accKey() = accKey
    fun callerId() = callerId
    fun addressType() = addressType
    fun startPoi() = startPoi
    fun endPoi() = endPoi
    fun cities() = cities

    /** The cities a selection may search in, each named in several languages. */
    class Cities(private val cities: List<City>) {
        class City(val cityId: Int, val names: Map<String, String>)

        /** The cities named in [locale]'s language (else in their first language). */
        fun toCityList(locale: Locale): ArrayList<RpcCity> = cities.mapTo(ArrayList()) { city ->
            RpcCity().apply {
                cityId = city.cityId
                name = city.names[locale.language] ?: city.names.values.firstOrNull()
            }
        }
    }
}

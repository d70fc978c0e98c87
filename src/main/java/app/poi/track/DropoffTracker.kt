/*
 * Reports user actions on the dropoff selection map page and the suggestion tips bar to Omega as
 * analytics events. Each companion method builds a fresh HashMap from the shared PoiSelectParam
 * plus its own arguments, then sends it under one fixed event id. No state is kept between calls,
 * so they can run in any order. Nullable text arguments are stored as empty strings, so no map
 * value is ever null.
 */
package app.poi.track

import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.PoiSelectParam

class DropoffTracker {

    companion object Reporter {
        /**
         * These are plain vals rather than const, so they are read through companion getters.
         * trackDropoffConfirm and trackPoiClick copy whatever Int they receive into
         * dropoff_map_page_type without checking it against these values.
         */
        val DROPOFF_MAP_PAGE_TYPE_POINT: Int = 2
        val DROPOFF_MAP_PAGE_TYPE_DRAG: Int = 3

        fun trackDropoffMove(
            param: PoiSelectParam<*, *>,
            pin_current_dropoff_id: String?,
            pin_current_dropoff_name: String?,
            current_card_opt_num: String?,
            move_reason: String?,
            absorb_type: String?,
            searchid: String?
        ) {
            val attr = HashMap<String, Any>()
            // A missing user callback or uid yields an empty passenger_id rather than leaving the
            // key out.
            attr.put("passenger_id", param.getUserInfoCallback?.uid ?: "")
            attr.put("caller_id", param.callerId ?: "")

            attr.put("pin_current_dropoff_id", pin_current_dropoff_id ?: "")
            attr.put("pin_current_dropoff_name", pin_current_dropoff_name ?: "")
            attr.put("current_card_opt_num", current_card_opt_num ?: "")
            attr.put("move_reason", move_reason ?: "")
            attr.put("absorb_type", absorb_type ?: "")
            attr.put("searchid", searchid ?: "")

            Omega.trackEvent("map_wyc_select_dropoff_map_page_dropoff_move_ck", attr)
        }

        fun trackTipsBarShow(param: PoiSelectParam<*, *>, searchId: String?, is_have_search_button: Boolean) {
            val attr = HashMap<String, Any>()
            // Only addressType 1, 2 and 5 set page_id. Any other value leaves the key out of the
            // event entirely, unlike the other fields, which fall back to an empty string.
            when (param.addressType) {
                1 -> attr.put("page_id", "indvpickup")
                2 -> attr.put("page_id", "indvdestination")
                5 -> attr.put("page_id", "waypoint")
            }
            attr.put("entrance_page_id", param.entrancePageId ?: "")
            // The user is stored under passager_id here, while the dropoff page events use
            // passenger_id, so a query over both event groups has to read both keys.
            attr.put("passager_id", param.getUserInfoCallback?.uid ?: "")
            // The flag is sent as the number 1 or 0 instead of a Boolean.
            attr.put("is_have_search_button", if (is_have_search_button) 1 else 0)
            attr.put("searchid", searchId ?: "")

            Omega.trackEvent("map_wyc_sug_tipsbar_sw", attr)
        }

        /**
         * 进入
         */
        fun trackEnter(param: PoiSelectParam<*, *>) {
            val attr = HashMap<String, Any>()
            attr.put("passenger_id", param.getUserInfoCallback?.uid ?: "")

            Omega.trackEvent("map_wyc_select_dropoff_map_page_en", attr)
        }

        /**
         * 点击「确认」按钮
         */
        fun trackDropoffConfirm(
            param: PoiSelectParam<*, *>,
            dropoff_map_page_type: Int,
            poi_id: String?,
            poi_name: String?,
            dropoff_id: String,
            dropoff_name: String,
            searchid: String?
        ) {
            val attr = HashMap<String, Any>()
            attr.put("passenger_id", param.getUserInfoCallback?.uid ?: "")

            attr.put("dropoff_map_page_type", dropoff_map_page_type)
            attr.put("poi_id", poi_id ?: "")
            attr.put("poi_name", poi_name ?: "")
            // dropoff_id and dropoff_name are non-null parameters, so they go in exactly as given,
            // possibly empty, with no fallback.
            attr.put("dropoff_id", dropoff_id)
            attr.put("dropoff_name", dropoff_name)
            attr.put("searchid", searchid ?: "")

            Omega.trackEvent("map_wyc_select_dropoff_map_page_dropoff_confirm_ck", attr)
        }

        fun trackTipsBarClick(param: PoiSelectParam<*, *>, searchId: String?) {
            val attr = HashMap<String, Any>()
            when (param.addressType) {
                1 -> attr.put("page_id", "indvpickup")
                2 -> attr.put("page_id", "indvdestination")
                5 -> attr.put("page_id", "waypoint")
            }
            attr.put("entrance_page_id", param.entrancePageId ?: "")
            attr.put("passager_id", param.getUserInfoCallback?.uid ?: "")
            attr.put("searchid", searchId ?: "")

            Omega.trackEvent("map_wyc_sug_tipsbar_ck", attr)
        }

        fun trackPoiClick(
            param: PoiSelectParam<*, *>,
            dropoff_map_page_type: Int,
            click_type: Int,
            poi_id: String?,
            poi_name: String?,
            query: String?,
            searchid: String?
        ) {
            val attr = HashMap<String, Any>()
            attr.put("passenger_id", param.getUserInfoCallback?.uid ?: "")

            attr.put("dropoff_map_page_type", dropoff_map_page_type)
            attr.put("click_type", click_type)
            attr.put("poi_id", poi_id ?: "")
            attr.put("poi_name", poi_name ?: "")
            attr.put("query", query ?: "")
            attr.put("searchid", searchid ?: "")

            Omega.trackEvent("map_wyc_select_dropoff_map_page_poi_ck", attr)
        }

        /**
         * param may be null here, unlike in the other methods, and then passenger_id is sent
         * empty.
         */
        fun trackPageDuration(param: PoiSelectParam<*, *>?, pub_page_duration: Long) {
            val attr = HashMap<String, Any>()
            attr.put("passenger_id", param?.getUserInfoCallback?.uid ?: "")

            // Dividing the Long by a Float gives a Float treated as seconds from a millisecond
            // input, e.g. 2500 becomes 2.5.
            attr.put("pub_page_duration", pub_page_duration / 1000.toFloat())

            Omega.trackEvent("map_wyc_select_dropoff_map_page_ex", attr)
        }
    }
}
